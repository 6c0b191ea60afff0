package queue

import java.util.PriorityQueue

/**
 * Timed tasks that one worker drains (the worker loop of ActionRunnable kind 28): the worker asks
 * [computeWaitNanos] and waits on this queue's monitor for as long as it answers.
 */
class TaskQueue {
    private class Entry(val dueNanos: Long, val task: Runnable)

    private val tasks = PriorityQueue<Entry>(11, compareBy<Entry> { it.dueNanos })

    /** Adds [task] to run [delayNanos] after [now] and wakes the waiting worker. */
    @Synchronized
    fun schedule(task: Runnable, delayNanos: Long, now: Long = System.nanoTime()) {
        tasks.add(Entry(now + delayNanos, task))
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Runs the first task that is due at [now] and answers 0 (check again at once); else answers
     * the nanoseconds until the next one is due, or -1 when the queue is empty (the worker ends).
     */
    fun computeWaitNanos(now: Long): Long {
        val due: Runnable
        synchronized(this) {
            val next = tasks.peek() ?: return -1L
            if (next.dueNanos > now) return next.dueNanos - now
            due = tasks.poll()!!.task
        }
        due.run()
        return 0L
    }
}
