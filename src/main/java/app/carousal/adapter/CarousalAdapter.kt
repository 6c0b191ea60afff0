/*
 * Shows HomeCarousalEntity cards in a RecyclerView using mobile, tablet showcase or tablet
 * standard layouts, chosen by the viewType fixed at construction. updateItems fills the private
 * items list, either through a DiffUtil diff or a full refresh, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that list. In showcase mode, getItemViewType
 * picks a layout for each position, and onCreateViewHolder must build the holder class that
 * bindShowcaseItem later casts to for the same type. Each binding path either hides the
 * placeholders for events without an image or loads the image through one Picasso instance shared
 * by every holder.
 */
package app.carousal.adapter

import app.diff2.ItemDiffCallback
import app.util.AppUtils
import common.ViewVisibility.gone
import base.AppContext
import app.image.DrawableHelper
import app.image2.ViewUtils
import app.mention.NavigationEvent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil.calculateDiff
import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.sfcore.home.adapter.carousal.BaseRecyclerViewAdapter
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import databinding.SfListItemHomeCarousalMobileStandardBinding
import databinding.SfListItemHomeCarousalTabletShowcase25Binding
import databinding.SfListItemHomeCarousalTabletShowcase502Binding
import databinding.SfListItemHomeCarousalTabletShowcase50Binding
import databinding.SfListItemHomeCarousalTabletStandardBinding

/**
 * Also implements BaseRecyclerViewAdapter, whose onSharedPostClick is overridden below, so the
 * adapter itself is passed to several holders.
 */
