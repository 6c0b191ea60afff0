/*
 * Reacts to layout passes of several screens, with kind choosing the screen. The two award screens
 * show a bottom shadow when their scroll content overflows. The search screen places its container
 * relative to the list, and any other kind hands target to c_2.i. target must be the type its kind
 * expects or the cast throws. The listener never removes itself, so it runs on every global
 * layout.
 */
package app.recognition.hub

import android.view.ViewTreeObserver
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.recognition_hub.fragments.PersonalizeAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import external.sdk.pendo.io.tooltip.c_2

class LayoutHeightListener(
    val target: Any,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val fragment = target as PersonalizeAwardFragment
                // Viewport height minus content height: 800 - 1000 = -200 means content is cut
                // off, so the shadow shows. This branch only shows the shadow and never hides it.
                val heightAvailable =
                    fragment.binding!!.scroll.measuredHeight - fragment.binding!!.scroll.getChildAt(0).height
                if (heightAvailable < 0) UiHelper.showView(fragment.binding!!.shadowBottom)
            }
            1 -> {
                val fragment = target as RecognitionHubDetailsFragment
                val heightAvailable =
                    fragment.binding!!.scroll.measuredHeight - fragment.binding!!.scroll.getChildAt(0).height
                // Same test, but the shadow only appears during the give-award or
                // personalize-award flow.
                if (heightAvailable < 0 && (fragment.giveAwardFlow || fragment.personalizeAwardFlow)) UiHelper.showView(fragment.binding!!.shadowBottom)
            }
            2 -> {
                val fragment = target as AutoCompleteSearchFragment
                // Skips all placement while the fragment is detached, since the dimension lookups
                // need resources.
                if (fragment.context != null) {
                    // On tablets the scroll view's top padding is added to the list height.
                    fragment.mLastSearchLength =
                        if (AppUtils.isTabletDevice()) fragment.mBinding!!.list.measuredHeight + fragment.mBinding!!.scrollView.paddingTop else fragment.mBinding!!.list.measuredHeight
                    val padding: Int =
                        fragment.resources.getDimensionPixelSize(R.dimen.dp_85)
                    // If more than padding pixels remain between the list and mPendingCount, the
                    // container sits just under the list and view hides. With mPendingCount 1000,
                    // list 600 and padding 200, 400 > 200 takes this branch.
                    if (fragment.mPendingCount - fragment.mLastSearchLength > padding) {
                        fragment.mBinding!!.container.y =
                            fragment.mLastSearchLength + fragment.resources.getDimensionPixelSize(
                                R.dimen.dp_1,
                            ).toFloat()
                        UiHelper.hideView(fragment.mBinding!!.view)
                    } else {
                        // Otherwise the container is placed padding pixels above mPendingCount and
                        // view shows.
                        fragment.mBinding!!.container.y =
                            fragment.mPendingCount.toFloat() - padding.toFloat()
                        UiHelper.showView(fragment.mBinding!!.view)
                    }
                }
            }
            else -> c_2.i(target as c_2)
        }
    }
}
