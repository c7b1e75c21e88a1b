package com.mivalio.listener;

import com.mivalio.models.userdata.Item;

/**
 * The task card, as its custom fields speak to it: which field started an outside action (camera,
 * gallery, document, barcode, table), and a document deleted.
 */
public interface CustomFieldListener {

    void setCustomFieldPosition(Item item);

    /**
     * The index is the position of the deleted document.
     */
    void deleteCustomFieldDocument(int index);
}
