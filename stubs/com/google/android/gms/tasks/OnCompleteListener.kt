// Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks), which is not
// served: told once a Task has its outcome.
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
