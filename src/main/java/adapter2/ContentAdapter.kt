/*
 * One adapter serves three lists, chosen by constructor: mode 0 for launchpad links, mode 1 for
 * mention rows and mode 2 for content filter tabs. The mode fixes what each of the three untyped
 * fields holds, so every method branches on adapterMode and casts accordingly. New rows arrive
 * through setData or updateItems, which replace the backing list in place and then notify. Mode 1
 * dispatches a DiffUtil result; modes 0 and 2 do a full refresh. In mode 2, binding reads colors
 * from a Context that onCreateViewHolder stores first, so creation must precede binding.
 */
package adapter2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.databinding3.ClickableItemBinding
import app.databinding3.ContentBaseBinding
import app.databinding3.UserAvatarBinding
import app.core.BitmapCache
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.views.MentionClickListener
import app.common.CommonUtils
import app.content.model.ContentFilter2
import app.diff.MixedItemDiffCallback
import app.feed.view.FilterViewHolder
import helpers.StringUtils
import launchpad.LaunchpadViewModel
import launchpad.model.ListOfLink
import app.album.listener.SwitchClickListener
import app.mentions.MentionViewHolder
import app.people9.ListOfItem
import app.net.AppPreferences
import util.AppUtils
import app.home2.ViewUtils

class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {

    // 0: launchpad links, 1: mention rows, 2: site content filter tabs
    val adapterMode: Int
    /**
     * Mode 0 and mode 1 use this as the row list. Mode 2 starts with null here and later holds the
     * parent's Context.
     */
    var items: Any? = null
    /**
     * Holds the LaunchpadViewModel in mode 0, the MentionClickListener in mode 1 and the
     * IRecyclerViewClickListener in mode 2.
     */
    val callback: Any?
    val picassoImage: Any?

    private constructor(items: Any?, callback: Any?, picassoImage: Any?, mode: Int) : super() {
        this.picassoImage = picassoImage
        this.adapterMode = mode
        this.items = items
        this.callback = callback
    }

    /**
     * Mode 2 keeps its filter rows in picassoImage as an empty list. items stays null until the
     * first view holder is created.
     */
    constructor(mCallBack: IRecyclerViewClickListener<*>) : this(
        null,
        mCallBack,
        ArrayList<Any>(),
        2
    ) {
    }

    /**
     * Mode 1 uses a dedicated Picasso instance so mention avatars load through the app's HTTP client.
     */
    constructor(callback: MentionClickListener<*>) : this(
        ArrayList<Any>(), callback, getPicasso(), 1
    ) {
    }

    /**
     * Mode 0 stores the view model as callback and the item click listener in picassoImage.
     */
    constructor(viewModel: LaunchpadViewModel, itemClickListener: AdapterView.OnItemClickListener) : this(
        ArrayList<Any>(), viewModel, itemClickListener, 0
    ) {
    }


    companion object {
        private var sharedPicasso: Picasso? = null

        // Builds, once, a Picasso instance that downloads through the app's own OkHttp client.
        @Synchronized
        private fun getPicasso(): Picasso {
            // Later calls reuse the stored instance. @Synchronized makes concurrent first calls
            // build only one.
            sharedPicasso?.let { return it }
            val globalContext = AppContext.instance
                ?: throw IllegalArgumentException("Context must not be null.")
            // Only the application context goes into the shared instance, not the caller's
            // context.
            val context: Context = globalContext.applicationContext
            val okHttpClient = AppUtils.createOkHttpClient()
            val okHttp3Downloader = OkHttp3Downloader(okHttpClient)
            val bitmapCache = BitmapCache(context, 2)
            val lruCacheFactory = f0_2()
            val mRequestTransformer = Picasso.RequestTransformer.IDENTITY
            val cacheWrapper = k0_2(bitmapCache)
            val dispatcher = k_2(
                context,
                lruCacheFactory,
                c0_2.m,
                okHttp3Downloader,
                bitmapCache,
                cacheWrapper
            )
            // also stores the built instance before it is returned, so the cache check above finds
            // it next time.
            return c0_2(
                context, dispatcher, bitmapCache, null, mRequestTransformer, cacheWrapper
            ).also { sharedPicasso = it }
        }
    }

