package awareness

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem

/**
 * Reads an OptionsItem field by field, in the same order the object was written.
 */
class OptionsItemCreator : Parcelable.Creator<OptionsItem> {
    override fun createFromParcel(parcel: Parcel): OptionsItem {
        val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        // The marker here is tested the other way round from the line above, but a zero marker
        // still gives null.
        val isCorrect = if (parcel.readInt() != 0) parcel.readInt() else null
        val optionText = parcel.readString()
        val optionId = parcel.readString()
        // This boolean has no null marker: any nonzero int reads as true.
        val isLastChecked = parcel.readInt() != 0
        return OptionsItem(isSelected, isCorrect, optionText, optionId, isLastChecked)
    }

    override fun newArray(size: Int): Array<OptionsItem?> {
        return arrayOfNulls<OptionsItem>(size)
    }
}
