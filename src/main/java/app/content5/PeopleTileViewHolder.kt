/*
 * Binds a HomeTileModel into a people tile. It fills a default title when the title is blank, then
 * pushes the title, model, listener and member count into the binding. It then draws up to eight
 * overlapping circular avatars into the binding's list container. Each avatar is a grey bordered
 * circle followed by the picture loaded through Picasso, and each one sits further right by 80% of
 * the avatar size. The model is changed along the way: its title and tileType are written back to
 * it.
 */
package app.content5

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SiteItemBinding3
import app.home.model2.HomeTileModel
import app.image2.ViewUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.CircleImageView
import base.AppContext
import util.DrawableUtils
import java.util.Locale

class PeopleTileViewHolder(val binding: SiteItemBinding3, val callback: IRecyclerViewClickListener<*>, val picasso: Picasso?, val context: Context) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HomeTileModel) {
        // Only a blank title is replaced, and the result is stored on the model. For site_members,
        // typeOfPeopleData values other than 4, 5 or 6 leave the title blank.
        if (item.title.isBlank()) {
            if (item.variant == "site_members") {
                when (item.typeOfPeopleData) {
                    4 -> item.title = binding.root.context.getString(R.string.site_tile_title_site_followers)
                    5 -> item.title = binding.root.context.getString(R.string.site_tile_title_site_members)
                    // Lowercasing uses Locale.ROOT, so the joined title does not depend on the
                    // device locale; the string ends with a trailing space.
                    6 ->
                        item.title = binding.root.context.getString(R.string.site_tile_title_site_members) + " & " + binding.root.context.getString(R.string.site_about_followers).lowercase(Locale.ROOT) + " "
                }
            } else if (item.variant == "site_managers") {
                item.title = binding.root.context.getString(R.string.site_manager)
            } else {
                item.title = binding.root.context.getString(R.string.common_people)
            }
        }
        binding.setTitle(item.title)
        binding.setSelection(item)
        binding.setClickListener(callback)
        val peopleList = item.items
        binding.setMemberCount(peopleList?.size ?: 0)
        // Both the binding position and the model's tileType are fixed at 8 for this tile.
        binding.setPosition(8)
        item.tileType = 8

        val linearLayout: ViewGroup = binding.list

        peopleList?.let {
            // The container is cleared only for a non-null list; a null list leaves its children
            // as they were.
            linearLayout.removeAllViews()
            // At most 8 avatars are shown; 8 or more people shrink them from 55 to 50 dp, e.g. 3
            // people give three 55 dp avatars and 10 people give eight 50 dp ones.
            val count = if (peopleList.size <= 8) peopleList.size else 8
            val profileSize: Float = if (peopleList.size >= 8) {
                50f
            } else {
                55f
            }
            val list = peopleList.subList(0, count)
            // Avatars are added from the highest index down, and later children draw over earlier
            // ones, so the first person ends up on top.
            for (i in list.size - 1 downTo 0) {
                // This is an unchecked cast, so any entry that is not a PeopleListItemEntity
                // throws ClassCastException.
                val peopleListItemEntity = list.get(i) as PeopleListItemEntity
                val iv = CircleImageView(AppContext.context)
                var url: String? = peopleListItemEntity.img
                // The !! throws when picasso is null and the list is non-empty.
                ViewUtils.loadGreyPlaceholder(url, iv, picasso!!, context)
                val dim = ViewUtils.dpToPx(profileSize)
                val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(dim, dim)
                // The offset step is dim - dim/5 using integer division, e.g. dim 150 px gives a
                // step of 120, placing index 7 at 840.
                params.setMargins(i * (dim - dim / 5), 0, 0, 0)
                iv.setLayoutParams(params)
                iv.setBorderColor(ContextCompat.getColor(context, R.color.white))
                iv.setBorderWidth(ViewUtils.dpToPx(4f))

                // Bordered circle added behind the profile picture
                val iv1 = CircleImageView(AppContext.context)
                // The border circle shares the avatar's params object, so both sit at the same
                // spot, and it is added first so the picture draws over it.
                iv1.setLayoutParams(params)
                iv1.setBorderColor(ContextCompat.getColor(context, R.color.systemgrey6))
                iv1.setBorderWidth(ViewUtils.dpToPx(4f))
                iv1.setBackground(DrawableUtils.getDrawable(context, R.drawable.profile_pic_border))
                linearLayout.addView(iv1)
                linearLayout.addView(iv)

                // Index 0 is the final iteration, so this return simply ends bind after the first
                // avatar is placed.
                if (i == 0) {
                    return
                }

                // Index 7 exists only when eight avatars are shown. Because it runs first in the
                // descending loop, the "more" circle is added right after that avatar and covers
                // it.
                if (i == 7 && peopleList.size >= 8) {
                    val relativeLayout = RelativeLayout(AppContext.context).apply {
                        val imageView = ImageView(AppContext.context)
                        params.setMargins(i * (dim - dim / 5), 0, 0, 0)
                        imageView.setBackgroundResource(R.drawable.more_attendies)
                        imageView.setScaleType(ImageView.ScaleType.CENTER)
                        gravity = Gravity.CENTER
                        layoutParams = params
                        background = DrawableUtils.getDrawable(context, R.drawable.relativelayoutcircle)
                        addView(imageView)
                    }

                    // Set the layout parameters for the linear layout
                    LinearLayout(AppContext.context).apply { setLayoutParams(params) }
                    linearLayout.addView(relativeLayout)
                }
            }
        }
    }
}
