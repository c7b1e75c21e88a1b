// Stand-in for Play services' Task (not served here): a finished result or failure, handed to each completion listener on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    /**
     * A task that succeeded with the result when exception is null, and failed with the exception
     * otherwise.
     */
    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        // Null on failure; Play services throws RuntimeExecutionException instead.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
