/*
 * Resumes a suspended coroutine when a Play services Task completes. A successful task resumes it
 * with task.result, and a failed one with the task's exception, or with a RuntimeException when
 * the task reports none. The two modes differ only in that fallback exception's message.
 */
package app.text

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

internal class TaskCompletionListener(
    private val mode: Int,
    private val continuation: Continuation<Any?>
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (mode) {
            0 -> {
                if (task.isSuccessful) {
                    // A successful task may carry a null result, e.g. a Void task.
                    continuation.resumeWith(Result.success(task.result))
                } else {
                    continuation.resumeWith(
                        Result.failure(task.exception ?: RuntimeException("Unknown task exception"))
                    )
                }
            }
            else -> {
                if (task.isSuccessful) {
                    continuation.resumeWith(Result.success(task.result))
                } else {
                    continuation.resumeWith(Result.failure(task.exception ?: RuntimeException()))
                }
            }
        }
    }
}
