/*
 * Handles clicks on a ProfileAwardFragment's award section, choosing what to open from a mode
 * fixed when the listener is built. One branch copies the profile's user info into a PeopleItem,
 * serializes it to JSON and starts the give-recognition activity with it. The other builds an
 * expanded ProfileAwardFragment from the source fragment's user result, ownership flag, title text
 * and award list, and pushes it onto the back stack.
 */
package app.fragment.callbacks

import android.content.Intent
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.recognition.ui.fragment.ProfileAwardFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.GiveRecognitionActivity
import json.JsonParser

class ProfileAwardClickListener(
    private val fragment: ProfileAwardFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Mode 0 opens the give-recognition screen; any other mode opens the full award list
        when (mode) {
            0 -> {
                // If the fragment has no user info result, an empty PeopleItem is still serialized
                // and sent.
                val peopleItem = PeopleItem()
                if (fragment.mergedUserResult.userInfoResult?.result != null) {
                    fragment.mergedUserResult.userInfoResult?.result?.let {
                        peopleItem.peopleId = it.peopleId
                        peopleItem.name = it.name
                        peopleItem.title = it.title
                        peopleItem.department = it.department
                        peopleItem.img = it.img
                        peopleItem.firstName = it.firstName
                        peopleItem.lastName = it.lastName
                        peopleItem.location = it.location
                        peopleItem.isFollowing = it.isFollowing
                    }
                }
                val intent = Intent(fragment.activity, GiveRecognitionActivity::class.java)
                intent.putExtra("isFromProfile", true)
                intent.putExtra("peopleItem", JsonParser().toJson(peopleItem))
                intent.putExtra("content_id", "me")
                intent.putExtra("mix_panel_source", "profile")
                // When the fragment is detached its activity is null, so nothing is launched.
                fragment.activity?.startActivity(intent)
            }
            else -> {
                val awardFragment =
                    ProfileAwardFragment(
                        mergedUserResult = fragment.mergedUserResult,
                        isOwnProfile = fragment.isOwnProfile,
                        isExpanded = true,
                        title = fragment.binding!!.descriptionText.text.toString(),
                        list = fragment.awardList
                    )
                // A null activity or fragment manager skips the transaction and the click does
                // nothing.
                fragment.activity?.supportFragmentManager?.run {
                    val transaction = beginTransaction()
                    // Add, not replace, keeps the current fragment underneath, and the back-stack
                    // entry lets Back remove the expanded list.
                    transaction.add(R.id.container_layout, awardFragment, null)
                    transaction.addToBackStack("ProfileAwardFragment")
                    transaction.commit()
                }
            }
        }
    }
}
