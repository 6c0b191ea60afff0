/*
 * On each resume, sets up process-wide state while b0_2.I is null. It may first mark the user as
 * logged in within the "NextPageTokenPopular" preferences. It then stores a new SocketManager in
 * b0_2.J, resets the polling flags and subscribes an error-logging consumer to the DateConverter
 * event bus. The subscription is kept in b0_2.I, so later resumes skip all of this.
 */
package com.oblalin.aurora.zeus.base

import android.os.AsyncTask
import app.callbacks3.ConsumerAdapter
import app.question3.AppEventHandler
import base.AppContext
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import converters.DateConverter
import app.database.queries2.CacheRepository
import app.database.queries2.DbTask
import kotlinx.coroutines.b0_2
import logging.CrashReporter
import app.socket.SocketManager
import storage.PrefUtils
import strings.StringUtils

abstract class ObserverActivity : BasePermissionActivity() {

    override fun onResume() {
        super.onResume()
        // set up the event subscription only when none is active
        if(b0_2.I == null) {


            val initVer  = AppContext.instance.getSharedPreferences("NextPageTokenPopular",0).getInt("AppVersion",0)


            // The user check runs only when a non-zero AppVersion is stored and init_success is
            // false. Missing keys read as 0 and false.
            if ((initVer !=0)) {


                val initSuccess = AppContext.instance.getSharedPreferences("NextPageTokenPopular",0).getBoolean("init_success",false)

                if (!initSuccess) {
                    CrashReporter.log("DatabaseLog", "brightline class user update")

                    var present : Boolean = false

                    try {
                        // get() blocks the main thread until the DbTask finishes. An exception, or
                        // an empty or null result, leaves present false and the preference
                        // untouched.
                        val userId = DbTask(CacheRepository.getInstance(), 18, 0)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get() as String?

                        present = StringUtils.isNotEmptyNorNull(userId)

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        present = false
                    }

                    if (present) {
                        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "setUserLoggedIn", true)
                    }
                }
            }

            b0_2.J = SocketManager()
            PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isPollingInitiated", false)
            AppContext.pollingStarted = false


            // If getShareEventBus or its subject is null, b0_2.I stays null and the whole block
            // runs again on the next resume.
            b0_2.I = DateConverter.getShareEventBus()?.subject?.subscribe(ConsumerAdapter(0, AppEventHandler.errorLoggerC))


        }
    }



}
