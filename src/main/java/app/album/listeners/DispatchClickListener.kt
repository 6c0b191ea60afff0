/*
 * Handles taps on the album viewer: each click shows or hides the viewer's overlay panels and,
 * when asked, opens the item's video. The constructor's mode picks one of two viewer activities
 * and their bindings, and the same logic runs on different views; any mode other than 0 takes the
 * second path. The item is read from dataRef when the tap happens, so the holder's element can be
 * replaced after the listener is attached.
 */
package app.album.listeners

import android.view.View
import app.core.session.SimpplrUtils
import app.util.AppUtils
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import kotlin.jvm.internal.Ref
import util.DrawableUtils

/**
 * activity must be the LanleTecActivity that matches mode. With playVideo set, dataRef.element
 * must hold that mode's ImageViewerModel, or the casts in onClick throw.
 */
class DispatchClickListener(
    val activity: BasePermissionActivity,
    val playVideo: Boolean,
    val dataRef: Ref.ObjectRef<*>,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = activity as LanleTecActivity
                // Phones in landscape always hide the overlay panels; otherwise a tap toggles them
                if ((activity.resources.configuration.orientation != 2 || SimpplrUtils.isTablet(activity.resources))) {
                    // rightPanel's visibility is the toggle state for the whole overlay: if it is
                    // hidden, every panel is shown, otherwise every panel is hidden. The hide
                    // branch leaves bottomBar as it is.
                    if (activity.binding.rightPanel.visibility != View.VISIBLE) {
                        activity.binding.rightPanel.visibility = View.VISIBLE
                        // toShowApproveReject defaults to true, so an intent without it shows the
                        // bottom bar only when isApproved is true; for example, extras
                        // toShowApproveReject=true and isApproved=false hide the bar.
                        if (activity.intent != null && activity.intent.getBooleanExtra("toShowApproveReject", true)) {
                            if (activity.intent != null && activity.intent.getBooleanExtra("isApproved", false)) {
                                activity.binding.bottomBar.visibility = View.VISIBLE
                            } else
                                activity.binding.bottomBar.visibility = View.GONE
                        } else {
                            // With approve/reject turned off, the bar is shown only when the view
                            // model is not fetching; while it is fetching, the bar's visibility is
                            // left unchanged.
                            if (!activity.viewModel.fetching)
                                activity.binding.bottomBar.visibility = View.VISIBLE
                        }
                        activity.binding.leftPanel.visibility = View.VISIBLE
                        activity.binding.tabRow.visibility = View.VISIBLE
                    } else {
                        activity.binding.rightPanel.visibility = View.GONE
                        activity.binding.leftPanel.visibility = View.GONE
                        activity.binding.tabRow.visibility = View.GONE
                    }
                } else {
                    activity.binding.rightPanel.visibility = View.GONE
                    activity.binding.leftPanel.visibility = View.GONE
                    activity.binding.tabRow.visibility = View.GONE
                }
                // The video opens on every tap once the panel state is updated, whether the
                // overlay was just shown or just hidden.
                if (playVideo) {
                    AppUtils.openStreamVideo(
                        activity,
                        (dataRef.element as app.content.model2.ImageViewerModel).videoUrl
                    )
                }
            }
            else -> {
                // Second viewer: the same toggle, with closeLayout as the state flag, userLayout
                // as the bar, and backLayout and detailActions as the panels, using DrawableUtils'
                // tablet check.
                val activity = activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
                if ((activity.resources.configuration.orientation != 2 || DrawableUtils.isTablet(activity.resources))) {
                    if (activity.binding.closeLayout.visibility != View.VISIBLE) {
                        activity.binding.closeLayout.visibility = View.VISIBLE
                        if (activity.intent != null && activity.intent.getBooleanExtra("toShowApproveReject", true)) {
                            if (activity.intent != null && activity.intent.getBooleanExtra("isApproved", false)) {
                                activity.binding.userLayout.visibility = View.VISIBLE
                            } else
                                activity.binding.userLayout.visibility = View.GONE
                        } else {
                            // isFirstLoad takes the place that fetching has in the first branch:
                            // the bar appears only when isFirstLoad is false.
                            if (!activity.viewModel.isFirstLoad)
                                activity.binding.userLayout.visibility = View.VISIBLE
                        }
                        activity.binding.backLayout.visibility = View.VISIBLE
                        activity.binding.detailActions.visibility = View.VISIBLE
                    } else {
                        activity.binding.closeLayout.visibility = View.GONE
                        activity.binding.backLayout.visibility = View.GONE
                        activity.binding.detailActions.visibility = View.GONE
                    }
                } else {
                    activity.binding.closeLayout.visibility = View.GONE
                    activity.binding.backLayout.visibility = View.GONE
                    activity.binding.detailActions.visibility = View.GONE
                }
                if (playVideo) {
                    util.AppUtils.openInMicrosoftStream(
                        activity,
                        (dataRef.element as app.content4.ImageViewerModel).videoUrl
                    )
                }
            }
        }
    }
}
