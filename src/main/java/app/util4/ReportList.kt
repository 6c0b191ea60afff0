package app.util4

/** A read-only list inside a crash report (threads, frames, binaries, custom keys). */
class ReportList(items: List<Any?>) : List<Any?> by ArrayList(items)
