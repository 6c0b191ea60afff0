package com.oblalin.aurora.commons.callback

interface IAttachmentDialogCallback {
    /**
     * Type identifies the attachment option; the same value is passed back after the permission
     * result.
     */
    fun onClickOfAttachmentOptionItem(type: Int)
    fun afterPermissionGrantedStartIntent(type: Int)
    fun afterPermissionDenied(type: Int)
}
