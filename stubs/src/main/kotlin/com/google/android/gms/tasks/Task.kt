/*
 * Stand-in for the play-services Task (com.google.android.gms:play-services-tasks), which is not
 * served here: what FirebaseMessaging's topic calls return. The stand-in's work is done before it
 * returns, so a task is always complete and a listener is called at once.
 */
package com.google.android.gms.tasks

class Task<TResult> internal constructor() {

    /** Calls [listener] with this task, which is already complete. */
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        // Runs the listener at once on the caller's thread. Play-services posts it to the main
        // thread.
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
