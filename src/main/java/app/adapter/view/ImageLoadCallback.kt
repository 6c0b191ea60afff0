/*
 * Applies the UI changes that follow a Picasso image load for several screens, chosen by an
 * integer kind set at construction. target and payload are untyped, and each branch casts them to
 * the types its kind expects. A caller must therefore pair kind, target and payload correctly, or
 * the cast throws ClassCastException when Picasso calls back. onSuccess acts for kinds 0, 1, 7 and
 * 8 and does nothing for the rest, while onError covers kinds 0 to 8 and sends every other kind to
 * the file-preview branch.
 */
package app.adapter.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselAdapter
import app.image2.ViewUtils as DisplayUtils
import app.feed.model.FeedItem
import contentmodel2.ExternalLink
import app.questions.filter.SortFilterHolder
import app.image3.DrawableUtils
import adapter2.AppViewHolder as LauncherAppViewHolder
import adapter2.AppsAdapter as LauncherAppsAdapter
import app.launchpad3.AppViewHolder as AppTileViewHolder
import sitefiles.SiteFileViewHolder as FilePreviewViewHolder
import awards.AwardListViewHolder as ThumbnailCardViewHolder
import awards.ListItemViewHolder as ThumbnailViewHolder
import app.util.AppUtils
import extensions.hide
import extensions.show
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Callback
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems

class ImageLoadCallback : Callback {
    // Selects which kind of target and payload this callback updates.
    val kind: Int
    /**
     * The holder, view or model the result is applied to; each branch casts it for its kind.
     */
    val target: Any
    /**
     * Extra data for the branch, such as an adapter or fragment, a fallback Drawable, or a model
     * that supplies text.
     */
    val payload: Any

