/*
 * Builds the views for a carousel of HomeCarousalEntity items in a RecyclerView, and the
 * constructor's mode picks the layout family once. onCreateViewHolder and onBindViewHolder both
 * branch on mode. In tablet mode they also branch on getItemViewType, so each bind helper casts
 * the holder back to the class that was created for it. The items list is the one source for the
 * count, the view types and the binding, and updateItems is the only place in this file that
 * changes it. Each adapter builds one Picasso instance and hands it to every holder it creates.
 */
package app.ui.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.core.BitmapCache
import app.databinding3.CarouselItemBinding
import app.databinding3.CarouselItemBinding2
import app.databinding3.CarouselItemBinding3
import app.databinding3.HomeCarouselItemBinding4
import app.databinding3.HomeCarouselItemBinding2
import strings.StringUtils
import app.diff2.ItemDiffCallback
import app.image.GradientFactory
import app.mention.NavigationEvent as SharedPostEvent
import app.util.UiHelper
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.home.adapter.carousal.BaseRecyclerViewAdapter
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface

/**
 * Mode 0 gives the mobile MediaViewHolder layout. Mode 1 gives the tablet layouts, keyed by view
 * type. Any other value falls through to the tablet standard placeholder layout. mCallBack is
 * passed to every holder created here.
 */
