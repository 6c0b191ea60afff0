package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter of list columns: a list of strings is kept in one text column as a JSON array.
 */
class ListUtils {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(json: String?): List<String>? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
}
