/*
 * Rebuilds a PeopleSearchResultItem from a Parcel: a presence flag, the nested
 * PeopleSearchListItem when that flag is nonzero, a string, and a boolean stored as an int.
 */
package app.people.creators

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import kotlinx.parcelize.parcelableCreator

class PeopleSearchResultItemCreator() : Parcelable.Creator<PeopleSearchResultItem> {
	override fun createFromParcel(parcel: Parcel): PeopleSearchResultItem {
		var listItem: PeopleSearchListItem? = null
		if (parcel.readInt() != 0) {
			// The nested item is read in place from the same parcel, so its data sits before the
			// string and boolean.
			listItem = parcelableCreator<PeopleSearchListItem>().createFromParcel(parcel)
		}

		// Arguments are evaluated left to right, so the string is read before the int, and any
		// nonzero int becomes true.
		return PeopleSearchResultItem(listItem,
			parcel.readString(), parcel.readInt() != 0)
	}

	override fun newArray(size: Int): Array<PeopleSearchResultItem?> {
		return arrayOfNulls(size)
	}
}
