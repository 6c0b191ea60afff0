/*
 * Rebuilds a SearchFileResponse from a Parcel in fixed order: a presence flag, then an item count
 * and that many items, then a trailing string.
 */
package search.parcel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResultItem

class SearchFileResponseCreator : Parcelable.Creator<SearchFileResponse> {
    override fun createFromParcel(source: Parcel): SearchFileResponse {
        var resultList: ArrayList<SearchFileResultItem>? = null
        // A zero flag means the list was null and no count is read; the writer must use this same
        // order.
        if (source.readInt() != 0) {
            val fileResultCount = source.readInt()
            resultList = ArrayList(fileResultCount)
            for (o in 0 until fileResultCount) {
                resultList.add(parcelableCreator<SearchFileResultItem>().createFromParcel(source))
            }
        }
        // The string is read only after all list fields are consumed.
        return SearchFileResponse(resultList, source.readString())
    }
    override fun newArray(size: Int): Array<SearchFileResponse?> {
        return arrayOfNulls(size)
    }
}
