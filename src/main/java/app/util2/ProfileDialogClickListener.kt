/*
 * Handles taps in a profile bottom sheet in one of two modes, set by which constructor was used.
 * Mode 0 copies the profiled person's details into a people item, serializes it as JSON and opens
 * the recognition screen. The other mode builds an expertise fragment from the person's id and
 * endorsement list and pushes it onto the back stack. Both modes dismiss the sheet before
 * navigating and read only the profile data given at construction.
 */
package app.util2

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import app.json.JsonParser
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.GiveRecognitionActivity

class ProfileDialogClickListener : View.OnClickListener {
    private var profileData: HomeResult? = null
    private var bottomSheet: AlertsBottomSheet? = null
    private var activity: FragmentActivity? = null
    private val mode: Int

    /**
     * Recognition mode. profileData may be null, in which case an empty people item is sent.
     */
    constructor(
        profileData: HomeResult?, bottomSheet: AlertsBottomSheet,
        activity: FragmentActivity
    ) : super() {
        this.mode = 0
        this.profileData = profileData
        this.bottomSheet = bottomSheet
        this.activity = activity
    }

    /**
     * Expertise mode. The parameter order, swapped from the recognition constructor, is what
     * selects it.
     */
    constructor(
        bottomSheet: AlertsBottomSheet, profileData: HomeResult?,
        activity: FragmentActivity
    ) : super() {
        this.mode = 1

        this.bottomSheet = bottomSheet
        this.profileData = profileData
        this.activity = activity
    }

    override fun onClick(v: View) {
        // 0: give recognition to the profile's person, otherwise show the endorsed expertise
        when(mode){
            0->{
                val peopleItem = PeopleItem()
                // Fields are copied only when the whole chain down to result is present. Otherwise
                // the item keeps its defaults and the screen still opens.
                if (profileData != null) {
                    if (profileData!!.userInfoResult != null) {
                        if (profileData!!.userInfoResult!!.result != null) {
                            peopleItem.peopleId = profileData!!.userInfoResult!!.result!!.peopleId
                            peopleItem.firstName = profileData!!.userInfoResult!!.result!!.firstName
                            peopleItem.lastName = profileData!!.userInfoResult!!.result!!.lastName
                            peopleItem.title = profileData!!.userInfoResult!!.result!!.title
                            peopleItem.department =
                                profileData!!.userInfoResult!!.result!!.department
                            peopleItem.img =
                                profileData!!.userInfoResult!!.result!!.profileImageUrlOriginal
                            peopleItem.location = profileData!!.userInfoResult!!.result!!.location
                            peopleItem.isFollowing = profileData!!.userInfoResult!!.result!!.isFollowing
                        }
                    }
                }

                bottomSheet!!.dismiss()
                val giveRecognition = Intent(activity, GiveRecognitionActivity::class.java)
                // These extras mark the launch as coming from the profile. They carry the person
                // as JSON and set content_id to me.
                giveRecognition.putExtra("isFromProfile", true)
                giveRecognition.putExtra("peopleItem", JsonParser().toJson(peopleItem))
                giveRecognition.putExtra("content_id", "me")
                giveRecognition.putExtra("mix_panel_source", "profile")
                activity!!.startActivity(giveRecognition)
            }
            else->{
                bottomSheet!!.dismiss()
                var profileExpertiseFragment: ProfileExpertiseFragment? = null
                // Either value is null when any link in its chain is missing, and then no fragment
                // is created.
                val userId = profileData?.userInfoResult?.result?.peopleId
                val endorsedExpertiseList = profileData?.userEndrosementResult?.result?.listOfItems

                if (userId != null &&
                    endorsedExpertiseList != null
                ) {
                    profileExpertiseFragment =
                        ProfileExpertiseFragment.newInstance(userId, endorsedExpertiseList)
                }

                // When no fragment was made, the tap only closes the sheet.
                if (profileExpertiseFragment != null) {
                    val fm = activity!!.supportFragmentManager
                    val ft = fm.beginTransaction()
                    // The fragment is added over the current content in container_layout rather
                    // than replacing it. It is recorded on the back stack, so back removes it
                    // again.
                    ft.add(R.id.container_layout, profileExpertiseFragment!!)
                    ft.addToBackStack("profilepublishedContent")
                    ft.commit()
                }
            }
        }

    }
}
