/*
 * Shows nomination cards. setData or updateData swaps the items and dispatches a DiffUtil result,
 * and onBindViewHolder fills each row from its DelegateItem with either a nominee avatar stack and
 * count or expandable message text. All rows share one Picasso built per adapter.
 */
package awards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import avatars.AvatarStackHelper
import app.databinding4.RecognitionItemBindingBase
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import app.diff.MixedItemDiffCallback
import lists.ListUtils
import app.core.state.AppPreferences
import strings.StringUtils
import textutils.setExpandableText
import viewutils.hideView
import viewutils.showView

class NominationsAdapter(val context: Context, val listener: IManageAwardListener, private val limited: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any>, ExpandCollapseTextViewLinksClickInterface {
    val items: ArrayList<DelegateItem?> = ArrayList()
    val picasso: Picasso = Picasso.Builder(AppContext.instance).build()

    override fun clickedLink(link: String?, position: Int) {

    }

    /**
     * Every row is a NominationViewHolder, so onBindViewHolder can cast without checking the view
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        var binding = RecognitionItemBindingBase.inflate(inflater, parent, false)
        var context = parent.context
        var holder = NominationViewHolder(this, binding, context)

        return holder
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        var holder = holder1 as NominationViewHolder
        // A null slot returns before anything is set; setting isNominateItem changes the shared
        // item itself.
        var item = items[position] ?: return
        item.isNominateItem = true
        holder.binding.setTintColor(AppPreferences.getBrandColorInt())
        holder.binding.setDelegateItem(item)
        holder.binding.setTimezone(AppPreferences.getCurrentUserTimeZone())
        holder.binding.setPendingImage(holder.adapter.picasso)
        // Rows are recycled, so the message text and tag are cleared before either branch may set
        // them.
        holder.binding.txtPeopleMessage.setText("")
        holder.binding.txtPeopleMessage.setTag("")

        if(ListUtils.isNotEmpty(item.nominees)){
            // Show nominated
            holder.binding.nameText.setText(holder.context.getString(R.string.recognition_hub_nominate_again))
            holder.binding.clMessage.hideView()
            holder.binding.viewGroup.showView()
            // Example: three nominees give the string formatted with "3"; nominees is non-null
            // here because the emptiness check passed.
            holder.binding.tertiaryText.setText(holder.context.getString(R.string.recognition_hub_nominated_people, item.nominees?.size.toString()))
            AvatarStackHelper.setupAvatarStack(holder.binding.peopleContainer, item.nominees ?: ArrayList<PeopleItem?>(), holder.adapter.picasso, holder.context)
            holder.binding.peopleContainer.setOnClickListener(AwardClickListener(holder.adapter, item, 0))
        } else {
            // Show Nominate
            holder.binding.nameText.setText(holder.context.getString(R.string.recognition_hub_nominate))
            holder.binding.viewGroup.hideView()
            holder.binding.clMessage.showView()
            // A message gets three lines and the sender group, with callbacks in mode 0.
            if(StringUtils.isNotEmpty(item.message)){
                holder.binding.txtPeopleMessage.minLines = 3
                holder.binding.userImageAndNameGroup.showView()
                holder.binding.txtPeopleMessage.setExpandableText(3, item.message ?: "", callbacks = NomineeTextCallbacks(holder, item, holder.adapter, 0))
            }else{
                holder.binding.txtPeopleMessage.minLines = 4
                holder.binding.userImageAndNameGroup.hideView()
                // Without a message, four lines show a fallback text built with the award name,
                // with callbacks in mode 1.
                var text = holder.context.getString(R.string.recognition_hub_nominee_card_msg, item.award?.awardName)
                holder.binding.txtPeopleMessage.setExpandableText(4, text, callbacks = NomineeTextCallbacks(holder, item, holder.adapter, 1))
            }
        }

        // Name and avatar taps are wired in both branches, with codes 1 and 2 beside the avatar
        // stack's 0.
        holder.binding.nameText.setOnClickListener(AwardClickListener(holder.adapter, item, 1))
        holder.binding.avatarImage.setOnClickListener(AwardClickListener(holder.adapter, item, 2))
    }

    override fun setData(data: Any?) {
        // data must be an ArrayList of DelegateItem; null or any other type fails this cast.
        var items = data as ArrayList<DelegateItem>
        updateData(items)
    }

    fun updateData(items: ArrayList<DelegateItem>){
        // The old and new lists are compared before the field is replaced, using the same
        // four-item cap as getItemCount when limited is false.
        var diff = DiffUtil.calculateDiff(MixedItemDiffCallback(if(limited) this.items else ArrayList(this.items.take(4)), if(limited) items else ArrayList(items.take(4)), 6))
        this.items.clear()
        this.items.addAll(items)
        // Items are swapped in before dispatch so notifications read the new list; the caller's
        // list is copied into the field, not kept.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        // Example: seven items give 7 when limited, else 4; three items give 3 either way.
        return if(limited)
            items.size
        else
            if(items.size > 4) 4
            else items.size
    }
}
