/*
 * Rebuilds a ListOfConfluenceItem from a Parcel by reading a score string and then a
 * ConfluenceItem through its parcelize-generated creator.
 */
package confluence.results

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem
import kotlinx.parcelize.parcelableCreator

class ListOfConfluenceItemCreator : Parcelable.Creator<ListOfConfluenceItem> {
    override fun createFromParcel(parcel: Parcel): ListOfConfluenceItem {
        // Reads must follow the order the writer used, score first and then the item; a null score
        // becomes an empty string.
        var score = parcel.readString().orEmpty()
        var mConfluenceItem = parcelableCreator<ConfluenceItem>().createFromParcel(parcel)
        return ListOfConfluenceItem(score, mConfluenceItem)
    }

    override fun newArray(size: Int): Array<ListOfConfluenceItem?> {
        return arrayOfNulls(size)
    }

}
