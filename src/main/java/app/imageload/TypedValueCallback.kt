package app.imageload

import android.webkit.ValueCallback
import app.util.AlertsAdapter
import com.oblalin.aurora.commons.interfaces.DeeplinkCallback
import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import com.oblalin.aurora.sfcore.launchpad.view.LaunchpadFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubActivityFragment
import app.util3.CoroutineLauncher
import strings.StringUtils
import webhost.WebViewHost
import zeuswebhost.ZeusWebViewHost

/**
 * [ValueCallback] for received deeplink values. The [kind] field selects
 * the type of [target] and how the value is handled in [onReceiveValue].
 */
class TypedValueCallback(
    val target: Any?,
    val kind: Int
) : ValueCallback<String?> {

    /**
     * Each kind casts target to one fixed type, so a mismatched kind throws ClassCastException; a
     * null value is passed on to openDeeplink for kinds 1 to 12 and the else branch.
     */
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                // Kind 0 alone ignores a null value instead of forwarding it.
                val deeplinkCallback = target as DeeplinkCallback
                (value as String?)?.let { deeplinkCallback.deeplinkResponse(it) }
            }
            1 -> {
                (target as GarlanixSearchFragment).let {
                    StringUtils.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            2 -> {
                (target as LaunchpadFragment).let {
                    StringUtils.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            3 -> {
                (target as ReplyFragment).let {
                    StringUtils.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            4 -> {
                (target as FeedFragment).let {
                    StringUtils.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            5 -> {
                // The activity itself is the context here, unlike the fragment kinds, which pass
                // their possibly null activity.
                StringUtils.openDeeplink(target as QuestionDetailActivity, value as String?, false, false)
            }
            6 -> {
                (target as WebViewHost).let {
                    StringUtils.openDeeplink(it.context, value as String?, false, false)
                }
            }
            7 -> {
                val act = target as PeerTalteVanActivity
                StringUtils.openDeeplink(act, value as String?, false, false)
            }
            8 -> {
                (target as RecognitionHubActivityFragment).let {
                    StringUtils.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            9 -> {
                (target as AlertsAdapter).let {
                    StringUtils.openDeeplink(it.context, value as String?, false, false)
                }
            }
            // Kinds 10 to 12 and the else branch route through CoroutineLauncher instead of
            // StringUtils, for the zeus variants of the targets.
            10 -> {
                (target as com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment).let {
                    CoroutineLauncher.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            11 -> {
                (target as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment).let {
                    CoroutineLauncher.openDeeplink(it.activity, value as String?, false, false)
                }
            }
            12 -> {
                (target as ZeusWebViewHost).let {
                    CoroutineLauncher.openDeeplink(it.context, value as String?, false, false)
                }
            }
            else -> {
                (target as AlertsAdapter).let {
                    CoroutineLauncher.openDeeplink(it.context, value as String?, false, false)
                }
            }
        }
    }
}
