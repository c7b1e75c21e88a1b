package com.mivalio.appdata;

/**
 * Names of values handed between screens.
 */
public interface Keys {

    /**
     * Keys of intent extras.
     */
    interface Extras {
    }

    /**
     * Labels of a task's meta data fields.
     */
    interface MetaDataKeys {
    }
}
