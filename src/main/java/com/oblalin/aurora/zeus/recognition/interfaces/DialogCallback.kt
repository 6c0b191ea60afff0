/*
 * Callback that reports a dialog's response as a nullable dialog type.
 */
package com.oblalin.aurora.zeus.recognition.interfaces

interface DialogCallback {
    fun dialogResponse(dialogType : String?)
}
