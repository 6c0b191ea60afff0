package com.oblalin.aurora.commons.model.home.model.people

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity

/** One page of the new-hire / celebration people tile; nextPageToken is null on the last page. */
data class NewHireAndCelebrationResponse(
    @SerializedName("listOfItems")
    var items: ArrayList<PeopleListItemEntity>? = null,
    @SerializedName("nextPageToken")
    var nextPageToken: String? = null
)
