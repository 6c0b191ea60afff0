package app.callbacks5

import android.content.Context
import notifications.NotificationViewModel

/**
 * Success callback of [NotificationViewModel.fetchUnreadCount]: once the server has taken the
 * notifications as seen, the badge count becomes [unreadCount] (the actionable notifications,
 * which stay unread until acted on). [kind] 1 is the only form the view model uses.
 */
class UnreadCountConsumer(
    private val viewModel: NotificationViewModel,
    private val unreadCount: Int,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (kind) {
            1 -> viewModel.notificationCount.postValue(unreadCount)
            else -> throw IllegalArgumentException("No unread count consumer of kind $kind")
        }
    }
}
