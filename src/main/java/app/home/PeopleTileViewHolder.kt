/*
 * Fills a people tile. It first picks a default title when the model's title is blank, then pushes
 * the label, model, callback and counts into the binding. Finally it rebuilds the container with
 * up to eight overlapping circular avatars, loaded through Picasso with a grey placeholder. When
 * there are eight or more people, an extra marker view is stacked on the eighth position.
 */
package app.home

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.databinding2.ListItemBinding4
import app.home.model.HomeTileModel
import app.image2.ViewUtils
import util.DrawableUtils
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import java.util.Locale

class PeopleTileViewHolder(
    val binding: ListItemBinding4,
    val callback: IRecyclerViewClickListener<*>,
    private val picasso: Picasso?,
    private val context: Context
) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bindPeopleTile(item: HomeTileModel) {
        // A title is filled in only when blank, and it is written back to the model, so later
        // binds keep it. For site_members, typeOfPeopleData 4 and 5 each pick one string. Value 6
        // joins the members string, " & ", the lowercased followers string and a trailing space.
        // Any other value leaves the title blank.
        if (item.title.isBlank()) {
            if (item.variant == "site_members") {
                when (item.typeOfPeopleData) {
                    4 -> item.title =
                        binding.root.context.getString(R.string.site_tile_title_site_followers)
                    5 -> item.title =
                        binding.root.context.getString(R.string.site_tile_title_site_members)
                    6 -> {
                        val siteMembers = binding.root.context.getString(R.string.site_tile_title_site_members)
                        val siteFollowers =
                            binding.root.context.getString(R.string.site_about_followers).lowercase(Locale.ROOT)
                        item.title = "${siteMembers} & ${siteFollowers} "
                    }
                }
            } else if( item.variant == "site_managers"){
                item.title = binding.root.context.getString(R.string.site_manager)
            } else {
                item.title = binding.root.context.getString(R.string.common_people)
            }
        }
        binding.setLabel(item.title)
        binding.setFilter(item)
        binding.setItemClickListener(callback)
        // The item count, or 0 when items is null, is passed as the selected index.
        binding.setSelectedIndex(item.items?.size ?: 0)
        // At most 8 people avatars are shown in the tile
        binding.setMaxCount(8)
        // Binding sets the model's tileType to 8 as a side effect.
        item.tileType = 8
        val container = binding.container
        val peopleItems = item.items
        // When items is null the container is not cleared, so views from a previous bind stay in
        // place.
        if (peopleItems != null) {

            container.removeAllViews()
            // i starts at the number of avatars drawn, at most 8. Lists of 8 or more people use
            // the smaller 50 dp size.
            var i: Int = if (peopleItems.size > 8) 8 else peopleItems.size
            val sizeInDp: Float = if (peopleItems.size >= 8) 50f else 55f
            // The first i items are walked in reverse, and i is decremented before use, so the
            // first person gets index 0 and zero margin. Views added later draw over earlier ones
            // in a FrameLayout, so the first person ends up on top.
            for (bean in peopleItems.subList(0, i).asReversed()) {
                i -= 1
                val person = bean as PeopleListItemEntity
                val circleImageView = CircleImageView(AppContext.instance)
                ViewUtils.loadGreyPlaceholder(
                    person.img,
                    circleImageView,
                    picasso ?: Picasso.get(),
                    context
                )
                val size: Int = AppUtils.densityScaleDp(sizeInDp)
                val layoutParams = FrameLayout.LayoutParams(size, size)
                // Each step shifts by four fifths of the avatar, so neighbours overlap by one
                // fifth. Example: a 150 px avatar moves 120 px per index, which puts index 3 at
                // 360 px.
                val margin = i * (size - size / 5)
                layoutParams.setMargins(margin, 0, 0, 0)
                circleImageView.layoutParams = layoutParams
                circleImageView.borderColor =
                    ContextCompat.getColor(context, R.color.white)
                circleImageView.borderWidth = AppUtils.densityScaleDp(4f)
                // A second circle with the grey border and the profile_pic_border background
                // shares the same layout params. It is added first, so it sits under the photo.
                val borderCircleImageView = CircleImageView(AppContext.instance)
                borderCircleImageView.layoutParams = layoutParams
                borderCircleImageView.borderColor = ContextCompat.getColor(context, R.color.systemgrey6)
                borderCircleImageView.borderWidth = AppUtils.densityScaleDp(4f)
                borderCircleImageView.background =
                    DrawableUtils.getDrawable(context, R.drawable.profile_pic_border)
                container.addView(borderCircleImageView)
                container.addView(circleImageView)
                // The loop stops after the first person. The marker is built only on the first
                // pass when there are at least 8 people, that is at index 7. It is added after
                // that avatar, so it covers the eighth position.
                if (i == 0) break else if (i != 7 || peopleItems.size < 8) continue
                val relativeLayout = RelativeLayout(AppContext.instance)
                val imageViewFixedWidth = ImageView(AppContext.instance)
                layoutParams.setMargins(margin, 0, 0, 0)
                imageViewFixedWidth.setBackgroundResource(R.drawable.more_attendies)
                imageViewFixedWidth.scaleType = ImageView.ScaleType.CENTER
                relativeLayout.gravity = Gravity.CENTER
                relativeLayout.layoutParams = layoutParams
                relativeLayout.background =
                    DrawableUtils.getDrawable(context, R.drawable.relativelayoutcircle)
                relativeLayout.addView(imageViewFixedWidth)
                val linearLayout2 = LinearLayout(AppContext.instance)
                linearLayout2.layoutParams = layoutParams
                container.addView(relativeLayout)
            }
        }
    }
}
