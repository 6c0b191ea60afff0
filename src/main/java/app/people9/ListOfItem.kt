/*
 * Models one people-list entry: PeopleItem plus list type, access, image file, privacy flag, a
 * Room-converted date and a score, with its name used for score matching.
 */
package app.people9

import androidx.room.TypeConverters
import app.imagefile2.ImgFile2
import converters.DateConverter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator
import java.util.Date

/**
 * Only access, imgFile and isPrivate carry Gson Expose and SerializedName; listType, date and
 * score have no Gson annotations.
 */
data class ListOfItem(var listType: String = "", @field:Expose @field:SerializedName("access") var access: String? = null, @field:Expose @field:SerializedName("imgFile") var imgFile: ImgFile2? = null, @field:Expose @field:SerializedName("isPrivate") var isPrivate: Boolean? = null, @TypeConverters(DateConverter::class)
var date: Date? = null, var score: Double = 0.0) : PeopleItem(), ScoreComparator.FieldToMatch {

    /**
     * ScoreComparator matches against the name inherited from PeopleItem.
     */
    override fun getFieldToMatch(): String? {
        return name
    }
}
