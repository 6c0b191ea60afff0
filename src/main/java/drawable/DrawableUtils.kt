package drawable

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.firebase.database.logging.c_2
import com.google.gson.Gson
import com.oblalin.aurora.commons.model.site.Category
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Helpers shared by the variant-1 lists and caches: drawables, the stored category column (kept as
 * JSON), raw cache queries, cache file streams, a parent job for background work, and the image
 * types a text field accepts from the keyboard.
 */
object DrawableUtils {
    private val gson = Gson()

    // A builder of the network component: set its service module in s, then build with e().
    @JvmStatic
    fun builder(): c_2 = c_2()

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @TypeConverter
    @JvmStatic
    fun fromCategory(category: Category?): String? = if (category == null) null else gson.toJson(category)

    @TypeConverter
    @JvmStatic
    fun toCategory(json: String?): Category? = if (json.isNullOrEmpty()) null else gson.fromJson(json, Category::class.java)

    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)

    // The stream for a cache file written from a download; file names what it writes to.
    @JvmStatic
    fun wrapOutputStream(stream: FileOutputStream, file: File): OutputStream = stream

    // One failing child does not cancel the others.
    @JvmStatic
    fun createJob(): Job = SupervisorJob()

    @JvmStatic
    fun setMimeTypes(editorInfo: EditorInfo, mimeTypes: Array<String>) {
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes)
    }
}