    /**
     * Takes target before payload and accepts only a ViewHolder as target; Kotlin picks this
     * overload whenever the second argument is a ViewHolder, as in AppsAdapter's kind 0 call.
     */
    constructor(kind: Int, target: RecyclerView.ViewHolder, payload: Any) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Takes payload before target, both of any type; passing the two in the wrong order swaps the
     * fields, and the casts in the callbacks then fail.
     */
    constructor(kind: Int, payload: Any, target: Any) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    override fun onSuccess() {
        when (kind) {
            0 -> {
                val holder: AppViewHolder = target as AppViewHolder
                holder.binding.appImage.visibility = View.VISIBLE
                val parent: AppsAdapter = payload as AppsAdapter
                val appBinding1 = holder.binding
                // The image grows to the full cell height with 15dp on every side, replacing the
                // bind-time height of cellHeight minus 30dp and zero margins; a 120px cell gets a
                // 120px-tall image.
                appBinding1.appImage.layoutParams.height = parent.viewModel.cellHeight
                (appBinding1.appImage.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    AppUtils.densityScaleInt(15.0f)
                (appBinding1.appImage.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                    AppUtils.densityScaleInt(15.0f)
                (appBinding1.appImage.layoutParams as RelativeLayout.LayoutParams).marginStart =
                    AppUtils.densityScaleInt(15.0f)
                (appBinding1.appImage.layoutParams as RelativeLayout.LayoutParams).marginEnd =
                    AppUtils.densityScaleInt(15.0f)
                // The name stays hidden while an image shows; AppsAdapter makes it visible again
                // on the next bind.
                appBinding1.appName.visibility = View.GONE
            }
            1 -> {
                val parent: ReplyFragment = payload as ReplyFragment
                parent.avatarImageView.visibility = View.VISIBLE
                parent.linkPlaceholderLayout.visibility = View.GONE
                // The true flag marks a loaded thumbnail; onError passes false after showing the
                // placeholder layout instead.
                parent.bindVideoThumbnail(target as FeedItem, true)
            }
            7 -> {
                val holder: LauncherAppViewHolder = target as LauncherAppViewHolder
                holder.binding.avatarImage.visibility = View.VISIBLE
                val parent: LauncherAppsAdapter = payload as LauncherAppsAdapter
                val appBinding1 = holder.binding
                // Applies the same layout change as kind 0 to the other adapter's holder, measured
                // with DisplayUtils.dpToPx, and hides the action layout rather than a name.
                appBinding1.avatarImage.layoutParams.height = parent.viewModel.cellHeight
                (appBinding1.avatarImage.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    DisplayUtils.dpToPx(15.0f)
                (appBinding1.avatarImage.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                    DisplayUtils.dpToPx(15.0f)
                (appBinding1.avatarImage.layoutParams as RelativeLayout.LayoutParams).marginStart =
                    DisplayUtils.dpToPx(15.0f)
                (appBinding1.avatarImage.layoutParams as RelativeLayout.LayoutParams).marginEnd =
                    DisplayUtils.dpToPx(15.0f)
                appBinding1.actionLayout.visibility = View.GONE
            }
            // Kind 8 does what kind 1 does for the other ReplyFragment type and an ExternalLink
            // target.
            8 -> {
                val parent = payload as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
                parent.linkImagePreview.visibility = View.VISIBLE
                parent.linkPlaceholderLayout.visibility = View.GONE
                parent.updateVideoPreview(target as ExternalLink, true)
            }
        }
    }

    override fun onError(e: Exception) {
        when (kind) {
            0 -> {
                val holder: AppViewHolder = target as AppViewHolder
                // Only the placeholder is shown again; the image view keeps the visibility and
                // layout that the bind set.
                holder.binding.placeholder.visibility = View.VISIBLE
            }
            1 -> {
                val parent: ReplyFragment = payload as ReplyFragment
                parent.avatarImageView.visibility = View.GONE
                parent.linkPlaceholderLayout.visibility = View.VISIBLE
                parent.bindVideoThumbnail(target as FeedItem, false)
            }
            // Swaps the thumbnail for an avatar and a title that holds the file-extension text
            // from the sfcore ListOfItems payload.
            2 -> {
                val viewHolder = target as SortFilterHolder
                viewHolder.binding.thumbnail.hide()
                val binding = viewHolder.binding
                binding.avatar.show()
                binding.titleText.show()
                binding.titleText.text = (payload as ListOfItems).getTextForFileExtension()
            }
            // Kinds 3 and 4 pass a fallback Drawable as payload and set it directly on the
            // holder's image view.
            3 -> {
                (target as ThumbnailViewHolder).binding.avatarImage.setImageDrawable(payload as Drawable)
            }
            4 -> {
                (target as ThumbnailCardViewHolder).binding.avatarView.setImageDrawable(payload as Drawable)
            }
            5 -> {
                val holder: AppTileViewHolder = target as AppTileViewHolder
                holder.binding.nameText.text = (payload as ListOfApp).name
                // The failed tile shows the same placeholder as a tile without a valid image URL.
                holder.binding.avatar.setImageResource(R.drawable.album_placeholder_content)
            }
            // Here target is an ImageView itself; it is shown with a fixed background drawable
            // loaded through the carousel adapter's context.
            6 -> {
                val viewHolder = target as ImageView
                viewHolder.visibility = View.VISIBLE
                val parent: CarouselAdapter = payload as CarouselAdapter
                viewHolder.background = DrawableUtils.getDrawable(parent.context, R.drawable.external_carousal)
            }
            // Undoes the success branch by showing the action layout again; the avatar layout is
            // left as it was.
            7 -> {
                val holder: LauncherAppViewHolder = target as LauncherAppViewHolder
                holder.binding.actionLayout.visibility = View.VISIBLE
            }
            8 -> {
                val parent = payload as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
                parent.linkImagePreview.visibility = View.GONE
                parent.linkPlaceholderLayout.visibility = View.VISIBLE
                parent.updateVideoPreview(target as ExternalLink, false)
            }
            else -> {
                // Any kind not listed, including 9 and above or a negative value, is handled as a
                // file preview that falls back to the extension text. Its payload is the zeus
                // ListOfItems, not the sfcore one used by kind 2.
                val viewHolder = target as FilePreviewViewHolder
                viewHolder.binding.imageFilePreview.hide()
                val binding = viewHolder.binding
                binding.imageFilePreviewFile.show()
                binding.fileExtension.show()
                binding.fileExtension.text =
                    (payload as com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems)
                        .textForFileExtension
            }
        }
    }
}
