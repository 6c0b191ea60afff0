/*
 * Models one entry in a people list result by adding access, image, privacy, date, score and list
 * type fields to PeopleItem. Only access, imgFile and isPrivate carry Gson names, and date is
 * converted for Room through DateConverter. For score matching, getFieldToMatch compares entries
 * by their inherited name.
 */
package app.people3

import androidx.room.TypeConverters
import converters.DateConverter
import app.imagefile.ImgFile2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch
import java.util.Date

data class ListOfItem(
    var listType: kotlin.String = "",

    @SerializedName("access")
    @Expose
    var access: String? = null,

    @SerializedName("imgFile")
    @Expose
    var imgFile: ImgFile2? = null,

    @SerializedName("isPrivate")
    @Expose
    var isPrivate: kotlin.Boolean? = null,

    @TypeConverters(DateConverter::class)
    var date: Date? = null,
    var score: kotlin.Double = 0.0
) : PeopleItem(), FieldToMatch {
    /**
     * This returns null whenever the inherited name is null.
     */
    override fun getFieldToMatch(): kotlin.String? {
        return name
    }
}
