package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.oblalin.aurora.commons.model.zeus.ImgFile

/**
 * Room converter that keeps an image file description in one text column, as JSON.
 */
class ImgFileConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromImgFile(imgFile: ImgFile?): String? = imgFile?.let { gson.toJson(it) }

    @TypeConverter
    fun toImgFile(json: String?): ImgFile? = if (json.isNullOrEmpty()) null else gson.fromJson(json, ImgFile::class.java)
}
