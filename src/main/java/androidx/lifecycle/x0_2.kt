package androidx.lifecycle

/** The view model that keeps the saved state handles of one owner, by key ([f]). */
class x0_2 : ViewModel() {
    @JvmField
    val f: MutableMap<String, t0_2> = LinkedHashMap()
}
