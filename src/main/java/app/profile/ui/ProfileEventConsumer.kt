/*
 * Dispatches Rx results to the profile fragment by ktype: 0 binds an endorsement list, 1 updates
 * the favorite button, 2 restyles the follow button, and any other value handles an activity
 * result. Every branch checks fragment.isAdded first, so a result that arrives while the fragment
 * is not added is dropped.
 */
package app.profile.ui

import app.models.ActivityResultData
import app.models.ItemList
import app.models.TitledToggle
import app.models.UrlState
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import endorse.model.Endorsement
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import io.reactivex.functions.Consumer

class ProfileEventConsumer(
    @JvmField val fragment: ProfileFragmentNew,
    @JvmField val ktype: Int
) : Consumer<@JvmSuppressWildcards Any?> {
    override fun accept(result: Any?) {
        when (ktype) {
            0 -> {
                val list = result as ItemList?
                if (fragment.isAdded) {
                    // The cast assumes items holds Endorsement objects; a null list or null items
                    // throws here.
                    fragment.bindEndorsements(list!!.items!! as MutableList<Endorsement>)
                }
            }

            1 -> {
                val toggle = result as TitledToggle?
                if (!fragment.isAdded) return
                // Events for another profile are ignored, and the tag keeps "enabled" or
                // "disabled" in step with the background.
                if (toggle!!.title == fragment.profileId) {
                    if (toggle.selected) {
                        fragment.favoriteButton!!.tag = "enabled"
                        fragment.favoriteButton!!.setBackgroundResource(R.drawable.favourites_profile_selected)
                    } else {
                        fragment.favoriteButton!!.tag = "disabled"
                        AppUtils.tintDrawableSystemGrey1(
                            R.drawable.favourites_profile_unselected,
                            fragment.context
                        )
                        fragment.favoriteButton!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                }
            }

            2 -> {
                val data = result as UrlState?
                if (!fragment.isAdded) return
                // The url is matched against profileId, so UrlState events for other profiles
                // leave the button alone.
                if (data!!.url == fragment.profileId) {
                    if (data.loaded) {
                        fragment.styleFollowButton()
                    } else {
                        fragment.styleFollowingButton()
                    }
                }
            }

            else -> {
                val rawEvent = result as ActivityResultData?
                if (!fragment.isAdded) return
                // A handled result passes its non-null action to updateAboutText; otherwise its
                // request code, result code and data are replayed through onActivityResult.
                if (rawEvent!!.handled) {
                    fragment.updateAboutText(rawEvent.action!!)
                } else {
                    fragment.onActivityResult(
                        rawEvent.requestCode,
                        rawEvent.resultCode,
                        rawEvent.data
                    )
                }
            }
        }
    }
}
