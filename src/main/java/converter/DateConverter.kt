package converter

import android.app.Activity
import androidx.room.TypeConverter
import app.core.ads.LoginEventBus
import app.core.ads.PostEventBus
import java.util.Date

/**
 * Room converter of date columns (kept as epoch milliseconds), the login and post buses of the
 * network layer, and hiding the attachment progress dialog.
 */
class DateConverter @JvmOverloads constructor(val kind: Int = 0) {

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
