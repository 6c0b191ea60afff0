/*
 * Shows, hides or toggles the image viewer's overlay controls when they are clicked. Each instance
 * holds one action code fixed at construction, and onClick branches on it. The back and close
 * codes both call the activity's onBackPressed. Any other code shows or hides the overlay by
 * reading and writing the activity's binding, intent extras and view model directly.
 */
package app.album.ui2

import android.content.res.Configuration
import android.view.View
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import util.DrawableUtils

/**
 * Unified click listener for view click actions
 */
class LanleTecClickListener(
    val activity: LanleTecActivity,
    val action: Int
) : View.OnClickListener {

    /**
     * These are the action codes passed to the constructor. ACTION_TOOLBAR has no branch of its
     * own, so it reaches the toggle logic through the else branch.
     */
    companion object {
        const val ACTION_BACK = 0
        const val ACTION_CLOSE = 1
        const val ACTION_TOOLBAR = 2
    }

    override fun onClick(v: View) {
        when(action) {
            ACTION_BACK -> activity.onBackPressed()
            ACTION_CLOSE -> activity.onBackPressed()
            // ACTION_TOOLBAR and any other value toggle the overlay controls
            else -> {
                // In landscape, when isTablet returns false, the overlay is always hidden instead
                // of toggled. Otherwise closeLayout's current visibility serves as the on/off
                // state for the whole overlay: if it is not VISIBLE, everything is shown, and if
                // it is, everything is hidden.
                if (!(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !DrawableUtils.isTablet(
                        activity.getResources()
                    ))
                ) {
                    val visibility: Int
                    if (activity.binding.closeLayout.getVisibility() != View.VISIBLE) {
                        visibility = View.VISIBLE
                        activity.binding.closeLayout.setVisibility(visibility)
                        // When the intent asks for approve/reject, userLayout follows the
                        // isApproved extra, and a missing extra counts as false, which hides it.
                        // Without that request, userLayout is shown only once isFirstLoad is false
                        // and is never hidden here.
                        if (activity.getIntent() != null && activity.getIntent()
                                .getBooleanExtra("toShowApproveReject", false)
                        ) {
                            if (activity.getIntent().getBooleanExtra("isApproved", false)) {
                                activity.binding.userLayout.setVisibility(View.VISIBLE)

                            } else {
                                activity.binding.userLayout.setVisibility(View.GONE)
                            }
                        } else {
                            if (!activity.viewModel.isFirstLoad) {
                                activity.binding.userLayout.setVisibility(View.VISIBLE)

                            }
                        }

                        activity.binding.backLayout.setVisibility(View.VISIBLE)
                        activity.binding.detailActions.setVisibility(View.VISIBLE)
                    } else {
                        // Hiding leaves userLayout untouched, so it keeps whatever visibility the
                        // last show step gave it.
                        activity.binding.closeLayout.setVisibility(View.GONE)
                        activity.binding.backLayout.setVisibility(View.GONE)
                        activity.binding.detailActions.setVisibility(View.GONE)
                    }
                } else {
                    activity.binding.closeLayout.setVisibility(View.GONE)
                    activity.binding.backLayout.setVisibility(View.GONE)
                    activity.binding.detailActions.setVisibility(View.GONE)
                }
            }
        }
    }
}
