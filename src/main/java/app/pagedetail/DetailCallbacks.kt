/*
 * Routes the page detail screen's callbacks through one class, whose integer callbacksId picks the
 * action, so a single type can serve as many different one-argument listeners. invoke(Any?) casts
 * its argument to the type that id expects. It then either handles the value inline or forwards it
 * to invoke(String) for ids 0 and 5, or to onResumedStateChanged for ids 1 and 2. Every branch
 * reads and writes state held by the PageDetailFragment passed in: its cached views, its view
 * model, result.contentId and its awareness host. Any id not listed, from 11 upward or negative,
 * falls to the like/unlike handler, and a value of the wrong type for its id throws
 * ClassCastException.
 */
package app.pagedetail

import app.analytics4.AnalyticsLogger
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular as DetailTextView
import app.content7.ContentType
import app.feed.model2.DetailEntry
import app.feed.model2.ItemTag
import app.feed.model2.LabeledFlag
import events.LikeUnlikeEvent
import app.feed.model2.NamedFlag
import app.feed.model2.SelectionState
import kotlin.jvm.internal.Lambda
import logging.CrashReporter
import app.net.AppPreferences
import prefkeys.PreferenceKey
import app.core.ads.FlagSet
import survey.alert.SurveyAlertView
import app.sitecontent.ActionRunnable
import utils.AppUtils
import com.oblalin.aurora.sfcore.views.AdvancedWebView

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * one-argument function returning Unit is expected; callbacksId is fixed at construction and
 * decides every later call.
 */
