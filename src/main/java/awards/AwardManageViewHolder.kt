/*
 * Wraps an award item's data binding in a RecyclerView view holder, and keeps the manage-award
 * listener and a context beside it for the code that fills that row.
 */
package awards

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding4.AwardItemBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener

    class AwardManageViewHolder(
        val binding: AwardItemBinding,
        val awardListener: IManageAwardListener,
        val context: Context,
        picasso: Picasso?,
        parent: ViewGroup
    ) : o1_2(binding.e)
