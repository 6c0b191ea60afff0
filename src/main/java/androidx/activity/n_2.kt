package androidx.activity

/** A deferred step whose [b] runs it. */
fun interface n_2 {
    fun b()
}
