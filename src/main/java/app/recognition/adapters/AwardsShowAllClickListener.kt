/*
 * Handles a tap by casting the item list to RecognitionHubBaseModel entries and passing it, with
 * the value 1, to the holder's showAllManageAward, whatever the position. The cast itself checks
 * no elements.
 */
package app.recognition.adapters

import android.view.View
import com.oblalin.aurora.commons.model.recognition_hub.RecognitionHubBaseModel

class AwardsShowAllClickListener(
    val holder: ManageAwardViewHolder,
    val items: ArrayList<Any?>,
    val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(position){
            0 -> {
                holder.manageAwardListener.showAllManageAward(items as ArrayList<RecognitionHubBaseModel>, 1)
            }
            else -> {
                holder.manageAwardListener.showAllManageAward(items as ArrayList<RecognitionHubBaseModel>, 1)
            }
        }
    }
}
