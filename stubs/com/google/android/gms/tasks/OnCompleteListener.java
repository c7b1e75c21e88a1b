// Stand-in for Play services' OnCompleteListener (not served here): told when a Task has its result or its failure.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
