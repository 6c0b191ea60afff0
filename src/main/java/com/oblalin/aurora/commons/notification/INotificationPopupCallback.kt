package com.oblalin.aurora.commons.notification

interface INotificationPopupCallback {
    //click on allow notification btn in the bottom sheet fragment
    fun onAllowNotification(isForSettingScreen: Boolean)
    /**
     * Leaves the "don_not_allow_notification_key" preference unchanged, so the prompt can appear
     * on a later check.
     */
    fun onClickAskMeLater()
    fun onClickDoNotAskNotification()
    fun onDismissOfBottomSheet()
}
