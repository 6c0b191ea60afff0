package com.google.android.gms.internal.firebase_perf

/**
 * Builder of a performance-log message: setters change [instance] in place; once [build] has
 * handed the message out, [isBuilt] is set and a setter must first [copyOnWrite] so that the
 * message already handed out stays as it was.
 */
class MessageBuilder<T : Any>(initial: T, private val copier: (T) -> T) {

    var instance: T = initial

    var isBuilt = false

    /** Replaces [instance] by a copy of itself. */
    fun copyOnWrite() {
        instance = copier(instance)
    }

    fun build(): T {
        isBuilt = true
        return instance
    }
}