class CarousalAdapter(
    private val mCallBack: IRecyclerViewClickListener<*>,
    private val sharedSpanClickInterface: SharedSpanClickInterface,
    // 0: mobile standard layout, 1: tablet showcase layouts, otherwise tablet standard layout
    val viewType: Int

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseRecyclerViewAdapter {

    /**
     * Built once per adapter with a cached OkHttp client and handed to every holder, so all cards
     * share one image loader.
     */
    private val picasso = Picasso.Builder(AppContext.context).downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
            .build()


    /**
     * The adapter's own backing list. It starts empty, so itemCount is 0 until the first
     * updateItems call, and only updateItems replaces its contents.
     */
    private var items: MutableList<HomeCarousalEntity> = mutableListOf()

    /**
     * Binds tablet standard cards. The cast holds only because onCreateViewHolder creates a
     * HomeCarousalEmptyViewHolder for every adapter viewType other than 0 and 1. The holder is
     * marked non-recyclable before any view is touched.
     */
    private fun bindStandardItem(holder: RecyclerView.ViewHolder, position: Int) {
        val imageEntity = items[position] ?: return
        val homeCarousalEmptyViewHolder =
            holder as HomeCarousalEmptyViewHolder

        homeCarousalEmptyViewHolder.setIsRecyclable(false)
        val masterView = homeCarousalEmptyViewHolder.binding
        masterView.carouselEntity = imageEntity
        homeCarousalEmptyViewHolder.binding.clickListener =
            homeCarousalEmptyViewHolder.callback
        // The shared site link is bound for every card, whether or not it has an image.
        ViewUtils.bindSharedSiteLink(
            homeCarousalEmptyViewHolder.binding.siteLinkContent,
            imageEntity,
            homeCarousalEmptyViewHolder.spanClickInterface,
            homeCarousalEmptyViewHolder.context
        )

        // Events without an image show no placeholders or play button, and the image view gets a
        // cornered background from DrawableHelper instead of a loaded picture.
        if (imageEntity.isEventWithoutImage) {
            gone(homeCarousalEmptyViewHolder.binding.campaignPlacehoder)
            homeCarousalEmptyViewHolder.binding.sliderImage.background = null
            gone(homeCarousalEmptyViewHolder.binding.carousalPlacehoder)
            gone(homeCarousalEmptyViewHolder.binding.videoplayButton)
            DrawableHelper.currentInstance.setCornerBackground(homeCarousalEmptyViewHolder.binding.sliderImage)
        } else {

            // Hands the placeholders and play button to loadCampaignImage together with the
            // entity's link type, content type, enabled and new flags.
            ViewUtils.loadCampaignImage(
                homeCarousalEmptyViewHolder.picasso,
                imageEntity.imageUrl,
                homeCarousalEmptyViewHolder.binding.sliderImage,
                imageEntity.linkType,
                homeCarousalEmptyViewHolder.binding.campaignPlacehoder,
                homeCarousalEmptyViewHolder.binding.carousalPlacehoder,
                homeCarousalEmptyViewHolder.binding.videoplayButton,
                imageEntity.contentType, imageEntity.isEnabled,
                imageEntity.isNew,
                homeCarousalEmptyViewHolder.context
            )
        }

        // Only the final position gets the dp_10 right margin; with 5 items, only position 4 is
        // changed. The is-check keeps the cast from failing when the item view carries other
        // layout params.
        if (position == items.lastIndex && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.rightMargin =
                homeCarousalEmptyViewHolder.context.resources.getDimension(R.dimen.dp_10).toInt()
            holder.itemView.layoutParams = layoutParams

        }
    }


    /**
     * Dispatches on getItemViewType. Each cast must match the inner mapping in onCreateViewHolder:
     * type 1 is HomeCarousalViewHolder, type 2 is HomeCarousalSlideViewHolder, and anything else
     * is HomeCarousalPreviewViewHolder.
     */
    private fun bindShowcaseItem(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val imageEntity = items[position] ?: return
        when (this.getItemViewType(position)) {
            // Types 1 and 2 leave all binding to the holder's own bindData.
            1 -> {
                val view = holder as HomeCarousalViewHolder
                holder.setIsRecyclable(false)
                view.bindData(imageEntity)
            }
            2 -> {
                val viewSlide = holder as HomeCarousalSlideViewHolder
                holder.setIsRecyclable(false)
                viewSlide.bindData(imageEntity)
            }
            else -> {
                // Type 0 is the large preview card, bound inline much like the standard item.
                val viewNormal = holder as HomeCarousalPreviewViewHolder
                holder.setIsRecyclable(false)

                val masterView = viewNormal.binding
                masterView.carouselEntity = imageEntity
                viewNormal.binding.clickListener = viewNormal.callback
                ViewUtils.bindSharedSiteLink(
                    viewNormal.binding.siteLinkContent,
                    imageEntity,
                    viewNormal.spanClickInterface,
                    viewNormal.context,
                )
                // Same no-image handling as the standard card, but with a rounded rather than
                // cornered background.
                if (imageEntity.isEventWithoutImage) {
                    gone(viewNormal.binding.campaignPlacehoder)
                    viewNormal.binding.sliderImage.background = null
                    gone(viewNormal.binding.carousalPlacehoder)
                    gone(viewNormal.binding.videoplayButton)
                    DrawableHelper.currentInstance.setRoundedBackground(viewNormal.binding.sliderImage)
                } else {
                    // Clears the background first so that a background set by an earlier bind does
                    // not stay under the loaded image.
                    viewNormal.binding.sliderImage.background = null
                    DrawableHelper.currentInstance.loadCampaignImageAlt(
                        viewNormal.picasso,
                        imageEntity.imageUrl,
                        viewNormal.binding.sliderImage,
                        imageEntity.linkType,
                        viewNormal.binding.campaignPlacehoder,
                        viewNormal.binding.carousalPlacehoder,
                        viewNormal.binding.videoplayButton,
                        imageEntity.contentType,
                        imageEntity.isEnabled,
                        imageEntity.isNew,
                        true,
                        viewNormal.context
                    )
                }
                // Same last-position end margin as in the other binding paths.
                if (position == items.lastIndex && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin =
                        viewNormal.context.resources.getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams
                }

            }
        }
    }


    /**
     * The outer when reads this.viewType, the adapter mode, while the inner when reads the
     * parameter viewType, the per-position type from getItemViewType. The parameter shadows the
     * property, so the explicit this. matters. Showcase holders receive the adapter and itemCount;
     * itemCount is an Int copied at creation and is not refreshed when items change later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<SfListItemHomeCarousalMobileStandardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_list_item_home_carousal_mobile_standard, parent, false
                )
                return CarouselItemViewHolder(binding,mCallBack,parent.context,picasso)
            }
            1 -> {
                when (viewType){
                    // Types 0 and 2 share a branch and then split: type 2 builds the 50_2 slide
                    // holder and type 0 builds the 50 preview holder.
                    0,2 ->{
                        if (viewType == 2) {
                            val binding =
                                DataBindingUtil.inflate<SfListItemHomeCarousalTabletShowcase502Binding>(
                                    LayoutInflater.from(parent.context),
                                    R.layout.sf_list_item_home_carousal_tablet_showcase_50_2,
                                    parent,
                                    false
                                )

                            HomeCarousalSlideViewHolder(
                                binding, mCallBack, parent.context, picasso,this,itemCount
                            )
                        } else {
                            val binding =
                                DataBindingUtil.inflate<SfListItemHomeCarousalTabletShowcase50Binding>(
                                    LayoutInflater.from(parent.context),
                                    R.layout.sf_list_item_home_carousal_tablet_showcase_50,
                                    parent,
                                    false
                                )

                            HomeCarousalPreviewViewHolder(
                                binding, mCallBack, parent.context, picasso,this,itemCount
                            )
                        }
                    }
                    else -> {
                        // Any other type, which getItemViewType gives as 1, uses the 25 layout.
                        val binding =
                            DataBindingUtil.inflate<SfListItemHomeCarousalTabletShowcase25Binding>(
                                LayoutInflater.from(parent.context),
                                R.layout.sf_list_item_home_carousal_tablet_showcase_25,
                                parent,
                                false
                            )

                        HomeCarousalViewHolder(
                            binding, mCallBack, parent.context, picasso,this,itemCount
                        )
                    }

                }

            }
            else -> {
                // The tablet standard holder gets the adapter but no item count.
                val binding = DataBindingUtil.inflate<SfListItemHomeCarousalTabletStandardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_list_item_home_carousal_tablet_standard,
                    parent,
                    false
                )

                return HomeCarousalEmptyViewHolder(binding, mCallBack, parent.context, picasso,this)

            }

        }

    }

    /**
     * Only showcase mode varies the type. There, a list of exactly 2 gives type 0 at both
     * positions, and a longer list gives type 0 at position 0 and type 1 after it. For example, 4
     * items give types 0, 1, 1, 1, and a single item gives 0.
     */
    override fun getItemViewType(position: Int): Int {

        val imageEntity = items

        return when (viewType) {
            1 -> {
                // The type is computed only when the list has items and the entry at this position
                // is non-null; otherwise it falls through to 1.
                if (imageEntity.isNotEmpty() && imageEntity[position] != null) {
                    if (imageEntity.size == 2 || position == 0) {
                        return 0
                    } else if (imageEntity.size == 2) {
                        return 2
                    }
                    return 1
                }

                1

            }
            // Mobile and tablet standard modes always return 0, and onCreateViewHolder does not
            // read the parameter in those modes.
            0 -> 0
            else -> 0
        }
    }


    /**
     * Every branch returns items.size, so the count does not depend on the mode.
     */
    override fun getItemCount(): Int {
        val imageEntity = items
        return when (viewType) {
            1 -> {
                imageEntity.size
            }
            0 -> imageEntity.size
            else -> imageEntity.size
        }
    }

    /**
     * Routes binding by adapter mode: showcase and standard go to their helpers, and mobile is
     * bound inline.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {

            1 -> {
                bindShowcaseItem(holder, position)
            }
            0 -> {
                // Mobile cards bind no shared site link, and unlike the other paths the holder is
                // left recyclable.
                val imageEntity = items[position] ?: return
                val carouselItemViewHolder =
                    holder as CarouselItemViewHolder
                carouselItemViewHolder.binding.carouselEntity = imageEntity

                carouselItemViewHolder.binding.clickListener =
                    carouselItemViewHolder.callback
                if (imageEntity.isEventWithoutImage) {
                    gone(carouselItemViewHolder.binding.campaignPlacehoder)
                    gone(carouselItemViewHolder.binding.videoplayButton)
                    gone(carouselItemViewHolder.binding.carousalPlacehoder)
                    // The drawable is cleared as well as the background, because this recyclable
                    // holder could otherwise keep a previous item's picture. After that, the
                    // default background from DrawableHelper is applied.
                    carouselItemViewHolder.binding.sliderImage.background = null
                    carouselItemViewHolder.binding.sliderImage.setImageDrawable(null)
                    carouselItemViewHolder.binding.sliderImage.background = DrawableHelper.currentInstance.createDefaultBackground()
                } else {
                    carouselItemViewHolder.binding.sliderImage.background = null
                    ViewUtils.loadCampaignImage(
                        carouselItemViewHolder.picasso,
                        imageEntity.imageUrl,
                        carouselItemViewHolder.binding.sliderImage,
                        imageEntity.linkType,
                        carouselItemViewHolder.binding.campaignPlacehoder,
                        carouselItemViewHolder.binding.carousalPlacehoder,
                        carouselItemViewHolder.binding.videoplayButton,
                        imageEntity.contentType,
                        imageEntity.isEnabled,
                        imageEntity.isNew,
                        carouselItemViewHolder.context
                    )
                }
                // Same last-position end margin as in the tablet paths.
                if (position == items.lastIndex && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin =
                        carouselItemViewHolder.context.resources.getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams

                }
            }
            else -> {
                bindStandardItem(holder, position)
            }

        }
    }

    /**
     * All three branches forward the event unchanged to the sharedSpanClickInterface given at
     * construction.
     */
    override fun onSharedPostClick(navigationEvent: NavigationEvent) {
        when (viewType) {
            1 -> sharedSpanClickInterface.onSharedPostClick(navigationEvent)
            0 -> sharedSpanClickInterface.onSharedPostClick(navigationEvent)
            else -> sharedSpanClickInterface.onSharedPostClick(navigationEvent)
        }
    }


    /**
     * The parameter viewType shadows the property. The branch is chosen by this.viewType, while
     * the parameter is only compared with 5. All three branches run the same steps.
     */
    fun updateItems(viewType: Int, newItems: MutableList<HomeCarousalEntity>) {
        this.let {
            when(this.viewType){
                1 ->{
                    // Diffs only when items already exist and the parameter is not 5; the first
                    // fill, or a call with 5, takes the full refresh.
                    if (items.isNotEmpty() && viewType != 5) {
                        // The ArrayList copy gives the callback a snapshot of the old items before
                        // they are cleared. calculateDiff runs before the list is replaced and
                        // dispatchUpdatesTo after it, so the adapter already reports the new
                        // contents when the notifications arrive.
                        val diffCallback =
                            ItemDiffCallback(ArrayList<Any?>(items), newItems, 0)
                        val diffResult = calculateDiff(diffCallback)

                        // addAll copies the element references into the adapter's own list, so
                        // later changes to the caller's list are not seen here.
                        items.clear()
                        items.addAll(newItems)
                        diffResult.dispatchUpdatesTo(this)
                    } else {
                        // Replaces everything and redraws all rows, with no item animations.
                        items.clear()
                        items.addAll(newItems)
                        this.notifyDataSetChanged()
                    }

                }
                0 -> {
                    // Same diff-or-refresh rule as the showcase branch.
                    if (items.isNotEmpty() && viewType != 5) {
                        val diffCallback =
                            ItemDiffCallback(ArrayList<Any?>(items), newItems, 0)
                        val diffResult = calculateDiff(diffCallback)

                        items.clear()
                        items.addAll(newItems)
                        diffResult.dispatchUpdatesTo(this)
                    } else {
                        items.clear()
                        items.addAll(newItems)
                        this.notifyDataSetChanged()
                    }
                }
                else ->{
                    // Same diff-or-refresh rule as the showcase branch.
                    if (items.isNotEmpty() && viewType != 5) {
                        val diffCallback =
                            ItemDiffCallback(ArrayList<Any?>(items), newItems, 0)
                        val diffResult = calculateDiff(diffCallback)

                        items.clear()
                        items.addAll(newItems)
                        diffResult.dispatchUpdatesTo(this)
                    } else {
                        items.clear()
                        items.addAll(newItems)
                        this.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
