package paging

/** Paging of search result lists. */
object PagingConfig {
    /** How many results one page request asks for (the app's standard list page of 16). */
    private const val PAGE_SIZE = 16

    @JvmStatic
    fun pageSize(): Int = PAGE_SIZE
}
