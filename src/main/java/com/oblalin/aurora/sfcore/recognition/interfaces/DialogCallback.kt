/*
 * Callback that reports a dialog's response as an optional dialog type string.
 */
package com.oblalin.aurora.sfcore.recognition.interfaces

interface DialogCallback {
    fun dialogResponse(dialogType: String?)
}
