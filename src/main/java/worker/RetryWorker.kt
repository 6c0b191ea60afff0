package worker

import java.io.IOException

/** Work done item by item in the background until nothing is left; an I/O failure stops it. */
interface RetryWorker {

    /** Handles the next pending item; false once there was none. */
    @Throws(IOException::class)
    fun processNext(): Boolean

    /** Called with the failure that stopped the run, so the item can be retried later. */
    fun onFailure(exception: IOException)
}
