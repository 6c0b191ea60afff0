/*
 * Shows award items in one of two modes fixed by the constructor: mode 0 draws each item as a
 * filter chip in a FilterButtonHolder, and mode 1 binds it into an AwardBindingHolder. Both modes
 * read the same items list, which updateItems refills in place before dispatching a computed diff.
 * Each bind builds HTML text from the item's name and count, and names containing rti18n are first
 * resolved to string resources through context. Mode 1 gets that context from its constructor,
 * while mode 0 takes it from the parent in onCreateViewHolder, so in mode 0 it is null until the
 * first holder is created.
 */
package app.feed.adapter2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.awards.adapter.AwardBindingHolder
import app.callbacks.RecognitionItemClickListener
import app.core.state.AppPreferences
import app.databinding2.AwardItemBinding3
import app.diff.MixedItemDiffCallback
import app.home2.ViewUtils
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import helpers.StringUtils
import sdk.pendo.io.v4.a2_2

class PeopleAwardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every tap in both modes, and in mode 1 it is also handed to the binding as
     * mItemClickListener.
     */
    val callback: IRecyclerViewClickListener<AwardItem>
    /**
     * Used for string resource lookups and colors; it is set by the context constructor or, in
     * mode 0, by onCreateViewHolder.
     */
    var context: Context? = null
    /**
     * Owned by the adapter: updateItems changes this instance in place and never reassigns it, and
     * both binds and click handlers index into it by position.
     */
    val items: ArrayList<AwardItem> = ArrayList()
    /**
     * Sets the rendering for every row: 0 gives chips, and any other value (the context
     * constructor sets 1) gives the data-bound layout. Because getItemViewType is not overridden,
     * the viewType parameter of onCreateViewHolder is ignored in favour of this field.
     */
    val viewType: Int

    /**
     * Data-bound mode; this is the only constructor that stores a context up front, and the mode 1
     * bind relies on that.
     */
    constructor(context: Context, callBack: (AwardItem) -> Unit) : super() {
        viewType = 1
        this.context = context
        callback = clickListenerOf(callBack)
    }

    /**
     * Chip mode, where the listener is assigned to callback as it is, so it must be an
     * IRecyclerViewClickListener<AwardItem>.
     */
    constructor(callBack: RecognitionItemClickListener) : super() {
        viewType = 0
        callback = callBack
    }

    /**
     * Chip mode with the click handled by the given function.
     */
    constructor(callBack: (AwardItem) -> Unit) : super() {
        viewType = 0
        callback = clickListenerOf(callBack)
    }

    /**
     * Wraps a plain function in the listener interface, so every constructor ends up with the same
     * callback type.
     */
    private fun clickListenerOf(onClick: (AwardItem) -> Unit): IRecyclerViewClickListener<AwardItem> =
        object : IRecyclerViewClickListener<AwardItem> {
            override fun onItemClick(data: AwardItem) = onClick(data)
        }

    /**
     * Both modes show one row per item, so the count is items.size either way.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holderFeed: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holderFeed as FilterButtonHolder
                // A selected chip gets the filled brand-color style and a fully bold label: a name
                // of Team Player with a count of 3 becomes <b>Team Player (3)</b>.
                if (items[position].selected == true) {
                    styleSelectedButton(holder.filterButton)

                    // Only names containing rti18n go through the resource lookup; all other names
                    // are shown exactly as stored.
                    if (StringUtils.isNotNullOrEmpty(items[position].awardName) && items[position].awardName != null && items[position].awardName?.contains("rti18n") == true) {
                        // The award name is a string resource key with '.' and ':' mapped to '_'
                        var response = items[position].awardName?.replace(".", "_")?.replace(":", "_")
                        response = this.context?.let { context ->
                            try {
                                // getIdentifier returns 0 when no string matches, and getString(0)
                                // then throws Resources.NotFoundException, a RuntimeException, so
                                // the catch falls back to the underscored key itself.
                                val resourceId = context.resources.getIdentifier(
                                    response,
                                    "string",
                                    context.packageName
                                )
                                context.getString(resourceId)
                            } catch (e: RuntimeException) {
                                response ?: ""
                            }
                        }

                        var content =
                            "<b>${response} (${items[position].count})</b>"
                        var result: Spanned? = null
                        // Html.fromHtml(String) is deprecated from API 24 (N), so on newer devices
                        // the same markup is passed to a2_2.c instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            result = a2_2.c(content)
                        } else {
                            @Suppress("DEPRECATION")
                            result = Html.fromHtml(content)
                        }
                        holder.filterButton.text = result
                    } else {
                        var content =
                            "<b>${items[position].awardName} (${items[position].count})</b>"
                        var result: Spanned? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            result = a2_2.c(content)
                        } else {
                            @Suppress("DEPRECATION")
                            result = Html.fromHtml(content)
                        }
                        holder.filterButton.text = result
                    }

                } else {
                    // The unselected branch sets the text color and background explicitly because
                    // holders are recycled and may still carry the style applied by
                    // styleSelectedButton.
                    context?.let { ctx ->
                        holder.filterButton.setTextColor(ctx.getColor(R.color.black_90))
                    }
                    holder.filterButton.background = this.context?.let { ViewUtils.createRoundedBackground(it) }

                    // Uses the same resource lookup as the selected branch, but only the name is
                    // bold and the count sits in a black-40 font tag, for example <b>Team
                    // Player</b><font color=…> (3)</font>.
                    if (StringUtils.isNotNullOrEmpty(items[position].awardName) && items[position].awardName != null && items[position].awardName?.contains("rti18n") == true) {
                        var response = items[position].awardName?.replace(".", "_")?.replace(":", "_")
                        response = this.context?.let { context ->
                            try {
                                val resourceId = context.resources.getIdentifier(
                                    response,
                                    "string",
                                    context.packageName
                                )
                                context.getString(resourceId)
                            } catch (e: RuntimeException) {
                                response ?: ""
                            }
                        }


                        var content =
                            "<b>${response}</b><font color=" + AppUtils.getBlack40Color(this.context) + "> (${items[position].count})</font>"
                        var result: Spanned? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            result = a2_2.c(content)
                        } else {
                            @Suppress("DEPRECATION") result = Html.fromHtml(content)
                        }
                        holder.filterButton.text = result
                    } else {
                        var content =
                            "<b>${items[position].awardName}</b><font color=" + AppUtils.getBlack40Color(this.context) + "> (${items[position].count})</font>"
                        var result: Spanned? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            result = a2_2.c(content)
                        } else {
                            @Suppress("DEPRECATION")
                            result = Html.fromHtml(content)
                        }
                        holder.filterButton.text = result
                    }
                }

                // Reads the holder's current adapter position at click time, so a list change
                // without rebinding still reports the right item.
                holder.filterButton.setOnClickListener {
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        callback.onItemClick(items[pos])
                    }
                }
            }
            else -> {
                (holderFeed as? AwardBindingHolder)?.let {
                    // The item and listener are stored on the binding for the layout's own
                    // expressions, and then titleView is overwritten here with the name plus a
                    // black-40 count, without bold.
                    val item = items[position]
                    val itemBinding = it.binding
                    itemBinding.mAwardItem = item
                    itemBinding.mItemClickListener = callback

                    if (StringUtils.isNotNullOrEmpty(item.awardName) && item.awardName != null && item.awardName?.contains("rti18n") == true) {
                        var response = item.awardName?.replace(".", "_")?.replace(":", "_")
                        // This branch runs only when viewType is not 0, which only the context
                        // constructor sets, so context has already been assigned here.
                        response = this.context!!.let { context ->
                            try {
                                val resourceId = context.resources.getIdentifier(
                                    response, "string", context.packageName
                                )
                                context.getString(resourceId)
                            } catch (e: RuntimeException) {
                                response ?: ""
                            }
                        }

                        var content =
                            "$response<font color=" + AppUtils.getBlack40Color(itemBinding.root.context) + "> (${item.count})</font>"
                        var result: Spanned? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            result = a2_2.c(content)
                        } else {
                            @Suppress("DEPRECATION")
                            result = Html.fromHtml(content)
                        }
                        itemBinding.titleView.text = result

                    } else {
                        var content =
                            "${item.awardName}<font color=" + AppUtils.getBlack40Color(itemBinding.root.context) + "> (${item.count})</font>"
                        var result: Spanned? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            result = a2_2.c(content)
                        } else {
                            @Suppress("DEPRECATION")
                            result = Html.fromHtml(content)
                        }
                        itemBinding.titleView.text = result
                    }

                    // A tap anywhere on the row sends the item at the holder's current position to
                    // callback, and taps are ignored once the holder has no position.
                    itemBinding.rootLayout.setOnClickListener {
                        val pos = holderFeed.adapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            callback.onItemClick(items[pos])
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the holder from this.viewType; in chip mode it also captures the parent's context,
     * so later binds can resolve strings and colors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                context = parent.context
                return FilterButtonHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.sf_award_filter_list_item, parent, false
                    )
                )
            }
            else -> {
                val itemBinding: AwardItemBinding3 =
                    AwardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                return AwardBindingHolder(itemBinding)
            }
        }
    }

    /**
     * Builds the filled chip style: the text turns stickwhite, and a GradientDrawable uses the
     * brand color for both fill and stroke so the border merges into the fill. Radius 4 and stroke
     * 1 are converted with ViewUtils.toPixels.
     */
    fun styleSelectedButton(selectedButton: TextView) {
        context?.let { ctx ->
            selectedButton.setTextColor(ctx.getColor(R.color.stickwhite))
        }
        val brandColor = AppPreferences.getBrandColorInt()
        val cornerRadius = ViewUtils.toPixels(4)
        val strokeWidth = ViewUtils.toPixels(1)
        val shape = GradientDrawable()
        shape.setColor(brandColor)
        shape.cornerRadius = cornerRadius.toFloat()
        shape.setStroke(strokeWidth, brandColor)
        selectedButton.background = shape
    }

    /**
     * Both branches do identical work: compute a diff, swap in the new contents, then notify the
     * adapter.
     */
    fun updateItems(newItems: List<AwardItem>) {
        // oldItems is the same instance as items, not a copy, so the diff must be computed before
        // clear and addAll; computing it afterwards would compare the new contents with
        // themselves.
        val oldItems = items
        when (viewType) {
            0 -> {
                val diff = MixedItemDiffCallback(oldItems, newItems, 20)
                val result = StringUtils.calculateDiff(diff)
                oldItems.clear()
                oldItems.addAll(newItems)
                // Updates are dispatched after the contents change, so the notified positions
                // match what getItemCount and onBindViewHolder now read.
                result.dispatchUpdatesTo(this)
            }
            else -> {
                val diff = MixedItemDiffCallback(oldItems, newItems, 20)
                val result = StringUtils.calculateDiff(diff)
                oldItems.clear()
                oldItems.addAll(newItems)
                result.dispatchUpdatesTo(this)
            }
        }
    }
}
