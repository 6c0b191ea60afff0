package zeusfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity

/** A page of content items and the cursor of the next page ("0" or none when this was the last). */
class ContentFeedModel {
    @SerializedName("items") @Expose var items: ArrayList<ContentEntity>? = null
    @SerializedName("nextPage") @Expose var nextPage: String? = null
}
