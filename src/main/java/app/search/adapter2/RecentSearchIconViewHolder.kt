/*
 * Binds a recent-search row that shows an icon. The item, the Picasso loader and the click
 * callback go to the binding, and a placeholder drawable is chosen from the item's type. Site,
 * blog post, album, native video, page and question types each get their own drawable, loaded
 * through the context given at construction.
 */
package app.search.adapter2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecentSearchBinding
import graphics.DrawableTintUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.image3.DrawableUtils

class RecentSearchIconViewHolder internal constructor(private val binding: RecentSearchBinding, private val picasso: Picasso, private val context: Context, private val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.e) {
    fun bind(item: Recent_search) {
        this.binding.recentSearch = item
        this.binding.setImageLoader(picasso)
        this.binding.setItemClickListener(callback)
        // If the type is not one of the listed ones, the placeholder is cleared, so a recycled row
        // does not keep the placeholder it had before.
        val type = item.type.lowercase()
        if (type == "site".lowercase()) {
            this.binding.setPlaceholder(DrawableUtils.getDrawable(context, R.drawable.site_40x40))
        }else if (type == "BlogPost".lowercase() || type == "blog_post".lowercase()
        ) {
            this.binding.setPlaceholder(DrawableUtils.getDrawable(context, R.drawable.blog_40x40))
        } else if (type == "Album".lowercase()) {
            this.binding.setPlaceholder(DrawableUtils.getDrawable(context, R.drawable.album_40x40))
        } else if (type == "native_video".lowercase()) {
            this.binding.setPlaceholder(DrawableUtils.getDrawable(context, R.drawable.ic_zoom_profile_video))
        } else if (type == "Page".lowercase()) {
            this.binding.setPlaceholder(DrawableUtils.getDrawable(context, R.drawable.page_40x40))
        } else if (type == "Question".lowercase()) {
            val drawable =
                DrawableUtils.getDrawable(context, R.drawable.question_icon_with_padding_search)
            if (drawable != null) {
                // Of all the placeholders, only the question icon is tinted. It uses the black_60
                // color resolved from the context before it becomes the placeholder.
                val color = context.getColor(R.color.black_60)
                DrawableTintUtils.setTint(drawable, color)
                this.binding.setPlaceholder(drawable)
            }
        } else {
            this.binding.setPlaceholder(null)
        }
    }
}
