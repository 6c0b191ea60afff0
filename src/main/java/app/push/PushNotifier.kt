/*
 * Builds and posts system notifications for incoming feed pushes, and keeps one shared instance
 * per process. showFeedNotification turns a NotificationData into an Intent that opens
 * FeedBaseActivity and passes it to postNotification. postNotification adds the common push
 * extras, wraps the Intent in a one-shot PendingIntent and posts it on the "default" channel. The
 * final extras are then logged through describeExtras.
 */
package app.push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity

import app.network.flows.UserSessionSync

import app.notification3.NotificationData

import app.net.AppPreferences

import retrofit2.a_2

import java.util.Random

import javax.inject.Inject

import app.crash.CrashReporter

import app.state.DaggerAuroraComponent

/**
 * Notifications and system services are built from the Application context, not from an activity.
 */
class PushNotifier(val application: Application) {

    @Inject
    lateinit var sessionSync: UserSessionSync

    init {
        // Injection runs at construction, so sessionSync is ready before any method call.
        DaggerAuroraComponent.builder().networkModule(a_2()).build().inject(this)
    }

    /**
     * Both log lines pick their label from notificationType: only the exact value "home_feed" gets
     * that label, and any other value or null is logged as content_feed.
     */
    fun showFeedNotification(data: NotificationData) {
        CrashReporter.log(
            "PushNotification",
            if (data.notificationType == "home_feed") {
                "home_feed ${data.notificationId}"
            } else {
                "content_feed ${data.notificationId}"
            }
        )
        val intent = Intent(this.application, FeedBaseActivity::class.java).apply {
            putExtra("contentType", data.contentType)
            putExtra("feedId", data.feedId)
            putExtra("siteId", data.siteId)
            putExtra("commingFrom", data.feedId)
            putExtra("feedCommentId", data.feedCommentId)
            putExtra("comingFromNotification", true)
            putExtra("id", data.contentId)
            // SINGLE_TOP lets a FeedBaseActivity that is already on top receive the tap through
            // onNewIntent instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        postNotification(
            intent,
            data.notificationText,
            data.notificationId,
            data.notificationType
        )
        // This runs after postNotification has added its own extras to the same Intent, so the log
        // lists those extras as well.
        CrashReporter.log(
            "PushNotification",
            if (data.notificationType == "home_feed") {
                "home_feed data ${describeExtras(intent)}"
            } else {
                "content_feed data ${describeExtras(intent)}"
            }
        )
    }

    fun postNotification(
        intent: Intent?,
        notificationMessage: String?,
        notificationId: String?,
        notificationType: String?
    ) {
        // A null intent posts nothing, but the closing log line below still runs.
        intent?.let { notificationIntent ->
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // A distinct action makes each Intent differ under Intent.filterEquals, so the system
            // does not match it to an earlier PendingIntent, and each notification opens with its
            // own extras.
            notificationIntent.action = System.currentTimeMillis().toString()
            notificationIntent.putExtra("from_GCM", true)
            notificationIntent.putExtra("fromNotification", "yes")
            notificationIntent.putExtra("notificationID", notificationId)
            notificationIntent.putExtra("notificationType", notificationType)
            notificationIntent.putExtra("appRuningStatus", AppPreferences.getAppRunningStatusValue())

            val requestCode = System.currentTimeMillis().toInt()
            // FLAG_ONE_SHOT lets this PendingIntent fire only once; FLAG_IMMUTABLE stops the
            // sender from filling in or changing the wrapped Intent.
            val pendingIntent = PendingIntent.getActivity(
                application,
                requestCode,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance: Int
            // Notification channels exist only from Android O. Calling createNotificationChannel
            // again with the same id reuses the existing channel and updates its name and
            // description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH //Set the importance level

                val notificationChannel = NotificationChannel("default", "Brightlane", importance)
                notificationChannel.description = "Brightlane Description"
                manager.createNotificationChannel(notificationChannel)
            }

            val appColor = AppPreferences.getBrandColor()

            // The builder uses the same "default" channel id; versions before O ignore it and rely
            // on the priority set below.
            val builder = NotificationCompat.Builder(application.applicationContext, "default")
                .setSmallIcon(R.drawable.ic_stat_name)
            builder.color = appColor

            builder.setContentText(notificationMessage)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
            // The stored notification count becomes the badge number on launchers that show one.
            builder.setNumber(AppPreferences.getNotificationCount())
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setAutoCancel(true)
            builder.setSound(defaultSoundUri)
            builder.setContentIntent(pendingIntent)
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
            val notification = builder.build()
            // Random int is used as notificationId so that multiple notifications can be shown to the user.
            // Old one are not replaced.
            val random = Random()
            // nextInt(900000) yields 0 to 899999, so notifyId falls between 100000 and 999999. Two
            // posts collide only if they draw the same value, and then the later one replaces the
            // earlier one.
            val notifyId = random.nextInt(900000) + 100000
            manager.notify(
                notifyId,
                notification
            )
        }
        CrashReporter.log(
            "PushNotification",
            "applyaction called with notificationId $notificationId"
        )
    }

    companion object {
        /**
         * Volatile makes a newly assigned instance visible to threads that read it outside the
         * lock.
         */
        @Volatile
        var instance: PushNotifier? = null

        @JvmStatic
        fun getInstance(application: Application): PushNotifier =
            instance ?: synchronized(this) {
                // The second check runs under the lock, so a thread that waited returns the
                // instance another thread just created. The application argument matters only on
                // the first call; later calls return the existing object.
                instance ?: PushNotifier(application).also { instance = it }
            }

        /** Asks the open notification screens to reload their list after a push arrived. */
        @JvmStatic
        fun sendNotificationBroadcast(data: NotificationData) {
            app.sitecontent.ActionRunnable(data, 23).run()
        }

        @JvmStatic
        fun describeExtras(intent: Intent?): String? {
            // The result stays null when the Bundle is missing or has no keys, so callers can get
            // null.
            var describeString: String? = null
            // The intent must not be null, because the !! throws otherwise.
            val extras = intent!!.extras
            if (extras != null) {
                for (key in extras.keySet()) {
                    // Each entry appends "key : value " with a trailing space and writes NULL for
                    // null values. For feedId=42 and siteId=null this gives "feedId : 42 siteId :
                    // NULL ", in the Bundle's key order.
                    describeString = (describeString ?: "") + key + " : " + (if (extras.get(key) != null) extras.get(key) else "NULL") + " "
                }
            }
            return describeString
        }
    }

}
