/*
 * Rebuilds a PeopleSearchResult from a Parcel by reading, in fixed order, a presence flag and
 * count for the item list, the items, a string, and then a flag-guarded int. The reads must match
 * the writer's order and encoding, or every later field is misread.
 */
package app.people.creators

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.r_2
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResult
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import kotlinx.parcelize.parcelableCreator

class PeopleSearchResultCreator() : Parcelable.Creator<PeopleSearchResult> {
	override fun createFromParcel(parcel: Parcel): PeopleSearchResult {
		var items: ArrayList<PeopleSearchResultItem>? = null
		val hasItems = parcel.readInt()
		// A zero flag leaves items null rather than empty. A count of 0 gives an empty list, and a
		// negative count makes the ArrayList constructor throw.
		if (hasItems != 0) {
			val count = parcel.readInt()
			items = ArrayList(count)

			// the helper reads one item into the list and returns the next index
			var index = 0
			while (index != count) {
				index = r_2.a(parcelableCreator<PeopleSearchResultItem>(), parcel, items, index, 1)
			}
		}

		val text = parcel.readString()
		// A flag encodes the nullable number: 0 gives null, while flag 1 followed by 42 yields 42.
		val number = if(parcel.readInt() != 0) {
			parcel.readInt()
		} else {
			null
		}

		return PeopleSearchResult(items, text, number)
	}

	override fun newArray(size: Int): Array<PeopleSearchResult?> {
		return arrayOfNulls(size)
	}
}
