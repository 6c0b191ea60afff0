/*
 * Rebuilds a QuestionsItem from a Parcel. It reads the options list first, then the scalar fields,
 * and last a string list. Each option is decoded through the parcelize creator for OptionsItem.
 * The reads must keep the exact order and marker layout of the writer, because one misplaced int
 * shifts every later field.
 */
package awareness

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem

class QuestionsItemCreator : Parcelable.Creator<QuestionsItem> {
    override fun createFromParcel(parcel: Parcel): QuestionsItem {
        // A zero marker means the list is null; each item has its own null marker
        val options = if (parcel.readInt() == 0) {
            null
        } else {
            val count = parcel.readInt()
            val list = ArrayList<OptionsItem>(count)
            // Because null entries are dropped, a written count of 3 with one null entry yields a
            // list of 2 options.
            for (index in 0 until count) {
                // The question's option list holds no nulls, so a null entry is skipped.
                if (parcel.readInt() != 0) list.add(parcelableCreator<OptionsItem>().createFromParcel(parcel))
            }
            list
        }
        val question = parcel.readString()
        val questionUuid = parcel.readString()
        // A nonzero marker is followed by the int value, and a zero marker gives null.
        val wasCorrectInOneAttempt = if (parcel.readInt() != 0) parcel.readInt() else null
        val numberOfOptions = parcel.readInt()
        val isSubmitted = parcel.readInt() != 0
        val isLast = parcel.readInt()
        val isMultiSelect = parcel.readInt() != 0
        // A null string list becomes an empty list, so the question always gets a non-null list of
        // correct option ids.
        val correctOptionGuids = parcel.createStringArrayList() ?: ArrayList()
        return QuestionsItem(options, question, questionUuid, wasCorrectInOneAttempt, numberOfOptions, isSubmitted, isLast, isMultiSelect, correctOptionGuids)
    }

    override fun newArray(size: Int): Array<QuestionsItem?> {
        return arrayOfNulls<QuestionsItem>(size)
    }
}
