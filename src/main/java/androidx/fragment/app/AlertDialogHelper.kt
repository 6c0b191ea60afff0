package androidx.fragment.app

object AlertDialogHelper {
    /** Appends [count] null entries, the rows that show a "loading more" placeholder. */
    @JvmStatic
    fun addPlaceholder(items: MutableList<Any?>, count: Int) {
        repeat(count) { items.add(null) }
    }
}
