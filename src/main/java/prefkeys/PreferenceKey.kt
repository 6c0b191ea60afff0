package prefkeys

/** Keys of preferences the content screens save. */
object PreferenceKey {
    /** Set once the awareness check of a content item has been shown. */
    const val awarenessCheckShow = "awarenessCheckShow"
}
