/*
 * Shows the answer options of one awareness question in one of two modes, fixed by the constructor
 * that is used. Mode 0 uses the sfcore models with SingleAnswerViewHolder, and mode 1 uses the
 * commons models with ParticipationViewHolder. Callers fill mItems, selectedQuestion and
 * selectedPosition, and every bind reads those together with nextClicked. Both onCreateViewHolder
 * and onBindViewHolder branch on mAddType in the same way, so the items and the question must
 * match the mode or the casts throw. clickNext sets nextClicked, tells the listener and rebinds
 * every row so each one shows its answer outcome.
 */
package app.album3

import util.AppUtils
import app.util2.AppConstants
import app.util.UiHelper
import app.core.state.AppPreferences

import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.awareness.ISelectAnswerListener
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem
import com.oblalin.aurora.commons.model.awareness_check.OptionsItemUtil
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem

import app.sitecontent.ActionRunnable
import app.awareness2.ParticipationViewHolder
import app.databinding2.AwarenessOptionBinding
import app.databinding4.AwarenessRadioOptionBinding
import listeners.OptionClickListener
import app.sitecontent.ActionRunnable as DelayedHolderTask

class AwarenessAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 when built with the sfcore listener and 1 with the commons listener; it picks the layout,
     * holder, model classes and listener cast everywhere.
     */
    val mAddType: Int
    /**
     * Holds option items of the mode's model package, or null; a null entry binds no data but can
     * still receive the last-row margin.
     */
    val mItems: ArrayList<Any?> = ArrayList()
    /**
     * Cast to QuestionsItem in mode 0 or AwarenessQuestionItem in mode 1, so a value of the other
     * type throws ClassCastException during bind or clickNext.
     */
    var selectedQuestion: Parcelable? = null
    /**
     * -1 means no row matches; binding compares each position against this value read through the
     * holder.
     */
    var selectedPosition = -1
    /**
     * This class only ever sets it to true, in clickNext; once set, each later bind renders the
     * result state.
     */
    var nextClicked = false
    /**
     * Typed as Any because the two listener interfaces are unrelated; clickNext casts it back
     * according to mAddType.
     */
    val answerListener: Any

    constructor(iSelectAnswerListener: ISelectAnswerListener) : super() {
        mAddType = 1
        answerListener = iSelectAnswerListener
    }

    constructor(iSelectAnswerListener: com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener) : super() {
        mAddType = 0
        answerListener = iSelectAnswerListener
    }

    /**
     * Mode 0 binds inline here, while mode 1 delegates to bindAwarenessOption, which follows the
     * same steps with the commons types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mAddType == 0) {
            val viewHolder = holder as SingleAnswerViewHolder
            val optionItem =
                mItems[position] as com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem?
            optionItem?.let {
                val isNextButtonClicked = nextClicked
                // A fresh drawable is built on each bind: systemgrey6 fill, 2dp stroke in the
                // brand colour and 5dp corners, stored on the item as its selected background.
                val mbackgroud =
                    viewHolder.binding.root.context.let {

                        val mDp5 = AppUtils.dpToPx(5f)
                        val mStroke = AppUtils.dpToPx(2f)
                        val mshape = GradientDrawable()
                        mshape.gradientType = GradientDrawable.RECTANGLE
                        mshape.shape = GradientDrawable.RECTANGLE
                        mshape.setColor(
                            it.getColor(R.color.systemgrey6)
                        )
                        mshape.setStroke(mStroke , AppPreferences.getBrandColorInt())
                        mshape.cornerRadius = mDp5.toFloat()
                        mshape

                    }
                optionItem.selectedBg = mbackgroud
                // The row at selectedPosition keeps whatever item its binding already has instead
                // of being reassigned on rebind.
                if (position != viewHolder.adapter.selectedPosition) {
                    viewHolder.binding.item = optionItem
                }
                viewHolder.binding.context = viewHolder.binding.root.context
                optionItem.isNextButtonClicked = isNextButtonClicked
                // The radio first mirrors isSelected; the result branches below may override it
                // once Next has been pressed.
                retrofit2.a_2.R(
                    viewHolder.binding.layCheckbox,
                    viewHolder.binding.imgRadioFill,
                    optionItem.isSelected
                )
                if (isNextButtonClicked) {
                    // Because correct is compared with false and true explicitly, a null correct
                    // matches no branch and the row stays enabled. Example: a chosen option with
                    // correct false has its radio cleared, the question count reset to 0, is
                    // disabled, shows the decision icon and is deselected 100 ms later.
                    if (optionItem.correct == false && (optionItem.isSelected || optionItem.isPreviouslySelected)) {
                        retrofit2.a_2.R(
                            viewHolder.binding.layCheckbox,
                            viewHolder.binding.imgRadioFill,
                            false
                        )
                        (viewHolder.adapter.selectedQuestion as QuestionsItem?)?.noOfItemSelected =
                            0
                        UiHelper.disableView((viewHolder.binding.parentLayoutAnswer))
                        UiHelper.showView(viewHolder.binding.imgDecision)
                        Handler(Looper.getMainLooper()).postDelayed(
                            DeselectOptionRunnable(
                                optionItem,
                                1
                            ), 100
                        )
                    } else if (optionItem.isSelected && optionItem.correct == true) {
                        retrofit2.a_2.R(
                            viewHolder.binding.layCheckbox,
                            viewHolder.binding.imgRadioFill,
                            true
                        )
                        UiHelper.disableView(viewHolder.binding.parentLayoutAnswer)
                        UiHelper.showView(viewHolder.binding.imgDecision)
                    } else {
                        // An unchosen wrong option is only disabled; if it is also at
                        // selectedPosition, a task holding the holder is posted 50 ms later.
                        if (optionItem.correct == false) {
                            if (position == viewHolder.adapter.selectedPosition) {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    androidx.activity.a_2(viewHolder, 18),
                                    50
                                )
                            }
                            UiHelper.disableView((viewHolder.binding.parentLayoutAnswer))
                        }
                    }
                }
                // The listener is rebuilt on each bind so it captures the current item and
                // position; mode 1 passes 21 instead of 5.
                viewHolder.binding.parentLayoutAnswer.setOnClickListener(
                    OptionClickListener(viewHolder, optionItem, position, 5)
                )
            }
            // The last row gets a bottom margin
            if (mItems.lastIndex == position && viewHolder.itemView.layoutParams is RecyclerView.LayoutParams) {
                // The margin comes from R.dimen.dp_10, and falls back to 10 raw pixels when the
                // binding has no context.
                val param: RecyclerView.LayoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
                param.bottomMargin =
                    viewHolder.binding.context?.resources?.getDimension(R.dimen.dp_10)?.toInt() ?: 10
                viewHolder.itemView.layoutParams = param
            }
        } else {
            val viewHolder = holder as ParticipationViewHolder
            bindAwarenessOption(
                viewHolder,
                position
            )
        }
    }

    /**
     * bind awareness option data item to view holder item hiding and showing the option selection image based on data.
     *
     * @param viewHolder view holder for binding data.
     * @param position   position of the item .
     */
    private fun bindAwarenessOption(viewHolder: ParticipationViewHolder, position: Int) {

        // Mode 1 uses the commons OptionsItem, which must match the items the caller put in
        // mItems.
        val optionItem = mItems[position] as OptionsItem?
        optionItem?.let {
            val isNextButtonClicked = nextClicked
            // The util wrapper is bound only together with the item, so the selected row keeps its
            // previous util as well.
            val optionsItemUtil = OptionsItemUtil(optionItem)
            // Mode 1 takes its stroked background from AppConstants instead of building a drawable
            // inline.
            val mbackgroud = AppConstants.createStrokedDrawable(viewHolder.binding.root.context)
            optionItem.selectedBg = mbackgroud
            if (position != viewHolder.listener.selectedPosition) {
                viewHolder.binding.item = optionItem
                viewHolder.binding.util = optionsItemUtil
            }
            viewHolder.binding.context = viewHolder.binding.root.context

            optionItem.isNextButtonClicked = isNextButtonClicked
            utils.AppUtils.updateRadioState(
                viewHolder.binding.layCheckbox,
                viewHolder.binding.imgRadioFill,
                optionItem.isSelected
            )


            // Same three outcomes as mode 0, but the count is reset on an AwarenessQuestionItem
            // and the delayed tasks are ActionRunnable instances.
            if (isNextButtonClicked) {
                if (optionItem.correct == false && (optionItem.isSelected || optionItem.isPreviouslySelected)) {
                    utils.AppUtils.updateRadioState(
                        viewHolder.binding.layCheckbox,
                        viewHolder.binding.imgRadioFill, false
                    )
                    (viewHolder.listener.selectedQuestion as AwarenessQuestionItem?)?.noOfItemSelected =
                        0
                    UiHelper.disableView(viewHolder.binding.parentLayoutAnswer)
                    UiHelper.showView(viewHolder.binding.imgDecision)
                    // DelayedHolderTask is an import alias of ActionRunnable, so both posted tasks
                    // are the same class, built here with the option and 1 and below with the
                    // holder and 10.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable(
                            optionItem,
                            1
                        ), 100
                    )
                } else if (optionItem.isSelected && optionItem.correct == true) {
                    utils.AppUtils.updateRadioState(
                        viewHolder.binding.layCheckbox,
                        viewHolder.binding.imgRadioFill, true
                    )
                    UiHelper.disableView(viewHolder.binding.parentLayoutAnswer)
                    UiHelper.showView(viewHolder.binding.imgDecision)
                } else {
                    if (optionItem.correct == false) {
                        if (position == viewHolder.listener.selectedPosition) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                DelayedHolderTask(viewHolder, 10),
                                50
                            )
                        }
                        UiHelper.disableView(viewHolder.binding.parentLayoutAnswer)
                    }
                }
            }
            viewHolder.binding.parentLayoutAnswer.setOnClickListener(
                OptionClickListener(viewHolder, optionItem, position, 21)
            )
        }
        // The last row gets a bottom margin
        if (mItems.lastIndex == position && viewHolder.itemView.layoutParams is RecyclerView.LayoutParams) {
            // Same margin rule as mode 0.
            val param: RecyclerView.LayoutParams = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
            param.bottomMargin =
                viewHolder.binding.context?.resources?.getDimension(R.dimen.dp_10)?.toInt() ?: 10
            viewHolder.itemView.layoutParams = param
        }
    }

    /**
     * viewType is ignored, so every row uses one layout chosen by mode; inflating with
     * attachToRoot false leaves adding the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mAddType == 0) {
            val aLayoutInflater = LayoutInflater.from(parent.context)
            val aAwarenessRadioOptionBinding =
                DataBindingUtil.inflate<AwarenessOptionBinding>(
                    aLayoutInflater,
                    R.layout.sf_awareness_check_single_answer_layout,
                    parent,
                    false,
                    null
                )
            // The holder keeps this adapter so that binding can read selectedPosition and
            // selectedQuestion through it.
            return SingleAnswerViewHolder(
                this,
                aAwarenessRadioOptionBinding
            )
        }else{
            val aLayoutInflater = LayoutInflater.from(parent.context)
            val aAwarenessRadioOptionBinding =
                DataBindingUtil.inflate<AwarenessRadioOptionBinding>(
                    aLayoutInflater,
                    R.layout.awareness_check_single_answer_layout,
                    parent,
                    false,
                    null
                )
            // Mode 1 inflates a different layout into AwarenessRadioOptionBinding.
            return ParticipationViewHolder(this, aAwarenessRadioOptionBinding)

        }
    }

    /**
     * Method called on clicking next button.
     */
    fun clickNext() {
        // Set before any rebind so that every row bound afterwards takes the result path.
        nextClicked = true
        if (mAddType == 0) {
            (selectedQuestion as QuestionsItem?)?.isNextButtonClicked = true
            (answerListener as com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener)
                .onClickNext(selectedQuestion as QuestionsItem?)
            // Rebinds all rows at once, because a single click on Next changes the state of every
            // option; the listener above may receive a null question.
            notifyDataSetChanged()
        }else {
            (selectedQuestion as AwarenessQuestionItem?)?.isNextButtonClicked = true
            (answerListener as ISelectAnswerListener).onClickNext(selectedQuestion as AwarenessQuestionItem?)
            notifyDataSetChanged()
        }

    }

    /**
     * Counts null entries too, so they still take a position.
     */
    override fun getItemCount(): Int {
      return  mItems.size
    }


}
