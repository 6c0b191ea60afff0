/*
 * Receives RxJava events for a ProfileFragmentNew and applies one of three updates, chosen by the
 * action code fixed at construction. Action 0 binds an endorsement list, action 1 updates the
 * favorite button, and any other value switches the follow display. Every branch checks
 * fragment.isAdded first and does nothing otherwise. The item is cast to the type its branch
 * expects, so an event of another type throws ClassCastException, and a null item throws at the !!
 * when the fragment is added.
 */
package app.profile.listeners

import app.feed.model2.ItemsHolder
import app.feed.model2.SelectionState
import app.feed.model2.TitledFlag
import util.AppUtils
import com.simpplr.cb.arcfield.R
import endorse.model.Endorsement
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import io.reactivex.functions.Consumer

class ProfileFragmentConsumer(val fragment: ProfileFragmentNew, val action: Int) : Consumer<Any> {
    override fun accept(item: Any?) {
        when (action) {
            0 -> {
                val itemSelectionState = item as ItemsHolder?
                if (fragment.isAdded) {
                    fragment.bindEndorsements(itemSelectionState!!.items!! as MutableList<Endorsement>)
                }
            }
            1 -> {
                val selectionState = item as SelectionState?
                if (fragment.isAdded) {
                    // Only events whose id matches the profile this fragment shows are applied.
                    if (selectionState!!.id == fragment.profileId) {
                        if (selectionState.selected) {
                            // The tag records the current state alongside the background.
                            fragment.favoriteButton!!.tag = "enabled"
                            fragment.favoriteButton!!.setBackgroundResource(R.drawable.favourites_profile_selected)
                        } else {
                            fragment.favoriteButton!!.tag = "disabled"
                            AppUtils.tintGray1Icon(R.drawable.favourites_profile_unselected, fragment.context)
                            fragment.favoriteButton!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
                        }
                    }
                }
            }
            else -> {
                val titledFlag = item as TitledFlag?
                if (fragment.isAdded) {
                    // Follow events match on titleText compared with the profile id.
                    if (titledFlag!!.titleText == fragment.profileId) {
                        if (titledFlag.selectedFlag) {
                            fragment.showFollowState()
                        } else {
                            fragment.showFollowingState()
                        }
                    }
                }
            }
        }
    }
}
