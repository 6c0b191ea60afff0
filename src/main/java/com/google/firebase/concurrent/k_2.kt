package com.google.firebase.concurrent

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Lock screen helpers. */
object k_2 {

    /** Asks the system to dismiss the keyguard over activity (API 26 and up). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun u(keyguardManager: KeyguardManager, activity: Activity) {
        keyguardManager.requestDismissKeyguard(activity, null)
    }
}
