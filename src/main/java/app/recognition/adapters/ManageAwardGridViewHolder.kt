/*
 * Holds the binding, context and award listener of one card-list row, plus a NominationsAdapter
 * field that starts null and is never set in this class.
 */
package app.recognition.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding2.CardListBinding
import awards.NominationsAdapter
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener

class ManageAwardGridViewHolder(val binding: CardListBinding, val context: Context,
                                val manageAwardListener: IManageAwardListener)
    : o1_2(binding.e) {

    var awardAdapter: NominationsAdapter? = null

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