    /**
     * Any value that is not an ArrayList fails this cast with a ClassCastException.
     */
    override fun setData(any: Any?) {
        val items = any as ArrayList<Any>
        updateItems(items)
    }

    /**
     * Mode 0 requires a non-null list. Mode 1 reports 0 for a null list. Mode 2 counts the filter
     * list held in picassoImage.
     */
    override fun getItemCount(): Int {
        return when (adapterMode) {
            0 -> {
                (items as ArrayList<*>).size
            }
            1 -> {
                (items as ArrayList<*>?)?.size ?: 0
            }
            else -> {
                (picassoImage as List<*>).size
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (adapterMode) {
            0 -> {
                // onCreateViewHolder builds this holder type only in mode 0, so other holders are
                // left unbound.
                if (holder is AppsPlaceholderViewHolder) {
                    val contentViewHolder = holder
                    val contentBaseBinding = contentViewHolder.binding as ContentBaseBinding
                    // The link comes from the view model's linksResult value at this position, not
                    // from items. A null value binds a null link.
                    val links =
                        (callback as LaunchpadViewModel).linksResult.value as ArrayList<ListOfLink>?
                    contentBaseBinding.viewModel = links?.get(i)
                    contentViewHolder.binding.titleView.setOnClickListener(SwitchClickListener(
                        this@ContentAdapter,
                        i,
                        14
                    ))
                }
            }
            1 -> {
                bindMention(
                    holder, i
                )
            }
            else -> {
                bindFilterTab(holder, i)
            }
        }
    }

    /**
     * The view type is not used, so each mode inflates exactly one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (adapterMode) {
            0 -> {
                val contentBaseBinding: ContentBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.fragment_links_adapter, parent, false, null
                )
                AppsPlaceholderViewHolder(contentBaseBinding)
            }
            1 -> {
                val usersBinding: UserAvatarBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.mention_adapter_row, parent, false, null
                )
                MentionViewHolder(
                    usersBinding,
                    callback as MentionClickListener<*>,
                    picassoImage as Picasso
                )
            }
            else -> {
                // The parent's Context is stored here so bindFilterTab can resolve color
                // resources.
                items = parent.context
                val clickableItemBinding = ViewUtils.inflateBindingUnchecked(
                    parent, R.layout.site_content_tab_filter_layout, parent, false, null
                ) as ClickableItemBinding
                FilterViewHolder(this, clickableItemBinding)
            }
        }


    }

    /**
     * Each branch edits the existing list object rather than replacing it, so references held
     * elsewhere see the new rows.
     */
    fun updateItems(data: ArrayList<*>) {
        when (adapterMode) {
            0 -> {
                (items as ArrayList<Any?>).clear()
                (items as ArrayList<Any?>).addAll(data)
                notifyDataSetChanged()
            }
            1 -> {
                // The diff is computed while items still holds the old rows; clearing first would
                // compare against an empty list. For example, old [a, b] and new [b, c] yield one
                // removal and one insertion rather than a full rebind.
                val diffResult: DiffUtil.DiffResult = StringUtils.calculateDiff(
                    MixedItemDiffCallback(
                        items as ArrayList<*>, data, 25
                    )
                )
                (items as ArrayList<Any?>).clear()
                (items as ArrayList<Any?>).addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
            else -> {
                // Mode 2 keeps its rows in picassoImage, so this list is cleared and refilled, and
                // items is left untouched.
                val filterParameters: MutableList<ContentFilter2?> =
                    (picassoImage as MutableList<ContentFilter2?>?)!!
                filterParameters.clear()
                filterParameters.addAll(data as ArrayList<ContentFilter2?>)
                notifyDataSetChanged()
            }
        }

    }

    private fun bindMention(holder: RecyclerView.ViewHolder, i: Int) {
        // A null row is skipped, so a recycled holder keeps whatever it showed before.
        val item = (items as ArrayList<ListOfItem?>?)!![i]
        if (item != null) {
            val viewHolder = holder as MentionViewHolder?
            val binding = viewHolder!!.binding
            val mentionClickListener = viewHolder.listener
            binding.mMentionListener = mentionClickListener
            viewHolder.binding.setUser(item)
            viewHolder.binding.setImage(viewHolder.picasso)
        }
    }

    /**
     * The filter for position i fills the binding and its click listener. The selected look is
     * then chosen from the filter at adapterPosition.
     */
    private fun bindFilterTab(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as FilterViewHolder
        val filter: ContentFilter2? = (picassoImage as List<ContentFilter2?>?)!![i]
        val binding =
            viewHolder.binding as ClickableItemBinding

        if (filter != null) {
            val clickableItemBinding = viewHolder.binding
            clickableItemBinding.mViewModel = filter
            val recyclerViewClickListener = viewHolder.presenter?.callback
            clickableItemBinding.setClickListener(recyclerViewClickListener as IRecyclerViewClickListener<*>?)
        }
        // Labels longer than 30 characters are cut and end with "..."
        val spannable =
            if ((filter?.label?.length ?: 0) > 30) CommonUtils.appendTwoStrings(
                StringBuilder(), filter!!.label!!.substring(0, 30), "..."
            ) else filter?.label
        // A 35-character label shows as its first 30 characters plus "...", 33 characters in all.
        // A label of 30 or fewer characters, or a null one, passes unchanged.
        binding.tvFilterButton.text = spannable
        // Selected tabs get white text and a fill and 1dp stroke in the brand color, with 4dp
        // corners.
        if ((picassoImage as List<ContentFilter2?>?)!![viewHolder.adapterPosition]?.selected == true) {
            binding.tvFilterButton.setTextColor((items as Context?)!!.getColor(R.color.stickwhite))
            val color: Int = AppPreferences.getBrandColor()
            val paddingValue: Int =
                AppUtils.dpToPxInt(4f)
            val insets: Int =
                AppUtils.dpToPxInt(1f)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(color)
            gradientDrawable.setCornerRadius(paddingValue.toFloat())
            gradientDrawable.setStroke(insets, color)
            binding.tvFilterButton.background = gradientDrawable
            binding.tvFilterButton.hint = spannable
            val store = binding.tvFilterButton
            val filterParameter = (picassoImage as List<ContentFilter2?>?)!![viewHolder.adapterPosition]
            // In the selected case, the text is replaced by the full label, while the hint keeps
            // the shortened one.
            store.text = if (filterParameter == null) null else filterParameter.label
            (picassoImage as List<ContentFilter2?>?)!![viewHolder.adapterPosition]?.selected = true
        } else {
            // Unselected tabs get black_90 text, a white fill and a 1dp systemgrey5 border, with
            // 4dp corners.
            val textColor: Int = (items as Context?)!!.getColor(R.color.black_90)
            binding.tvFilterButton.setTextColor(textColor)
            val buttonColor: Int = (items as Context?)!!.getColor(R.color.white)
            val borderColor: Int = (items as Context?)!!.getColor(R.color.systemgrey5)
            val px_8: Int =
                AppUtils.dpToPxInt(4f)
            val px_1: Int =
                AppUtils.dpToPxInt(1f)
            val booking_buton_bg = GradientDrawable()
            booking_buton_bg.setColor(buttonColor)
            booking_buton_bg.setCornerRadius(px_8.toFloat())
            booking_buton_bg.setStroke(px_1, borderColor)
            binding.tvFilterButton.background = booking_buton_bg
            binding.tvFilterButton.hint = spannable
            binding.tvFilterButton.text = spannable
            val filter1 = (picassoImage as List<ContentFilter2?>?)!![viewHolder.adapterPosition]
            // The flag at this position is written back as false.
            filter1?.selected = false
        }
    }

}
