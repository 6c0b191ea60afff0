package com.google.firebase.crashlytics.internal.common

import android.os.Handler
import android.os.Looper
import app.dispatch.PostRunnable
import player.model.KeyUploadVideo

/** Process-wide app state: theme, layout width, video upload key and the newsletter polling loop. */
object g_2 {

    /** True while the dark theme is in use. */
    @JvmField
    var t: Boolean = false

    /** The widest a tab or feed list may be laid out, in pixels. */
    @JvmField
    var v: Int = 0

    /** The key for video uploads, kept once the server handed one out. */
    @JvmField
    var w: KeyUploadVideo? = null

    /** True while a newsletter polling activity holds the profile event stream's subscription. */
    @JvmField
    var q: Boolean = false

    /** True while a newsletter poll is scheduled on [o]. */
    @JvmField
    var r: Boolean = false

    /** The main-thread handler the newsletter poll runs on. */
    @JvmField
    var o: Handler? = null

    /** The newsletter poll, which reschedules itself on [o]. */
    @JvmField
    var p_3: Runnable? = null

    /** Starts (or restarts) the newsletter polling loop on the main thread. */
    @JvmStatic
    fun z() {
        val handler = o ?: Handler(Looper.getMainLooper()).also { o = it }
        val poll = p_3 ?: PostRunnable(2).also { p_3 = it }
        handler.removeCallbacks(poll)
        handler.post(poll)
        r = true
    }
}
