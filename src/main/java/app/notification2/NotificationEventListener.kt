package app.notification2

import util.AppUtils
import app.feed.model2.TextHolder
import app.feed.model2.TokenHolder
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Kind 0 reacts to text events, and any other kind reacts to token events; both can trigger a
 * notification reload.
 */
class NotificationEventListener(val fragment: NotificationFragment, val kind: Int): Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when(kind) {
            0 -> {
                val textHolder = p1 as TextHolder
                try {
                    // The reload is moved to the main thread because it touches fragment views.
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            // A reload happens only when the text is a valid string.
                            if (AppUtils.isValidString(textHolder.text)) {
                                NotificationFragment.loadNotifications(
                                    fragment,
                                    false,
                                    true,
                                    false,
                                    false,
                                    13
                                )
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception thrown while launching is caught, and its message is read but
                    // not used.
                    exception.message
                }
            }
            else -> {
                val token = (p1 as TokenHolder).token
                // A null token is ignored; only a token matching "updateNotifcationList" reloads
                // the list, with the same arguments as kind 0.
                if (token != null) {
                    if (token.equals("updateNotifcationList", ignoreCase = true)) {
                        NotificationFragment.loadNotifications(fragment, false, true, false, false, 13)
                    }
                }
            }
        }
    }
}
