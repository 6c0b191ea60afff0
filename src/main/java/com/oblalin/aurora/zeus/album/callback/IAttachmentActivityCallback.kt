/*
 * Actions an attachment screen takes to end on cancel, lost network or error.
 */
package com.oblalin.aurora.zeus.album.callback

interface IAttachmentActivityCallback {
    fun handleCancelAction()
    fun handleNotNetworkError()
    fun handleErrorAction(type: Int)
}