class DetailCallbacks(val fragment: PageDetailFragment, val callbacksId: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(callbacksId) {
            // Ids 0 and 5 both expect a String, and invoke(String) checks the id again to tell
            // them apart.
            0 -> invoke(p1 as String)
            // Ids 1 and 2 share one handler, which branches on callbacksId and ignores the Boolean
            // itself, though the cast still requires one.
            1 -> onResumedStateChanged(p1 as Boolean)
            2 -> onResumedStateChanged(p1 as Boolean)
            // Error path for the translation request started in DetailClickListener. It hides the
            // progress bar that request showed and clears the loading flag. The failure is shown
            // only when the host activity is a NetworkActivity and is otherwise dropped.
            3 -> {
                val error = p1 as Throwable
                (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                AnalyticsLogger.getInstance().loading = false
                if (fragment.activity is NetworkActivity) {
                    (fragment.activity as NetworkActivity).showNetworkFailError(
                        BaseCommonFragment.toNetworkError(error)
                    )
                }
            }
            4 -> {
                val b: ItemTag = p1 as ItemTag
                // The success banner appears only for the content on screen, matched by the tag's
                // label; the delayed action below is posted either way.
                if (fragment.result.contentId == b.label) {
                    (fragment.findCachedViewById(
                        R.id.tv_sub_title
                    ) as TextView).visibility = View.VISIBLE
                    (fragment.findCachedViewById(
                        R.id.tv_sub_title
                    ) as TextView).setBackgroundColor(fragment.requireContext().getColor(R.color.warning1))
                    // Picks the banner text from the tag's content type, using the page message
                    // for every type other than album and blog.
                    when (b.meta) {
                        ContentType.ALBUM -> (fragment.findCachedViewById(
                            R.id.tv_sub_title
                        ) as TextView).text =
                            fragment.getString(R.string.share_album_success)
                        ContentType.BLOG -> (fragment.findCachedViewById(
                            R.id.tv_sub_title
                        ) as TextView).text =
                            fragment.getString(R.string.share_blog_success)
                        else -> (fragment.findCachedViewById(
                            R.id.tv_sub_title
                        ) as TextView).text =
                            fragment.getString(R.string.share_page_success)
                    }
                }
                // Runs ActionRunnable id 12 after 2500 ms. The no-argument Handler binds to the
                // calling thread's Looper, so this callback must run on a thread that has one.
                Handler().postDelayed(ActionRunnable(fragment, 12), 2500)
            }
            5 -> invoke(p1 as String)
            6 -> {
                val b: FlagSet = p1 as FlagSet
                fragment.isAdded
                // Survey alerts load into the bottom bar's alert view only when the flag is
                // checked; nothing happens otherwise.
                if (b.isChecked) {
                    SurveyAlertView(fragment.binding.viewBottomBar.surveyAlertInDetails, fragment).loadSurveyAlerts()
                }
            }
            7 -> {
                val b: LabeledFlag = p1 as LabeledFlag
                fragment.isAdded
                // The connection banner is hidden for any of the three states; when none of them
                // is set it is left as it is.
                if (b.connected) {
                    (fragment.findCachedViewById(
                        R.id.snackbarTextView
                    ) as CustomTextView_Regular).visibility = View.GONE
                } else if (b.restored) {
                    AppPreferences.getInstance()
                    (fragment.findCachedViewById(
                        R.id.snackbarTextView
                    ) as CustomTextView_Regular).visibility = View.GONE
                } else if (b.reconnected) {
                    AppPreferences.getInstance()
                    (fragment.findCachedViewById(
                        R.id.snackbarTextView
                    ) as CustomTextView_Regular).visibility = View.GONE
                }
            }
            8 -> {
                val b: DetailEntry = p1 as DetailEntry
                // b.position indexes mediaFiles directly, so an out-of-range position throws and
                // is caught below along with any other failure.
                try {
                    // Replaces the entry only if the stored item has a createdAt equal to the
                    // incoming one, ignoring case; an item at that index with a different or null
                    // createdAt is left alone.
                    if (fragment.viewModel.mediaFiles[b.position].createdAt != null && fragment.viewModel.mediaFiles[b.position].createdAt.equals(b.detail.createdAt, ignoreCase = true)) {
                        fragment.viewModel.mediaFiles[b.position] = b.detail
                        // The adapter is optional; when it is null the list is still updated but
                        // nothing is redrawn.
                        fragment.albumAdapter?.approved = b.selected
                        fragment.albumAdapter?.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    CrashReporter.recordException(e)
                    e.printStackTrace()
                }
            }
            9 -> {
                val b: NamedFlag = p1 as NamedFlag
                if (fragment.isAdded) {
                    // Only events whose name equals the open content's id, ignoring case, apply; a
                    // null name never matches.
                    if (b.name?.equals(fragment.result.contentId, ignoreCase = true) == true) {
                        // The new count is derived from the number currently shown: enabled
                        // subtracts one (text "5" becomes 4), otherwise one is added. The view's
                        // text must parse as an Int or toInt throws.
                        if (b.enabled) {
                            fragment.updateCommentCount((fragment.findCachedViewById(
                                R.id.commentCount
                            ) as DetailTextView).text.toString().toInt() - 1)
                        } else {
                            fragment.updateCommentCount((fragment.findCachedViewById(
                                R.id.commentCount
                            ) as DetailTextView).text.toString().toInt() + 1)
                        }
                    }
                }
            }
            10 -> {
                val b: SelectionState = p1 as SelectionState

                // The fragment must be attached and the id must match exactly before the favourite
                // icon is touched.
                if (fragment.isAdded && b.id == fragment.result.contentId) {
                    // The tag string records the state next to the drawable, and the background is
                    // cleared to 0 before the new resource is set.
                    if (b.selected) {
                        (fragment.findCachedViewById(
                            R.id.favriouiteImage
                        ) as SimpplrImageView).tag = "enabled"
                        (fragment.findCachedViewById(
                            R.id.favriouiteImage
                        ) as SimpplrImageView).setBackgroundResource(0)
                        (fragment.findCachedViewById(
                            R.id.favriouiteImage
                        ) as SimpplrImageView).setBackgroundResource(R.drawable.favouritesselected_detail)
                    } else {
                        (fragment.findCachedViewById(
                            R.id.favriouiteImage
                        ) as SimpplrImageView).tag = "disabled"
                        (fragment.findCachedViewById(
                            R.id.favriouiteImage
                        ) as SimpplrImageView).setBackgroundResource(0)
                        AppUtils.loadDrawable(R.drawable.favourites_detail, fragment.context)
                        (fragment.findCachedViewById(
                            R.id.favriouiteImage
                        ) as SimpplrImageView).setBackgroundResource(R.drawable.favourites_detail)
                    }
                }
            }
            else -> {
                val b: LikeUnlikeEvent = p1 as LikeUnlikeEvent

                // Like/unlike updates for the matching content are applied here only while the
                // fragment is added but not visible.
                if (fragment.isAdded && b.contentId == fragment.result.contentId && !fragment.isVisible
                ) {
                    fragment.handleLikeUnlike(b)
                }
            }
        }
    }

    /**
     * Second dispatch on callbacksId for String payloads. Id 0 treats the value as JavaScript for
     * the page's web view. Any other id treats it as an image URL; invoke(Any?) only sends id 5
     * here.
     */
    fun invoke(value: String) {
        when(callbacksId) {
            0 -> {
                // Marks the web view as needing a redraw before the script runs, and the script's
                // result callback is empty. requireView throws if the fragment has no view.
                fragment.isWebViewReDrawIsRequired = true
                fragment.requireView().findViewById<AdvancedWebView>(R.id.webView).evaluateJavascript(value) {}
            }
            else -> {
                // Opens the full-screen image viewer, passing the URL and the fixed type "cover"
                // as extras.
                val intent = Intent(fragment.activity, ProfileImageFullScreenActivity::class.java)
                intent.putExtra("imageUrl", value)
                intent.putExtra("type", "cover")
                fragment.startActivity(intent)
            }
        }
    }

   /**
    * Acts only when the fragment's view lifecycle is RESUMED, so calls arriving while paused or
    * stopped are dropped, not queued; viewLifecycleOwner throws when the fragment has no view. Id
    * 1 shows the awareness check when one is pending. Id 2 shows it once content has loaded and,
    * if the check is enabled, stores awarenessCheckShow as true. Both require detailVisibility to
    * be 0, the value of View.VISIBLE.
    */
   fun onResumedStateChanged(p1: Boolean) {
       if (Lifecycle.State.RESUMED == fragment.viewLifecycleOwner.lifecycle.currentState) {
           if (callbacksId == 1) {
               if (fragment.awarenessHost().isAwarenessPending.value == true && fragment.viewModel.detailVisibility.value == 0) {
                   fragment.awarenessHost().showAwarenessCheck()
               }
           } else if (fragment.viewModel.isContentLoaded.value == true && fragment.viewModel.detailVisibility.value == 0) {
               fragment.awarenessHost().showAwarenessCheck()
               if (fragment.awarenessHost().isAwarenessCheckEnabled) {
                   fragment.awarenessHost().savePreference(PreferenceKey.awarenessCheckShow, true)
               }
           }
       }

   }
}
