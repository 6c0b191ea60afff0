/*
 * Builds screen id strings for an activity from its name, its visible fragments and markers for
 * dialog or popup roots, and tests ids for those markers. calculateRegularScreenId drives the
 * work. It takes the activity name, refills the caller's fragment list by walking the fragment
 * managers depth first, and turns those entries into a sorted name set. It then appends the "_F_"
 * fragments part and the type suffix, and strips disallowed characters. The list passed in is
 * shared state: it is cleared and refilled on each successful call.
 */
package sdk.pendo.io.screen

import android.app.Activity
import android.view.ViewParent
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sdk.pendo.io.AppState
import sdk.pendo.io.identifiers.ScreenIdProvider
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.sdk.react.PlatformStateManager
import sdk.pendo.io.utilities.SetJoiner
import sdk.pendo.io.utilities.ViewDataHolder
import sdk.pendo.io.utilities.isValid
import java.util.ArrayList
import java.util.TreeSet

class ScreenManagerHelper {

    /**
     * @param viewParent The parent of the view passed to [isWithinScrollView].
     * With the goal of finding if the view is within a scrollable parent.
     * @return true if the view is within a NestedScrollView or a ScrollView, false otherwise.
     */
    private tailrec fun isWithinScrollView(viewParent: ViewParent?): Boolean {
        // Climbs the parent chain tail-recursively. The first ScrollView or NestedScrollView found
        // gives true, and reaching a null parent at the top gives false.
        return viewParent?.let {
            when (viewParent) {
                is NestedScrollView, is ScrollView -> true
                else -> isWithinScrollView(viewParent = viewParent.parent)
            }
        } ?: false
    }

    fun getDrawerScreenId(): String {
        return "__DRAWER__"
    }

    /**
     * A null activity returns currentScreenId unchanged and leaves fragmentsInfoList untouched.
     * Otherwise the list is overwritten with the current visible fragments, so callers reading it
     * afterwards see this call's result.
     */
    fun calculateRegularScreenId(fragmentsInfoList: ArrayList<FragmentInfo>, activity: Activity?, rootViewData: ViewDataHolder.RootViewData?, isOldScreenIdFormat: Boolean, currentScreenId: String): String {
        return activity?.let {
            val newScreenId = StringBuilder("")
            newScreenId.append(getActivityScreenName(activity))
            fragmentsInfoList.clear()
            fragmentsInfoList.addAll(collectAllVisibleFragmentsInfo(activity))
            newScreenId.append(buildFragmentsId(fragmentsNames = collectFragmentNames(fragmentsInfoList, isOldScreenIdFormat), isOldScreenIdFormat))
            // Without root view data the dialog and panel markers are simply left out; the id is
            // still built.
            rootViewData?.let {
                newScreenId.append(buildScreenTypeSuffix(isDialogType = rootViewData.isDialog, isPopupWindowType = rootViewData.isPopupWindow))
            } ?: PendoLogger.w("ScreenManagerHelper.calculateRegularScreenId -> root view is null")

            // remove all invalid chars
            invalidCharsRegex.replace(newScreenId, "")

        } ?: run {
            PendoLogger.w("ScreenManagerHelper.calculateRegularScreenId -> activity is null")

            // return the same screenId as before
            currentScreenId
        }
    }

    /**
     * An empty set yields "", so the id carries no "_F_" part at all. The old format joins names
     * with no separator, and the new one uses "|", which the invalid-character regex keeps.
     */
    fun buildFragmentsId(fragmentsNames: TreeSet<String>, isOldScreenIdFormat: Boolean): String {
        val newScreenId = StringBuilder("")
        if (fragmentsNames.isNotEmpty()) {
            newScreenId.append("_F_")

            // build the part of the fragments id
            val delimiter = if (isOldScreenIdFormat) {
                ""
            } else {
                "|"
            }
            newScreenId.append(SetJoiner.join(delimiter = delimiter, strSet = fragmentsNames))
        }
        return newScreenId.toString()
    }

    /**
     * A name reported by the platform state manager wins, and the current screen id is only the
     * fallback when it is null.
     */
    fun resolveScreenName(platformStateManager: PlatformStateManager, currentScreenId: String): String {
        return platformStateManager.getScreenName() ?: currentScreenId
    }

