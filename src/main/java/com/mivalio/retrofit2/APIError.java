package com.mivalio.retrofit2;

/**
 * A request that did not succeed: the server's status and message, and its data as JSON text.
 */
public class APIError {

    private final int statusCode;
    private final String message;
    /**
     * For a failed BaseModel reply, the JSON text of its data. Null when no body came back or the
     * call itself failed.
     */
    private final String data;

    public APIError(int statusCode, String message, String data) {
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
