/*
 * Rebuilds an AwarenessCheckResponse from a Parcel by reading its fields back in a fixed order.
 * The order of reads must match the order in which the object was written. Nested questions are
 * built through the parcelize creator for QuestionsItem.
 */
package awareness

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.AwarenessCheckResponse
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem

class AwarenessCheckResponseCreator : Parcelable.Creator<AwarenessCheckResponse> {
    override fun createFromParcel(parcel: Parcel): AwarenessCheckResponse {
        val title = parcel.readString()
        // A zero marker means the list is null; each item has its own null marker
        val questions = if (parcel.readInt() == 0) {
            null
        } else {
            val count = parcel.readInt()
            val list = ArrayList<QuestionsItem?>(count)
            for (index in 0 until count) {
                // Null entries are kept as nulls, so the list length always equals the written
                // count.
                list.add(if (parcel.readInt() == 0) null else parcelableCreator<QuestionsItem>().createFromParcel(parcel))
            }
            list
        }
        val formUuid = parcel.readString()
        val type = parcel.readString()
        // The first int is a null marker and the second int holds the boolean value, so null,
        // false and true round-trip as three distinct states.
        val isFormFactorCompliant = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val layout = parcel.readString()
        return AwarenessCheckResponse(title, questions, formUuid, type, isFormFactorCompliant, layout)
    }

    override fun newArray(size: Int): Array<AwarenessCheckResponse?> {
        return arrayOfNulls<AwarenessCheckResponse>(size)
    }
}
