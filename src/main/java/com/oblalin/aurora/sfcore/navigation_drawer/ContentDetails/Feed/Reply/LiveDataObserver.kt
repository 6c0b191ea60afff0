/*
 * Receives LiveData values and casts each one to the model expected for the type given at
 * construction. Type 6 and any type outside 0 to 8 also store the received number as the
 * notification count, through two different AppPreferences classes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import androidx.lifecycle.Observer
import api.ApiResponse
import app.core.state.AppPreferences
import app.network6.ResponseHolder
import app.network8.ResponseWrapper
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment

/**
 * One instance serves one LiveData stream, so type has to match the kind of data that stream
 * emits.
 */
class LiveDataObserver(val type: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // Each cast is to a nullable type: null passes through, while a value of any other type
        // throws ClassCastException.
        when (type) {
            0 -> {
                val response = data as ResponseWrapper?
                val defaultZero = ReplyFragment.DEFAULT_ZERO
            }
            1 -> {
                val fileDetails = data as VideoFileDetails?
                val defaultValue = FileDetailEditDetailFragment.defaultValue
            }
            2 -> {
                val `object` = data as ApiResponse?
                val defaultIndex = FeedFragment.DEFAULT_INDEX
            }
            3 -> {
                val profileDetails = data as ResponseWrapper?
                val defaultIndex = FeedFragment.DEFAULT_INDEX
            }
            4 -> {
                val responseData = data as ResponseWrapper?
                val value = FeedFragment.DEFAULT_INDEX
            }
            5 -> {
                val response = data as ResponseWrapper?
                val defaultIndex = ProfileExpertiseFragment.DEFAULT_INDEX
            }
            6 -> {
                val count = data as Int?
                val defaultIntValue = NotificationFragment.defaultIntValue
                // The count must be non-null here, because !! throws NullPointerException on a
                // null emission.
                AppPreferences.setNotificationCount(count!!)
            }
            7 -> {
                val isSuccess = data as Boolean?
                val defaultIndex = FileDetailEditDetailFragment.defaultValue
            }
            8 -> {
                val responseHolder = data as ResponseHolder<*>?
                val defaultIndex = ProfileExpertiseFragment.DEFAULT_INDEX
            }
            else -> {
                // Like type 6, but the count goes to app.net.AppPreferences instead of
                // app.core.state.AppPreferences; every type other than 0 to 8 lands here.
                val count = data as Int?
                val initPage = com.oblalin.aurora.zeus.notification.fragment.NotificationFragment.initialPage
                app.net.AppPreferences.setNotificationCount(count!!)
            }
        }
    }
}
