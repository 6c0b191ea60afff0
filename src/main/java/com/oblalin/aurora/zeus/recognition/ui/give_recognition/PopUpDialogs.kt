package com.oblalin.aurora.zeus.recognition.ui.give_recognition

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simpplr.cb.arcfield.R

/** Information pop-ups of the recognition screens. */
object PopUpDialogs {

    /** The info icon of the recognition screen: explains who will see the recognition. */
    @JvmStatic
    fun showRecognitionInfo(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.feed_composed_alert_private_site_title)
            .setMessage(R.string.recognition_composed_alert_private_site_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
