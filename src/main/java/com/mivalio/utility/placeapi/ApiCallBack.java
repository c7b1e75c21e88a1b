package com.mivalio.utility.placeapi;

/**
 * The answer of a places or maps lookup.
 */
public interface ApiCallBack<T> {

    void onDataObtained(T data);

    /**
     * Called with a reason when the lookup fails.
     */
    void onFailure(String reason);
}