    /**
     * Both flags may be set, giving the dialog marker then the panel marker, each followed by its
     * own idSuffix. If neither is set, the result is "".
     */
    fun buildScreenTypeSuffix(isDialogType: Boolean, isPopupWindowType: Boolean): String {
        val newScreenId = StringBuilder("")
        if (isDialogType) {
            newScreenId.append("__DIALOG__" + ScreenIdProvider.idSuffix())
        }

        if (isPopupWindowType) {
            newScreenId.append("__PANEL__" + ScreenIdProvider.idSuffix())
        }
        return newScreenId.toString()
    }

    /**
     * Only FragmentActivity exposes a support fragment manager, so any other activity yields an
     * empty list and no fragments part in the id.
     */
    fun collectAllVisibleFragmentsInfo(activity: Activity): ArrayList<FragmentInfo> {
        val visibleFragmentsList = arrayListOf<FragmentInfo>()
        if (activity is FragmentActivity) {
            collectFragmentsInfoRecursive(activity.supportFragmentManager, visibleFragmentsList)
        } else {
            PendoLogger.d("ScreenManagerHelper.collectAllVisibleFragmentsInfo, activity is not FragmentActivity")
        }
        return visibleFragmentsList
    }

    /**
     * The old format keeps only top-level (level 0) fragments. The TreeSet sorts and
     * de-duplicates, so two instances of one class count once and the order never depends on the
     * fragment manager's order.
     */
    fun collectFragmentNames(fragmentsInfoList: ArrayList<FragmentInfo>, isOldScreenIdFormat: Boolean): TreeSet<String> {
        val fragmentsNames = TreeSet<String>()
        for (fragmentInfo in fragmentsInfoList) {
            if (!isOldScreenIdFormat || fragmentInfo.fragmentLevel == 0) {
                fragmentsNames.add(fragmentInfo.fragmentName)
            }
        }
        return fragmentsNames
    }

    /**
     * Depth first: each accepted fragment is added before its children, which get hierarchyLevel +
     * 1. A fragment that is invalid or sits inside a scroll view is skipped together with its
     * whole child subtree.
     */
    fun collectFragmentsInfoRecursive(fragmentManager: FragmentManager?, visibleFragmentsList: ArrayList<FragmentInfo>, hierarchyLevel: Int = 0) {
        fragmentManager?.let {
            // Iterates over a toList copy rather than the manager's own list.
            for (fragment: Fragment in fragmentManager.fragments.toList()) {
                val isWithinScrollView = if (ScreenManager.shouldSkipScrollableFragments()) {
                    isWithinScrollView(fragment.view?.parent)
                } else {
                    false
                }
                // Collect only valid fragments that are not within a scroll view
                if (fragment.isValid() && !isWithinScrollView) {
                    // Uses -1 when the fragment has no view.
                    val viewHashCode = fragment.view?.hashCode() ?: -1
                    visibleFragmentsList.add(
                        FragmentInfo(
                            fragmentName = fragment.javaClass.simpleName,
                            fragmentLevel = hierarchyLevel,
                            rootViewHashCode = viewHashCode
                        )
                    )
                    collectFragmentsInfoRecursive(
                        fragmentManager = fragment.childFragmentManager,
                        visibleFragmentsList = visibleFragmentsList,
                        hierarchyLevel = hierarchyLevel + 1
                    )
                }
            }
        } ?: run {
            PendoLogger.e("ScreenManagerHelper.allActivityFragmentsInfo, fragment manager is null")
        }
    }

    /**
     * A plain substring test, so any id containing the dialog marker anywhere matches.
     */
    fun isDialogScreenId(currentScreenId: String) = currentScreenId.contains("__DIALOG__")

    /**
     * For Xamarin apps the current screen's id from AppState is used instead of the activity class
     * name.
     */
    fun getActivityScreenName(activity: Activity): String {
        return if (PlatformStateManager.isXamarinApp()) {
            StringBuilder(AppState.getCurrentScreen().getScreenId())
        } else {
            StringBuilder(activity.javaClass.simpleName)
        }.toString()
    }

    fun isPanelScreenId(currentScreenId: String): Boolean = currentScreenId.contains("__PANEL__")

    companion object {
        // Allows digits, ASCII letters, underscore and the "|" fragment delimiter.
        private val invalidCharsRegex = Regex("[^\\dA-Za-z0-9_|]")
    }
}
