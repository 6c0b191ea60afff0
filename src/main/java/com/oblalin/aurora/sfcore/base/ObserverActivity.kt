/*
 * On each resume, while `DrawableUtils.subscription` is unset, this may mark the user as logged
 * in, resets the polling flag, and subscribes to `DateConverter`'s subject. Because that
 * subscription is stored in a shared static, the block runs again only after it has been cleared.
 */
package com.oblalin.aurora.sfcore.base

import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.u0_2
import app.callbacks3.ConsumerAdapter
import logging.LogUtils
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import settings.PreferenceUtils
import app.image2.ViewUtils
import dialogs.DateConverter
import base.AppContext
import util.DrawableUtils

abstract class ObserverActivity : NewsletterPollingActivity() {

    override fun onResume() {
        super.onResume()
        if (DrawableUtils.subscription == null) {
            val userLoggedInCheckPass = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("AppVersion", 0)
            // Only when the stored `AppVersion` is non-zero and initialisation has not succeeded.
            if (userLoggedInCheckPass != 0 && !AppPreferences.isInitSuccess()) {
                LogUtils.logInfo("DatabaseLog", "acme class user update")
                var setUserUpdate = false;
                // Mark the user as logged in when the database query returns a result
                try {
                    // `get()` waits on the calling thread for the database task. A non-empty
                    // string means logged in, and any exception leaves the flag false.
                    setUserUpdate = ViewUtils.isNotEmptyNorNull(
                        DatabaseTask(DatabaseCache.getInstance(), 20, 0)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            .get() as String?)
                } catch (e: Exception) {
                    e.printStackTrace()
                    setUserUpdate = false
                }
                if (setUserUpdate)
                    PreferenceUtils.putPrefBoolean(AppContext.context, "NextPageTokenPopular", 0, "setUserLoggedIn", true)

            }
            // Polling is reset before subscribing, and the stored subscription then blocks this
            // whole block on later resumes.
            AppPreferences.setPollingInitiated(false)
            DrawableUtils.subscription = DateConverter.getInstance()?.subject?.subscribe(ConsumerAdapter(13, u0_2.APP_OPEN_CLOSE_HANDLER))
        }
    }
}
