/*
 * Lists a survey question's answer options in one of two layouts chosen by the constructor's
 * viewType. CHECK_BOX uses the multiple-option layout with SurveyPlaceholderViewHolder; any other
 * value uses the radio-style layout with OptionViewHolder. updateItems replaces the option list.
 * Each bind writes the option into the generated binding, then styles the row as selected or
 * unselected. It also attaches a click listener carrying the option, the adapter and the position.
 * The Context captured when holders are created supplies the row backgrounds.
 */
package app.survey.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.album.listener2.ItemClickListener
import app.click.ListItemClickListener
import app.core.session.BrandUtils
import app.graphics.DrawableTintUtils
import app.home2.ViewUtils
import app.surveys.databinding.SurveyOptionItemBinding
import app.surveys.databinding.SurveyOptionItemBindingImpl
import app.surveys.databinding.SurveyOptionRowBinding
import app.surveys.databinding.SurveyOptionItemBinding2 as SurveyOptionRowBindingImpl
import app.ui.selectedBackground
import utils.AppUtils.Companion.updateRadioState as setCheckboxState
import app.ui.DrawableUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions
import com.oblalin.aurora.survey.util.ISelectAnswerListener

class SurveyOptionsAdapter(val listener: ISelectAnswerListener, val viewType: Int) : RecyclerView.Adapter<o1_2>() {
    val items = ArrayList<SurveyQuestionOptions?>()
    /**
     * Set from the parent each time a holder is created; it stays null before the first creation,
     * which is why background lookups go through ?.
     */
    var context: Context? = null

    /**
     * The second parameter is RecyclerView's view type, not a position, and it is ignored: the
     * adapter's own viewType decides the layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): o1_2 {
        return when (viewType) {
            CHECK_BOX -> {
                context = parent.context
                SurveyPlaceholderViewHolder(
                    this, ViewUtils.inflateBindingUnchecked(
                        parent, R.layout.list_item_survey_multiple_option, parent, false, null
                    ) as SurveyOptionItemBinding
                )
            }
            else ->{
                context = parent.context
                OptionViewHolder(
                    this,
                    ViewUtils.inflateBindingUnchecked(parent, R.layout.list_item_survey_options, parent, false, null) as SurveyOptionRowBinding
                )
            }
        }

    }

    override fun onBindViewHolder(holder: o1_2, position: Int) {
        when (viewType) {
            CHECK_BOX -> {
                holder as SurveyPlaceholderViewHolder
                // A null option returns before anything is bound or styled.
                val item = items[position] ?: return
                // Set the options variable, mark it dirty and request a rebind
                val bindingImpl = holder.binding as SurveyOptionItemBindingImpl
                bindingImpl.mOption = item
                synchronized(bindingImpl) {
                    bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
                }
                bindingImpl.a(111)
                bindingImpl.o()

                // Selected rows show the tick, tinted with the brand colour, and get the selected
                // background; unselected rows hide the tick and use the unselected answer
                // background.
                if (item.isSelected) {
                    holder.binding.mImgTick.apply {
                        UiHelper.showView(this)
                    }
                    // If the drawable lookup returns null, the tick view keeps whatever image it
                    // already had.
                    DrawableUtils.getDrawable(holder.binding.mLayCheckbox.context, R.drawable.ic_check_ans)?.let { drawble->
                        val brandColor = BrandUtils.getBrandColor()
                        DrawableTintUtils.setTint(drawble, brandColor)
                        holder.binding.mImgTick.setImageDrawable(drawble)
                    }
                    holder.binding.mRoot.background = holder.adapter?.context?.selectedBackground()
                }
                else{
                    holder.binding.mImgTick.apply {
                        UiHelper.hideView(this)
                    }
                    holder.binding.mRoot.background = holder.adapter?.context?.let {
                        DrawableUtils.getDrawable(it, R.drawable.awareness_unselected_ans_bg)
                    }
                }
                // The listener is rebuilt on every bind, so its position and option always match
                // the row's current data; 16 is passed to ItemClickListener as given.
                holder.binding.mRoot.setOnClickListener(
                    ItemClickListener(
                        item,
                        holder.adapter,
                        position,
                        16
                    )
                )
            }

            else -> {
                bindRadioOption(holder, position)
            }
        }

    }

    /**
     * Both layouts count the same way: one row per entry, null entries included.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            CHECK_BOX -> items.size
            else -> items.size
        }
    }

    /**
     * Clears and refills the list with the given options; the change notice covers positions 0 up
     * to the new size, e.g. 4 options gives positions 0 to 3.
     */
    fun updateItems(options: ArrayList<SurveyQuestionOptions>) {
        when(viewType){
            CHECK_BOX ->{
                items.clear()
                items.addAll(options)
                notifyItemRangeChanged(0, items.size)
            }
            else -> {
                items.clear()
                items.addAll(options)
                notifyItemRangeChanged(0, items.size)
            }
        }
    }

    /**
     * Binds a radio-style row: the option goes into the binding, then setCheckboxState draws the
     * checkbox and tick from isSelected. After that come the matching background and a
     * ListItemClickListener that also receives the holder; 6 is passed as given.
     */
    private fun bindRadioOption(holder: o1_2, position: Int) {
        holder as OptionViewHolder
        val option = items[position] ?: return
        // Set the options variable, mark it dirty and request a rebind
        val bindingImpl = holder.binding as SurveyOptionRowBindingImpl
        bindingImpl.mOption = option
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
        }
        bindingImpl.a(111)
        bindingImpl.o()


        setCheckboxState(
            holder.binding.mLayCheckbox,
            holder.binding.mImgTick,
            option.isSelected
        )
        if (option.isSelected) {
            holder.binding.mRoot.background = holder.adapter.context?.selectedBackground()
        } else {
            holder.binding.mRoot.background = holder.adapter.context?.let {
                DrawableUtils.getDrawable(it, R.drawable.awareness_unselected_ans_bg)
            }
        }

        holder.binding.mRoot.setOnClickListener(
            ListItemClickListener(
                option,
                holder,
                holder.adapter,
                position,
                6
            )
        )
    }

    companion object {
        /**
         * Only this value selects the multiple-option layout; every other viewType produces
         * radio-style rows.
         */
        const val CHECK_BOX = 0
    }
}
