/*
 * Rebuilds a SearchFileResultItem from a Parcel in fixed order: an optional FileListItem, a
 * string, then an int read as a boolean.
 */
package search.parcel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.SearchFileResultItem

class SearchFileResultItemCreator : Parcelable.Creator<SearchFileResultItem> {
    override fun createFromParcel(source: Parcel): SearchFileResultItem {
        // A zero presence int yields a null FileListItem without reading further; any nonzero
        // final int becomes true.
        return SearchFileResultItem(
            if (source.readInt() == 0) null else parcelableCreator<FileListItem>().createFromParcel(source),
            source.readString(),
            source.readInt() != 0
        )
    }
    override fun newArray(size: Int): Array<SearchFileResultItem?> {
        return arrayOfNulls(size)
    }
}
