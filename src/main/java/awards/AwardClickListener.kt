/*
 * Handles a tap on an award row and picks the action from kind. For kind 0 it reads the delegate
 * item's nominees. With more than one, it packs the award's fields and the nominees' people ids
 * into a Bundle and shows RecognitionPeopleListBottomSheetDialog through the host activity's
 * fragment manager. With exactly one, it opens that person's profile. Every other kind hands the
 * delegate item to the adapter's listener as a nominate-colleague click.
 */
package awards

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import navigation.ProfileNavigator
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog

class AwardClickListener(
    val adapter: NominationsAdapter,
    val delegateItem: DelegateItem,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val delegateItem = delegateItem
        val adapter = adapter

        when (kind) {
            0 -> {
                // A null nominee list is treated as empty, so with no nominees neither branch
                // below runs and the tap does nothing.
                val listItem = delegateItem.nominees ?: arrayListOf()
                val awardItem: AwardItem? = delegateItem.award
                val context = adapter.context
                // Several nominees open a list sheet; a single nominee opens the profile directly.
                if (listItem.size > 1) {
                    val userList = ArrayList<String>()
                    for (item in listItem) {
                        // Null nominees and missing ids become empty strings, so the list keeps
                        // one entry per nominee; three nominees with one null give three ids, one
                        // of them empty.
                        userList.add(item?.peopleId ?: "")
                    }
                    // Only the icon, name, description, id and default-icon flag come from the
                    // award, and a null award leaves those null too; every other field is blank or
                    // false.
                    val talteVan = TalteVan(
                        awardItem?.awardIcon,
                        awardItem?.awardName,
                        "",
                        "",
                        awardItem?.description,
                        awardItem?.id,
                        false,
                        awardItem?.isDefaultIcon,
                        "",
                        "",
                        "",
                        "",
                        false,
                        ""
                    )
                    val dialogFragment = RecognitionPeopleListBottomSheetDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("award_detail", talteVan)
                    bundle.putStringArrayList("data", userList)
                    dialogFragment.setArguments(bundle)
                    // The adapter's context must be an AppCompatActivity; any other context makes
                    // this cast throw ClassCastException.
                    val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                    dialogFragment.show(fragmentManager, "RecognitionPeopleListBottomSheetDialog")
                } else if (listItem.size == 1) {
                    // A single nominee with no people id opens the profile with an empty id.
                    ProfileNavigator.openProfile(context, listItem.get(0)?.peopleId ?: "")
                }
            }
            1 -> adapter.listener.clickOnNominateColleagueBtn(delegateItem)
            else -> adapter.listener.clickOnNominateColleagueBtn(delegateItem)
        }
    }
}
