package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers the view models run requests on: io for network and disk work, ui (the main
 * thread) for delivering results, computation for CPU-bound steps. Serves both app variants.
 */
open class SchedulerProvider : com.oblalin.aurora.zeus.helper.BaseSchedulerProvider,
    com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider {

    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
