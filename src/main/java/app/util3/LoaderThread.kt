package app.util3

/**
 * The idle "GmsDynamite" thread whose context class loader the dynamite loader reads; it waits
 * for the life of the process until interrupted.
 */
class LoaderThread(group: ThreadGroup) : Thread(group, "GmsDynamite") {
    override fun run() {
        val monitor = this as Object
        synchronized(monitor) {
            while (true) {
                try {
                    monitor.wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
