package com.mivalio.appdata;

/**
 * Status codes the server answers with that the app acts on.
 */
public class Codes {

    public enum StatusCode {
        /**
         * The card payment needs the customer's 3-D Secure authentication; the data holds the
         * page to open.
         */
        STRIPE_ERROR(402);

        private final int statusCode;

        StatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * The HTTP status the server answers with; 402 is the standard Payment Required.
         */
        public int getStatusCode() {
            return statusCode;
        }
    }
}
