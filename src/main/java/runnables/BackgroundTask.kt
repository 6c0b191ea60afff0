package runnables

import app.dispatch.PostRunnable

/**
 * A session task run off the main thread, by the same task ids as [PostRunnable] (3 starts the
 * feature-flag client, 4 stops it).
 */
class BackgroundTask(private val taskId: Int) : Runnable {

    override fun run() = PostRunnable(taskId).run()
}
