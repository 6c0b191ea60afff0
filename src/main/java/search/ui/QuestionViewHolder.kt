/*
 * Binds a question result row. bind passes the item, the Picasso instance and the listener to the
 * data binding, then sets a tinted placeholder icon. Last, it hands the title and subtitle views
 * to a_2.v together with the answer and site details.
 */
package search.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileImageBinding
import app.image3.DrawableUtils
import app.events3.TopData
import app.graphics.DrawableTintUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import retrofit2.a_2

class QuestionViewHolder(val binding: ProfileImageBinding,
                         val picasso: Picasso,
                         val callback: IRecyclerViewClickListener<*>,
                         val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TopData) {
        binding.palette = item
        binding.imageRequest = picasso
        binding.clickListener = callback
        binding.selected = true
        // If the drawable cannot be loaded, the placeholder keeps whatever value the binding
        // already held, which may come from a recycled row.
        val drawable = DrawableUtils.getDrawable(context, R.drawable.question_icon_with_padding)
        drawable?.let {
            DrawableTintUtils.setTint(it, context.getColor(R.color.black_60))
            binding.placeholder = it
        }
        val titleView = binding.titleView
        val subTitleView = binding.subtitleView
        // Null fields become false, 0 or an empty string before the call; isDuplicate is passed
        // unchanged.
        a_2.v(
                titleView, subTitleView,
                item.hasApprovedAnswer ?: false,
                item.answerCount ?: 0,
                item.siteId ?: "",
                item.sitename ?: "",
                binding.root.context, item.isDuplicate
        )
    }

}