class HomeCarousalAdapter(
    val mCallBack: IRecyclerViewClickListener<*>,
    val sharedSpanClickInterface: SharedSpanClickInterface,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseRecyclerViewAdapter {

    /**
     * These constants match the mode values. Any other integer goes to the else branches in
     * onCreateViewHolder and onBindViewHolder.
     */
    companion object {
        private const val MODE_STANDARD = 0
        private const val MODE_TABLET = 1
    }

    /**
     * updateItems clears and refills this list in place and never swaps the reference, so
     * getItemCount and the binders always read the current contents.
     */
    private val items = ArrayList<HomeCarousalEntity>()

    // Picasso instance backed by the shared OkHttp client
    private val picasso = run {
        // The run block is evaluated during construction, so the whole Picasso setup happens once
        // for each adapter instance.
        val transformer = Picasso.RequestTransformer.IDENTITY
        // If AppContext.appContext is null, the adapter's constructor throws
        // IllegalArgumentException before any view is created.
        val context = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        // The cache and the dispatcher get the application context rather than whatever context
        // the caller holds.
        val applicationContext = context.applicationContext
        val downloader = x(AppUtils.createOkHttpClient())
        val cache = BitmapCache(applicationContext, 2)
        val service = f0_2()
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        // The last expression of run becomes the property value, so every holder this adapter
        // creates shares this one instance and its cache.
        c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
    }


    /**
     * The holder class chosen here must match the cast in the bind helper that onBindViewHolder
     * picks for the same mode and view type. Otherwise the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {

            MODE_STANDARD -> {

                val binding = DataBindingUtil.inflate<CarouselItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_home_carousal_mobile_standard,
                    parent,
                    false, null
                )

                // Standard mode has a single view type, so every position gets a MediaViewHolder
                // inflated through data binding.
                return MediaViewHolder(
                    binding,
                    mCallBack,
                    parent.context,
                    picasso!!
                )
            }

            MODE_TABLET -> {

                // The viewType comes from getItemViewType. Type 0 builds the layout holder, type 2
                // the alt holder, and everything else, including type 1, the plain carousel
                // holder.
                return when (viewType) {
                    0 -> {
                        val binding =
                            CarouselItemBinding3.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )

                        // itemCount is an Int read at creation time, so the holder keeps the count
                        // as it stood then, not as it is at a later bind.
                        HomeCarouselLayoutViewHolder(
                            binding,
                            mCallBack,
                            parent.context,
                            picasso,
                            this,
                            itemCount
                        )
                    }

                    2 -> {
                        val binding =
                            HomeCarouselItemBinding2.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )

                        HomeCarouselAltViewHolder(
                            binding,
                            mCallBack,
                            parent.context,
                            picasso,
                            this,
                            itemCount
                        )
                    }

                    else -> {
                        val binding =
                            CarouselItemBinding2.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        HomeCarouselViewHolder(
                            binding,
                            mCallBack,
                            parent.context,
                            picasso,
                            this,
                            itemCount
                        )
                    }

                }

            }

            else -> {

                // Any mode other than 0 or 1 uses the tablet standard layout and the placeholder
                // holder, which bindStandardItem expects.
                val binding = DataBindingUtil.inflate<HomeCarouselItemBinding4>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_home_carousal_tablet_standard,
                    parent,
                    false, null
                )

                return HomeCarouselPlaceholderViewHolder(
                    binding,
                    mCallBack,
                    parent.context,
                    picasso,
                    this
                )
            }
        }

    }



    /**
     * This dispatch must use the same mode branches as onCreateViewHolder, because each helper
     * casts the holder to a specific class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (mode) {

            MODE_TABLET -> bindCarouselItem(holder, position)
            MODE_STANDARD -> bindMediaItem(holder, position)
            else -> bindStandardItem(holder, position)
        }
    }

    /**
     * There are two update paths. If the list is empty or code is 5, the contents are swapped and
     * the whole list is reported changed. Otherwise a diff between the old and new contents
     * produces fine-grained notifications. For example, with three items and code 2, a four-item
     * list goes through the diff.
     */
    fun updateItems(code: Int, newItems: List<HomeCarousalEntity>) {
        if (items.isEmpty() || code == 5) {
            items.clear()
            items.addAll(newItems)
            // Full replacement path taken on first load or when code is 5; the whole list is
            // reported changed.
            notifyDataSetChanged()
        } else {
            // The diff runs on copies made before items is cleared. Passing items itself would let
            // the clear below empty the old side.
            val diffResult = StringUtils.calculateDiff(
                ItemDiffCallback(
                    ArrayList<Any?>(items),
                    ArrayList<Any?>(newItems),
                    5
                )
            )
            items.clear()
            items.addAll(newItems)
            // Updates are dispatched only after items holds the new contents, so the RecyclerView
            // sees getItemCount match the post-diff size while it applies the changes.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The adapter passes itself to the tablet and placeholder holders. This override hands each
     * event on unchanged to sharedSpanClickInterface.
     */
    override fun onSharedPostClick(event: SharedPostEvent) {
        sharedSpanClickInterface.onSharedPostClick(event)
    }

    /**
     * In tablet mode, position 0 gets type 0. When the list holds exactly two items, every
     * position gets type 0. Everything else gets type 1. For example, with five items, position 0
     * is 0 and positions 1 to 4 are 1. With two items, both positions are 0.
     */
    override fun getItemViewType(position: Int): Int {

        when (mode) {
            MODE_TABLET -> {

                return if (items.isEmpty() || items[position] == null) {
                    1 // 25% view
                } else {
                    if (items.size == 2 || position == 0)
                        0 // 50% row layout
                    else {
                        if (items.size == 2)
                            2 // 50% alt layout
                        else
                            1
                    }
                }
            }


            // Standard and other modes use one layout each, so a single type 0 is enough.
            MODE_STANDARD -> return 0

            else -> return 0
        }

    }

    // Private

    private fun bindStandardItem(holder: RecyclerView.ViewHolder, position: Int) {
        // This is used for modes other than 0 and 1. The holder is cast to the placeholder class
        // that onCreateViewHolder creates for those modes.
        val item = items[position]

        item?.let {
            val viewHolder = holder as HomeCarouselPlaceholderViewHolder
            // Marking the holder non-recyclable keeps RecyclerView from handing this view to
            // another position while it stays flagged.
            viewHolder.setIsRecyclable(false)

            viewHolder.binding.setEntity(it)
            viewHolder.binding.setClickListener(viewHolder.callback)

            // Text
            GradientFactory.bindSharedSiteLink(
                viewHolder.binding.siteLinkContent,
                it,
                viewHolder.spanClickInterface,
                viewHolder.context
            )

            // Load Campaign Image
            if (item.isEventWithoutImage) {
                // An event without an image gets no download. The placeholders and the play button
                // are hidden, the background is cleared, and a cornered background is drawn
                // instead.
                UiHelper.hideView(viewHolder.binding.campaignPlacehoder)
                viewHolder.binding.sliderImage.background = null

                // Hide placeholders
                UiHelper.hideView(viewHolder.binding.carousalPlacehoder)
                UiHelper.hideView(viewHolder.binding.videoplayButton)

                GradientFactory.setCornerBackground(viewHolder.binding.sliderImage)
            } else {

                // All other items load their image through the shared Picasso instance.
                // GradientFactory receives the placeholder and play-button views along with the
                // link type, content type, enabled flag and new flag.
                GradientFactory.loadCampaignImageAlt(
                    viewHolder.picasso,
                    item.imageUrl,
                    viewHolder.binding.sliderImage,
                    item.linkType,
                    viewHolder.binding.campaignPlacehoder,
                    viewHolder.binding.carousalPlacehoder,
                    viewHolder.binding.videoplayButton,
                    item.contentType,
                    item.isEnabled,
                    item.isNew,
                    viewHolder.context
                )

            }


            // Add margin to final view
            if (position == items.lastIndex) {
                // Only the last position gets the extra right margin. The type check guards the
                // cast, so a holder with a different LayoutParams class is left as it is.
                // Reassigning layoutParams makes the view lay itself out again with the new
                // margin.
                if (holder.itemView
                        .layoutParams is RecyclerView.LayoutParams
                ) {
                    val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin = viewHolder.context.resources
                        .getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * This is the tablet entry point. It recomputes the view type for the position and sends the
     * item to the helper that matches the holder class built for that type.
     */
    private fun bindCarouselItem(holder: RecyclerView.ViewHolder, position: Int) {

        holder.setIsRecyclable(false)

        val itemAtPosition = items[position]

        itemAtPosition?.let {


            // Each branch casts the holder, so this relies on the type computed now being the same
            // one that was used when the holder was created.
            when (getItemViewType(position)) {
                // 50 Percent
                0 -> bindCarouselLayout(holder, position, it)


                // 50 Percent - alternate
                2 -> bindCarouselAlt(holder, it)
                // 25 Percent
                1 -> bindCarouselView(
                    holder,
                    it
                )
            }
        }

    }

    /**
     * This is the standard-mode binder. Unlike the other binders, it leaves the holder recyclable,
     * so every branch resets the image view before it is reused.
     */
    private fun bindMediaItem(holder: RecyclerView.ViewHolder, position: Int) {


        val itemAtPosition = items[position]

        itemAtPosition?.let {

            val viewHolder = holder as MediaViewHolder
            viewHolder.binding.setEntity(it)
            viewHolder.binding.setClickListener(viewHolder.callback)

            // Load Campaign Image
            if (itemAtPosition.isEventWithoutImage) {

                UiHelper.hideView(viewHolder.binding.campaignPlacehoder)
                UiHelper.hideView(viewHolder.binding.videoplayButton)
                UiHelper.hideView(viewHolder.binding.carousalPlacehoder)

                viewHolder.binding.sliderImage.apply {
                    background = null
                    // Clearing the drawable removes any image from an earlier bind before the
                    // default background is applied.
                    setImageDrawable(null)
                    background = GradientFactory.createDefaultBackground()
                }

            } else {


                // The background is cleared before loading, so a default background left by an
                // earlier imageless bind does not show behind the new image.
                viewHolder.binding.sliderImage.background = null

                GradientFactory.loadCampaignImageAlt(
                    viewHolder.picassoInstance,
                    itemAtPosition.imageUrl,
                    viewHolder.binding.sliderImage,
                    itemAtPosition.linkType,
                    viewHolder.binding.campaignPlacehoder,
                    viewHolder.binding.carousalPlacehoder,
                    viewHolder.binding.videoplayButton,
                    itemAtPosition.contentType,
                    itemAtPosition.isEnabled,
                    itemAtPosition.isNew,
                    viewHolder.context
                )

            }


            // Add margin to final view
            if (position == items.lastIndex) {
                if (holder.itemView
                        .layoutParams is RecyclerView.LayoutParams
                ) {
                    val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    layoutParams.rightMargin = viewHolder.context.resources
                        .getDimension(R.dimen.dp_10).toInt()
                    holder.itemView.layoutParams = layoutParams
                }
            }
        }

    }

    /**
     * This binds the type 0 row layout. It follows the same steps as bindStandardItem but uses a
     * rounded fallback background and GradientFactory.bindCarouselItem for loading.
     */
    private fun bindCarouselLayout(holder: RecyclerView.ViewHolder, position: Int, item: HomeCarousalEntity) {
        val viewHolder = holder as HomeCarouselLayoutViewHolder


        holder.setIsRecyclable(false)

        val binding = viewHolder.binding


        binding.setEntity(item)
        binding.setClickListener(viewHolder.callback)

        GradientFactory.bindSharedSiteLink(
            binding.siteLinkContent,
            item,
            viewHolder.spanClickInterface,
            viewHolder.context
        )

        // Load Campaign Image
        if (item.isEventWithoutImage) {
            UiHelper.hideView(binding.campaignPlacehoder)
            binding.sliderImage.background = null
            UiHelper.hideView(binding.carousalPlacehoder)
            UiHelper.hideView(binding.videoplayButton)

            // Imageless events get a rounded background here, where the placeholder path uses
            // setCornerBackground.
            GradientFactory.setRoundedBackground(binding.sliderImage)
        } else {
            binding.sliderImage.background = null

            // The loader gets the same arguments as loadCampaignImageAlt plus an extra true flag.
            GradientFactory.bindCarouselItem(
                viewHolder.picasso,
                item.imageUrl,
                viewHolder.binding.sliderImage,
                item.linkType,
                viewHolder.binding.campaignPlacehoder,
                viewHolder.binding.carousalPlacehoder,
                viewHolder.binding.videoplayButton,
                item.contentType,
                item.isEnabled,
                item.isNew,
                true,
                viewHolder.context
            )
        }


        // Add margin to final view
        if (position == items.lastIndex) {
            if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                val layoutParams =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.rightMargin = viewHolder.context.resources
                    .getDimension(R.dimen.dp_10).toInt()
                holder.itemView.layoutParams = layoutParams
            }
        }

    }

    /**
     * The alt holder binds the item itself. Here the view is only made non-recyclable first.
     */
    private fun bindCarouselAlt(holder: RecyclerView.ViewHolder, item: HomeCarousalEntity) {
        val viewHolder = holder as HomeCarouselAltViewHolder

        holder.setIsRecyclable(false)

        viewHolder.bind(item)
    }

    /**
     * Type 1 items go to HomeCarouselViewHolder.bind after the holder is made non-recyclable. That
     * is the same order bindCarouselAlt uses.
     */
    private fun bindCarouselView(holder: RecyclerView.ViewHolder, item: HomeCarousalEntity) {
        val viewHolder = holder as HomeCarouselViewHolder

        holder.setIsRecyclable(false)

        viewHolder.bind(item)
    }


}
