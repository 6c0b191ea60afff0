package scheduling

/** The Rx schedulers of the calendar screens (the same io/ui/computation split as everywhere). */
open class Scheduler : schedulers.SchedulerProvider()
