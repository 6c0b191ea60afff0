package favorites.people

import members.MemberItem

/** One page of a people listing: its people and the token of the next page (0 or less after the last page). */
data class ListingResult(

    var people: List<MemberItem>? = null,

    var nextPageToken: Int = 0
)
