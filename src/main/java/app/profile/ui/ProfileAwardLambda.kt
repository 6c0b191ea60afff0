/*
 * Callback object whose caseIndex picks the job. As a one-argument function, caseIndex 0 takes a
 * list and shows a ProfileAwardFragment inside the profile. Every other value takes a FlagSet and
 * tells the NavigationDrawerActivity about it through handleFlags. invoke always returns Unit, so
 * callers get no result.
 */
package app.profile.ui

import app.common.CommonUtils
import app.core.ads.FlagSet
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.recognition.ui.fragment.ProfileAwardFragment
import kotlin.jvm.internal.Lambda

class ProfileAwardLambda(val profileFragment: ProfileFragmentNew, val caseIndex: Int)  : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Only does something while the fragment is added, since activity is null otherwise.
     */
    fun handleFlags(flags: FlagSet) {
        when(caseIndex) {
            1 -> {
                if (profileFragment.isAdded) {
                    // Checks run in order, so only the first true flag counts. With isEnabled and
                    // isChecked both true, only onFlagEnabled() is called. onFlagSet() runs when
                    // isChecked or isSelected is true without isEnabled.
                    if (flags.isEnabled) {
                        (profileFragment.activity as NavigationDrawerActivity?)!!.onFlagEnabled()
                    } else if (flags.isChecked) {
                        (profileFragment.activity as NavigationDrawerActivity?)!!.onFlagSet()
                    } else if (flags.isSelected) {
                        (profileFragment.activity as NavigationDrawerActivity?)!!.onFlagSet()
                    }
                }
            }
            else -> {
                // Hides the survey alert only when the flag is checked; otherwise the alert is
                // left as it is.
                if (profileFragment.isAdded && flags.isChecked) {
                    val navigationDrawerActivity =
                        profileFragment.activity as NavigationDrawerActivity
                    navigationDrawerActivity.updateSurveyAlertVisibility(false)
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        when(caseIndex) {
            0 -> {
                // The list is passed unchanged to ProfileAwardFragment; its elements are never
                // read here.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                var profileAwardFragment: ProfileAwardFragment? = null
                val homeApiResult: HomeResult? = profileFragment.mergedResult
                val mIsSelf = profileFragment.isSelf
                // Without a mergedResult no fragment is built and nothing is added.
                if (homeApiResult != null) profileAwardFragment = ProfileAwardFragment(
                    homeApiResult,
                    mIsSelf,
                    false,
                    "",
                    list
                )
                if (profileAwardFragment != null) {
                    val childFragmentManager = profileFragment.childFragmentManager
                    val beginTransaction =
                        CommonUtils.beginTransaction(childFragmentManager, childFragmentManager)
                    beginTransaction.add(
                        R.id.fragment_container_layout,
                        profileAwardFragment
                    )
                    beginTransaction.commit()
                }
            }
            1 -> handleFlags(value as FlagSet)
            else -> handleFlags(value as FlagSet)
        }
        // Every branch falls through to this Unit.
        return  Unit
    }
}
