package converter

import android.app.Activity
import androidx.room.TypeConverter
import app.core.ads.LoginEventBus
import app.core.ads.PostEventBus
import app.home.model2.HomeTileModel
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.zeus.home.mapper.BaseMapper
import comparators.SortComparator
import java.util.Date

/**
 * Room converter of date columns (kept as epoch milliseconds), the login and post buses of the
 * network layer, and hiding the attachment progress dialog.
 */
class DateConverter @JvmOverloads constructor(val kind: Int = 0) : BaseMapper<Any?, Any?> {

    /** Kind 5 maps a tile list response to its tiles; other kinds map nothing. */
    override fun mapToAnotherClass(data: Any?, type: String): Any? = when (kind) {
        5 -> toTileList(data as TileDataResponse?)
        else -> null
    }

    /**
     * The dashboard's tiles in their configured order, each as a tile model of type 6 (the
     * tile-data kind whose items are loaded per tile afterwards); null when there is no list.
     */
    fun toTileList(response: TileDataResponse?): List<HomeTileModel>? =
        response?.listOfItems?.sortedWith(SortComparator(10))?.map {
            HomeTileModel(
                tileType = 6,
                type = it.type ?: "",
                variant = it.variant ?: "",
                title = it.title ?: "",
                id = it.id ?: "",
                layoutType = it.layout
            )
        }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /** Sends events on the login bus (for example a clear-data request after repeated auth failures). */
    class LoginBusSender {
        fun send(event: Any) {
            LoginEventBus.instance?.subject?.onNext(event)
        }
    }

    companion object {
        private val loginBusSender = LoginBusSender()

        @JvmStatic
        fun getLoginEventBus(): LoginBusSender = loginBusSender

        @JvmStatic
        fun getPostEventBus(): PostEventBus = PostEventBus.getInstance()!!

        // The progress dialog shown while an attachment is prepared, if the activity shows one.
        @JvmStatic
        fun hideProgressDialog(activity: Activity) {
            app.imageload.DialogHolder.progressDialog?.let { dialog ->
                if (dialog.isShowing && !activity.isFinishing) dialog.dismiss()
            }
        }
    }
}
