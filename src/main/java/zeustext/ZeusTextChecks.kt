package zeustext

/** Paging checks of the zeus search results. */
object ZeusTextChecks {

    @JvmStatic
    fun hasNextPage(nextPageToken: String?): Boolean = text.TextChecks.hasNextPage(nextPageToken)
}
