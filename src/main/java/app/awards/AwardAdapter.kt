/*
 * Feeds award rows to a RecyclerView in one of two fixed modes chosen by the constructor: filter
 * buttons inflated from award_filter_list_item, or data-bound award list items. Each bind builds
 * an HTML label from the award name and count. Names containing "rti18n" are resolved through
 * string resources, with the key itself as fallback. The label is then rendered through a2_2.c on
 * API N and above or Html.fromHtml below. updateItems replaces the backing list and dispatches a
 * DiffUtil result, and row clicks go to listener objects that receive this adapter together with
 * the row position.
 */
package app.awards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil.calculateDiff
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemViewHolder
import adapters.MultiTypeDiffCallback
import app.album.listener.SwitchClickListener
import app.album.listener2.ItemClickListener
import app.databinding3.AwardItemBinding2
import app.databinding3.AwardItemBinding3
import app.fragment.callbacks.FragmentCallbacks
import app.fragment.callbacks.RecognitionItemClickListener
import app.image2.ViewUtils
import app.net.AppPreferences
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener
import sdk.pendo.io.v4.a2_2
import strings.StringUtils

class AwardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by every bind and by getItemCount; replace its contents through
     * updateItems so the RecyclerView gets matching change notifications. Entries may be null.
     */
    var items: ArrayList<AwardItem?> = ArrayList()
    /**
     * Set by the FragmentCallbacks constructor or, in filter mode, by onCreateViewHolder from the
     * parent; while it is null, the filter bind skips the text color, and the unselected
     * background becomes null.
     */
    private var context: Context? = null
    /**
     * Holds whichever callback the constructor received; the list-item bind assigns it to the
     * binding's itemClickListener.
     */
    val clickListener: IRecyclerViewClickListener<*>
    // 0 = award filter buttons, 1 = award list items
    private val viewType: Int

    /**
     * Constructor of class to set adapter to activities and fragments
     *
     * @param context
     * @param callBack
     */
    constructor(context: Context, callBack: FragmentCallbacks) : super() {
        // List-item mode keeps the context from construction, and its bind relies on it through
        // context!! when resolving translated names.
        this.context = context
        this.clickListener = callBack
        this.viewType = 1
    }
    
    /**
     * Constructor of class to set adapter to activities and fragments
     *
     * @param callBack
     */
     constructor(callBack: RecognitionItemClickListener) : super() {
        // Filter mode has no context yet; onCreateViewHolder stores the parent's context before
        // any bind in this mode runs.
        this.clickListener = callBack
        this.viewType = 0
    }

    /**
     * Marks a filter button as selected: white text when a context is known, plus a fresh
     * GradientDrawable filled and stroked with the same brand color so the border merges with the
     * fill, sized by ViewUtils.toPixels(4) for the radius and toPixels(1) for the stroke.
     */
    fun applySelectedStyle(selectedButton: TextView) {
        context?.let { selectedButton.setTextColor(it.getColor(R.color.stickwhite)) }
        val brandColor = AppPreferences.getBrandColor()
        val cornerRadius = ViewUtils.toPixels(4).toFloat()
        val strokeWidth = ViewUtils.toPixels(1)
        val shape = GradientDrawable()
        shape.setColor(brandColor)
        shape.setCornerRadius(cornerRadius)
        shape.setStroke(strokeWidth, brandColor)
        selectedButton.background = shape
    }

    /**
     * The bind path follows the adapter's fixed viewType, not the holder, so the holder must come
     * from this adapter's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                (holder as RegularFilterViewHolder).apply {
                    // A selected filter bolds the whole label, count included, e.g. name Gold and
                    // count 3 give <b>Gold (3)</b>.
                    if (items.get(position)?.selected == true) {

                        applySelectedStyle(holder.filterButton)

                        var awardName = ""
                        if (StringUtils.isNotNullOrEmpty(items.get(position)?.awardName)) {
                            if (items.get(position)?.awardName?.contains("rti18n") == true) {
                                // Dots and colons become underscores to form a resource name, e.g.
                                // rti18n.award:gold becomes rti18n_award_gold.
                                val tempAwardName = items.get(position)?.awardName?.replace(".", "_")?.replace(":", "_")
                                // Falls back to the resource key when no translation exists
                                val translatedText: String? = context?.let {
                                    try {
                                        // getIdentifier returns 0 for an unknown name and
                                        // getString(0) throws Resources.NotFoundException, a
                                        // RuntimeException, which the catch handles.
                                        it.getString(it.resources.getIdentifier(tempAwardName, "string", it.packageName))
                                    } catch (e: RuntimeException) {
                                        tempAwardName ?: ""
                                    }
                                }
                                awardName = "<b>" + translatedText + " (" + items.get(position)?.count + ")</b>"
                            } else {
                                awardName = "<b>" + items.get(position)?.awardName + " (" + items.get(position)?.count + ")</b>"
                            }
                        } else {
                            awardName = "<b>" + items.get(position)?.awardName + " (" + items.get(position)?.count + ")</b>"
                        }

                        // On API N and above the markup goes to a2_2.c; older versions use the
                        // single-argument Html.fromHtml.
                        var result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(awardName)
                        } else
                            Html.fromHtml(awardName)
                        holder.filterButton.text = result
                    } else {
                        // An unselected filter gets dark text on the rounded background from
                        // ViewUtils, with only the name bold and the count in the black-40 color,
                        // e.g. <b>Gold</b><font color=…> (3)</font>.
                        context?.let { holder.filterButton.setTextColor(it.getColor(R.color.black_90)) }
                        holder.filterButton.background = context?.let { ViewUtils.createRoundedBackground(context = it) }
                        var awardName = ""
                        if (StringUtils.isNotNullOrEmpty(items.get(position)?.awardName)) {
                            if (items.get(position)?.awardName?.contains("rti18n") == true) {
                                val tempAwardName = items.get(position)?.awardName?.replace(".", "_")?.replace(":", "_")
                                // Falls back to the resource key when no translation exists
                                val translatedText: String? = context?.let {
                                    try {
                                        it.getString(it.resources.getIdentifier(tempAwardName, "string", it.packageName))
                                    } catch (e: RuntimeException) {
                                        tempAwardName ?: ""
                                    }
                                }
                                awardName = "<b>" + translatedText + "</b>" + "<font color=" + AppUtils.getBlack40Color(context) + "> (" + items.get(position)?.count + ")</font>"
                            } else {
                                awardName = "<b>" + items.get(position)?.awardName + "</b>" + "<font color=" + AppUtils.getBlack40Color(context) + "> (" + items.get(position)?.count + ")</font>"
                            }
                        } else {
                            awardName = "<b>" + items.get(position)?.awardName + "</b>" + "<font color=" + AppUtils.getBlack40Color(context) + "> (" + items.get(position)?.count + ")</font>"
                        }

                        var result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(awardName)
                        } else
                            Html.fromHtml(awardName)
                        holder.filterButton.text = result
                    }
                    // Each bind installs a new ItemClickListener holding this adapter, the holder
                    // and the position as of this bind.
                    holder.filterButton?.setOnClickListener(ItemClickListener(this@AwardAdapter, holder, position, 25))
                }
            }
            else ->{
                // Holders of any other type are left unbound.
                if (holder is ItemViewHolder) {
                    // This local shadows the items list and holds only the award at this position.
                    val items = items.get(position)
                    val binding = holder.binding as AwardItemBinding3
                    binding.item = items

                    val viewModel = holder.binding as AwardItemBinding3
                    val listener = clickListener
                    // The callback given to the constructor is handed to the layout's binding as
                    // itemClickListener.
                    viewModel.itemClickListener = listener

                    var awardName = ""
                    if (StringUtils.isNotNullOrEmpty(items?.awardName)) {
                        if (items?.awardName?.contains("rti18n") == true) {
                            val tempAwardName = items?.awardName?.replace(".", "_")?.replace(":", "_")
                            // Relies on the context stored by the list-item constructor; a null
                            // context throws here.
                            val ctx = context!!
                            // Falls back to the resource key when no translation exists
                            val translatedText: String = try {
                                ctx.getString(ctx.resources.getIdentifier(tempAwardName, "string", ctx.packageName))
                            } catch (e: RuntimeException) {
                                tempAwardName ?: ""
                            }
                            // List rows leave the name unbolded and color only the count, taking
                            // that color from the binding's own context.
                            awardName = translatedText + "<font color=" + AppUtils.getBlack40Color(binding.root.context) + "> (" + items?.count + ")</font>"
                        } else {
                            awardName = items?.awardName + "<font color=" + AppUtils.getBlack40Color(binding.root.context) + "> (" + items?.count + ")</font>"
                        }
                    } else {
                        awardName = items?.awardName + "<font color=" + AppUtils.getBlack40Color(binding.root.context) + "> (" + items?.count + ")</font>"
                    }

                    var result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        a2_2.c(awardName)
                    } else
                        Html.fromHtml(awardName)
                    binding.titleText.text = result

                    // Row taps go to a SwitchClickListener built with this adapter and the
                    // position bound here.
                    binding.rootLayout.setOnClickListener(SwitchClickListener(this, position, 15))
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is picked by this.viewType and the viewType parameter is ignored, so every
        // row of one adapter shares one layout.
        when(this.viewType) {
            0 -> {
                // Filter mode stores the parent's context here, before any bind in that mode reads
                // it.
                context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.award_filter_list_item, parent, false)
                return RegularFilterViewHolder(view)
            }

            else ->{
                val binding =  AwardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemViewHolder(binding)
            }
        }

    }

    /**
     * Both modes report the full list size, null entries included.
     */
    override fun getItemCount(): Int {
        when(viewType) {
            0 -> {
                return items.size
            }
            else ->{
                return items.size
            }
        }
    }

    fun updateItems(newItems: List<AwardItem>) {
        when (viewType) {
            0 ->   {
                // The diff is computed before items is cleared, since the callback is handed this
                // same items list object.
                val diffResult = calculateDiff(MultiTypeDiffCallback(items, newItems, 1))
                items.clear()
                items.addAll(newItems)
                // Dispatched after the swap so the RecyclerView finds the new contents when it
                // rebinds changed rows.
                diffResult.dispatchUpdatesTo(this)
            }
            else -> {
                val diffResult = calculateDiff(MultiTypeDiffCallback(items, newItems, 1))
                items.clear()
                items.addAll(newItems)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }
}
