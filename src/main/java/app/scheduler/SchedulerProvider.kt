package app.scheduler

import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider

/** Gives view models the io, computation and main-thread schedulers they run work on. */
typealias SchedulerProvider = BaseSchedulerProvider
