/*
 * Handles a click on a profile award view and picks its action from the switch value fixed at
 * construction. With 0, it copies the profile user's fields into a PeopleItem, serializes the item
 * to JSON and starts the give-recognition activity with extras that mark the profile as the
 * source. With any other value, it builds a new ProfileAwardFragment from the same merged result,
 * the current-user flag, the header text and the fragment's list. It then adds that fragment over
 * the container layout and puts it on the back stack. Both paths read the passed fragment's state
 * at the moment of the click.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.recognition.ui.fragment.ProfileAwardFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import json.JsonParser

class ProfileAwardClickListener(val fragment: ProfileAwardFragment, val switchValue: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (switchValue) {
            // Opens the give-recognition screen for the profile's user
            0 -> {

                // If the user info or its result is null, this item keeps its default field values
                // and is still sent to the next screen.
                val recognitionReceiverUser = PeopleItem()

                fragment.mergedUserResult.userInfoResult?.let {
                    it.result?.let { result ->
                        recognitionReceiverUser.peopleId = result.peopleId
                        recognitionReceiverUser.sfUserId = result.sfUserId
                        recognitionReceiverUser.name = result.name
                        recognitionReceiverUser.title = result.title
                        recognitionReceiverUser.department = result.department
                        recognitionReceiverUser.img = result.img
                        recognitionReceiverUser.location = result.location
                        recognitionReceiverUser.isFollowing = result.isFollowing
                        recognitionReceiverUser.locationId = result.locationId
                        recognitionReceiverUser.departmentId = result.departmentId
                    }
                }

                Intent(
                    fragment.activity,
                    GiveRecognitionActivity::class.java
                ).let { recognationActvity ->
                    recognationActvity.putExtra("isFromProfile", true)
                    // The receiver is passed as a JSON string produced by JsonParser, not as a
                    // parcelable or as separate extras.
                    recognationActvity.putExtra(
                        "peopleItem",
                        JsonParser().toJson(
                            recognitionReceiverUser
                        )
                    )
                    // Every click on this path sends the same fixed content id "me" and the source
                    // label "profile".
                    recognationActvity.putExtra("content_id", "me")
                    recognationActvity.putExtra(
                        "mix_panel_source",
                        "profile"
                    )
                    fragment.activity?.startActivity(recognationActvity)
                }
            }
            // Opens the full award list on top of the current screen
            else -> {
                // The header text currently shown in the fragment's binding becomes the title of
                // the new fragment.
                val title = fragment.binding!!.bodyText.text.toString()
                val profileAwardFragment =
                    fragment.mergedUserResult?.let {
                        ProfileAwardFragment(
                            it,
                            fragment.isCurrentUser,
                            true,
                            title,
                            fragment.list
                        )
                    }
                // The new fragment is skipped only when mergedUserResult is null.
                if (profileAwardFragment != null) {
                    fragment.activity?.let {
                        // The fragment is added rather than replaced, so the current fragment
                        // stays underneath, and addToBackStack lets back navigation remove the
                        // added one.
                        it.supportFragmentManager?.beginTransaction()?.apply {
                            add(
                                R.id.container_layout,
                                profileAwardFragment
                            )
                            addToBackStack("ProfileAwardFragment")
                            commit()
                        }
                    }
                }
            }
        }
    }
}
