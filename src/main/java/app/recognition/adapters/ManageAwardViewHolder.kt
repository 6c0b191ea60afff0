package app.recognition.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import app.databinding4.ColorListBindingBase

/**
 * The context parameter is not stored; only binding and listener are kept.
 */
class ManageAwardViewHolder(
    val binding: ColorListBindingBase,
    context: Context,
    val manageAwardListener: IManageAwardListener)
    : o1_2(binding.e) {
    /** The award actions, under the name the hub's dashboard reads them by. */
    val listener: IManageAwardListener get() = manageAwardListener
}
