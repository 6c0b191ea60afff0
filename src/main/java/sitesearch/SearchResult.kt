/*
 * Holds one page of ListOfItems2 entries, with integer nextPageToken and totalRecords.
 */
package sitesearch

data class SearchResult(val listOfItems: List<ListOfItems2>?, val nextPageToken: Int, val totalRecords: Int) {
    override fun toString(): String =
        "Result(listOfItems=$listOfItems, nextPageToken=$nextPageToken, totalRecords=$totalRecords)"
}
