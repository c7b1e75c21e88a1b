package com.mivalio.models;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The server's reply: a status code, a message and the payload, which callers read as their own
 * model through toResponseModel.
 */
public class BaseModel {

    /**
     * The status reads 0 when the reply has none.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    /**
     * Parsed anew on each call. A missing or JSON-null payload gives null.
     */
    public <T> T toResponseModel(Class<T> classRef) {
        return new Gson().fromJson(data, classRef);
    }
}
