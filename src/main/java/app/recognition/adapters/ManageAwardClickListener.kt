package app.recognition.adapters

import android.view.View

/**
 * "View all" on the manage-award card (its text or its icon; [position] tells them apart): opens
 * the full list of [items], the snapshot taken when the card was bound.
 */
class ManageAwardClickListener(
    val holder: ManageAwardViewHolder,
    val items: ArrayList<*>,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.manageAwardListener.showAllManageAward(items, 1)
    }
}
