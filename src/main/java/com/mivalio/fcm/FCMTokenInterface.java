package com.mivalio.fcm;

/**
 * The answer to FCMInstanceIdService.setCallback: the push token, or failure after the timeout.
 */
public interface FCMTokenInterface {

    void onTokenReceived(String token);

    /**
     * Called instead of a token when none arrives in time.
     */
    void onFailure();
}
