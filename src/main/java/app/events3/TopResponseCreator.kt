package app.events3

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.SectionCounts
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopItem
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import kotlinx.parcelize.parcelableCreator

class TopResponseCreator : Parcelable.Creator<TopResponse> {
    override fun createFromParcel(parcel: Parcel): TopResponse {
        // Nullable fields use a 0/non-zero int marker before their value; reading order must match
        // the writer exactly.
        return TopResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<SectionCounts>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else arrayListOf<TopItem?>().apply {
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else parcelableCreator<TopItem>().createFromParcel(parcel))
                }
            }
        )
    }

    override fun newArray(size: Int): Array<TopResponse?> {
        return arrayOfNulls(size)
    }
}
