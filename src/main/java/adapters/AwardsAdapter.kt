/*
 * Adapts a list of TalteVan awards to AwardItemBinding rows for a RecyclerView. setAwardList
 * replaces the backing items and rebinds every row. onBindViewHolder resolves each row's name and
 * description, either as literal text or as a looked-up string resource, and hands the description
 * to setExpandableText. It draws the selection mark by comparing the row's id with the view
 * model's selectedAwardId. Each row's root view gets an ItemClickListener built from this adapter,
 * the holder and the bound position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener

import app.databinding3.AwardItemBinding as ListItemAwardsBinding
import app.util2.BackgroundHelper
import app.album.listener2.ItemClickListener
import app.recognition3.RecognitionViewModel
import strings.StringUtils
import textviews.applyExpandableText
import app.image2.ViewUtils

/**
 * Binds award rows and marks the one whose id matches the view model's selected award; the
 * callback hears the tapped award.
 */
class AwardsAdapter(val viewModel: RecognitionViewModel, private val context: Context, callBack: IRecyclerViewClickListener<*>) : RecyclerView.Adapter<AwardViewHolder>(),
    ExpandCollapseTextViewLinksClickInterface {

    val clickListener: IRecyclerViewClickListener<*> = callBack
    val items = ArrayList<TalteVan>()
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        return AwardViewHolder(this, ListItemAwardsBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent)
    }

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        holder.binding.mAward = holder.adapter.items[position]

        if (StringUtils.isNotBlank(holder.adapter.items[position].awardName)) {
            // Texts containing "rti18n" are keys of string resources
            if (holder.adapter.items[position].awardName?.contains("rti18n") == true) {
                // Resource names cannot hold dots or colons, so both become underscores:
                // "rti18n.award:name" becomes "rti18n_award_name" before the lookup.
                var key = holder.adapter.items[position].awardName?.replace(".", "_")
                key = key?.replace(":", "_")
                holder.binding.subtitleText.text = try {
                    // getIdentifier returns 0 when no such string exists, and getString(0) then
                    // throws Resources.NotFoundException, a RuntimeException, so a missing key
                    // falls back to showing the underscored key itself.
                    val id = context.resources.getIdentifier(key, "string", context.packageName)
                    context.getString(id)

                } catch (e: RuntimeException) {
                    key ?: ""
                }
            } else {
                holder.binding.subtitleText.text = holder.adapter.items[position].awardName
            }
        } else {
            // Blank or null names are assigned unchanged, with no lookup.
            holder.binding.subtitleText.text = holder.adapter.items[position].awardName
        }

        // The description follows the same resource rule as the name, but the result is kept in
        // this variable for setExpandableText rather than set on a view directly.
        var description: String? = holder.adapter.items[position].description

        if (StringUtils.isNotBlank(description)) {
            if (description?.contains("rti18n") == true) {
                description = description?.replace(".", "_")
                description = description?.replace(":", "_")
                description = try {
                    val id = context.resources.getIdentifier(description, "string", context.packageName)
                    context.getString(id)

                } catch (e: RuntimeException) {
                    description ?: ""
                }
            }
        }
        // The award id becomes the text view's tag, and the description is capped at two visible
        // lines.
        holder.adapter
            .setExpandableText(
                holder.binding.txtDesc,
                holder.adapter.items[position].id.orEmpty(),
                description, 2
            )

        // A row is marked selected when its id equals the id of the TalteVan held in
        // selectedAwardId; a null selection gives a null id, so it matches only rows whose own id
        // is also null.
        BackgroundHelper.setRecognitionBackground(holder.binding.layCheckbox, holder.binding.imgRadioFill, (holder.adapter.items[position].id == (holder.adapter.viewModel.selectedAwardId.value as TalteVan?)?.id))

        // The position passed here comes from this bind and changes only when the row is bound
        // again.
        holder.binding.root.setOnClickListener(
            ItemClickListener(
                holder.adapter,
                holder,
                position
            )
        )

    }

    /** Shows [awards] in place of the current rows; a null list clears them. */
    fun setAwardList(awards: List<TalteVan>?) {
        items.clear()
        if (awards != null) items.addAll(awards)
        // Rebinds every row, which also redraws each selection mark from the current
        // selectedAwardId.
        notifyDataSetChanged()
    }

    fun setExpandableText(textView: TextView, id: String, text: String?, maxLines: Int) {
        // The tag is set even when the view ends up hidden, so it always holds the last bound
        // award id.
        textView.tag = id
        // Null or empty text hides the view instead of leaving an empty block.
        if (StringUtils.isNotEmpty(text)) {
            ViewUtils.show(textView)
            if (text != null) {
                applyExpandableText(textView, maxLines, text)
            }
        } else {
            ViewUtils.hide(textView)
        }
    }

    override fun clickedLink(path: String, id: Int) {

    }
}
