package teltavan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.zeus.Category
import com.oblalin.aurora.zeus.model.ErrorResponse

/** A page of site categories. */
class CategoriesWrapper : ErrorResponse() {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("result") @Expose var result: Result? = null

    class Result {
        @SerializedName("category") @Expose var category: ArrayList<Category>? = null
        /** Offset of the next page; 0 when this was the last one. */
        @SerializedName("nextPageToken") @Expose var nextPageToken: Int = 0
    }
}
