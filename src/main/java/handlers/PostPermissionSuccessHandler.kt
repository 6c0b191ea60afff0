package handlers

/**
 * Success callback of a request whose reply carries nothing the screen shows: the change was
 * already applied (and published) before the request was sent, so the reply is only accepted.
 */
class PostPermissionSuccessHandler private constructor(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            // A posted favourite change: the list was updated when the change was published.
            FAVOURITE_KIND -> Unit
            else -> Unit
        }
    }

    companion object {
        private const val FAVOURITE_KIND = 0

        /** Accepts the reply of a posted favourite change. */
        @JvmField
        val FAVOURITE_POSTED = PostPermissionSuccessHandler(FAVOURITE_KIND)
    }
}
