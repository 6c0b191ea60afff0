package critical

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/** Work that must run inside [synchronizer]'s critical section; [execute] runs it there. */
class CriticalJob(
    val synchronizer: SynchronizationGuard,
    private val work: Runnable
) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        work.run()
        return null
    }
}
