/*
 * Shows surveys in a RecyclerView in one of two modes fixed at construction. HISTORY_VIEW rows use
 * SurveyCompleteViewHolder, and any other mode uses SurveyViewHolder, which adds a title badge,
 * sent-on date, intro text and divider. setData replaces the whole list and redraws it. Each item
 * is cast to Survey, and its isLoaderUi flag selects a progress cell instead of a survey row, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on ITEM_CELL and
 * LOADER_CELL.
 */
package app.survey.adapter

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.ProgressViewHolder
import app.core.session.AppUtils
import app.image2.ViewUtils
import app.surveys.databinding.SurveyIntroBinding
import app.surveys.databinding.SurveyItemBaseBinding
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import survey.alert.RoundedBackgroundSpan
import app.widget.DateConverter
import app.teltavan.handlers.SiteClickHandler
import strings.StringUtils

/**
 * viewType is the adapter-wide mode (HISTORY_VIEW or any other value), not the per-row type that
 * RecyclerView passes to onCreateViewHolder; comparing the wrong one picks the wrong layout
 * family.
 */
class SurveyListAdapter(
    private val clickListener: IRecyclerViewClickListener<*>,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {

    /**
     * Backing list shared by counting, typing and binding; every element is later cast to Survey,
     * so only Survey instances may be put in it.
     */
    private val items: ArrayList<Any> = ArrayList()

    /**
     * Both modes give one row per element, loader entries included.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            HISTORY_VIEW -> items.size
            else -> items.size
        }
    }

    /**
     * Example: an item with isLoaderUi true returns LOADER_CELL (2), which makes
     * onCreateViewHolder inflate the progress layout instead of a survey row.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            HISTORY_VIEW -> return if ((items[position] as Survey).isLoaderUi) LOADER_CELL else ITEM_CELL
            else -> return if ((items[position] as Survey).isLoaderUi) LOADER_CELL else ITEM_CELL
        }
    }

    /**
     * Precondition: data must be an ArrayList, since it is cast before use. Its elements are added
     * to the adapter's own list, so later changes to the caller's list are not seen until setData
     * is called again.
     */
    override fun setData(data: Any?) {
        when (viewType) {
            HISTORY_VIEW -> replaceItems(data as ArrayList<Any>)
            else -> replaceItems(data as ArrayList<Any>)
        }
    }

    /**
     * The parameter viewType is the row type from getItemViewType, while this.viewType is the
     * adapter mode; the mode chooses the layout family and the row type chooses survey row versus
     * progress cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val clickListener = clickListener
        when (this.viewType) {
            HISTORY_VIEW -> if (viewType == ITEM_CELL) {
                val binding = SurveyItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return SurveyCompleteViewHolder(binding, clickListener)

            } else {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar_common, parent, false)
                return ProgressViewHolder(itemView)
            }
            else -> if (viewType == ITEM_CELL) {
                val binding = SurveyIntroBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return SurveyViewHolder(binding, clickListener)

            } else {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_progress_bar_common, parent, false)
                return ProgressViewHolder(itemView)
            }
        }
    }

    /**
     * Clears, refills and calls notifyDataSetChanged, so every visible row rebinds; an empty list
     * leaves zero rows.
     */
    fun replaceItems(data: ArrayList<Any>) {
        val thisItem = this.items
        when (viewType) {
            HISTORY_VIEW -> {
                thisItem.clear()
                thisItem.addAll(data)
                notifyDataSetChanged()
            }
            else -> {
                thisItem.clear()
                thisItem.addAll(data)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            HISTORY_VIEW -> {
                // The row type is recomputed from the item so that the holder cast below matches
                // what onCreateViewHolder built for this position.
                val type = getItemViewType(position)
                if (type == ITEM_CELL) {
                    val surveyViewHolder = holder as SurveyCompleteViewHolder
                    val survey = items[position] as Survey
                    surveyViewHolder.binding.listener = surveyViewHolder.clickListener
                    surveyViewHolder.binding.survey = survey
                    // A completionTime of 0 or 1 uses the singular minute string, e.g. 1 gives
                    // survey_est_time_min and 5 gives survey_est_time_mins; negative values also
                    // take the plural string.
                    if (survey.completionTime in 0..1) {
                        surveyViewHolder.setCompletionTime(R.string.survey_est_time_min, survey)

                    } else {
                        surveyViewHolder.setCompletionTime(R.string.survey_est_time_mins, survey)

                    }
                    when {
                        // 0 days shows the fixed closes-today text, 1 uses the singular template
                        // and every other count, negatives included, uses the plural template
                        // formatted with the number.
                        survey.surveyClosedInDays == 0 -> surveyViewHolder.binding.closesInText.text = surveyViewHolder.binding.closesInText.context.getString(R.string.survey_closes_today)

                        survey.surveyClosedInDays == 1 -> surveyViewHolder.setClosedInDays(R.string.survey_closes_in_day, survey)

                        else -> surveyViewHolder.setClosedInDays(R.string.survey_closes_in_days, survey)

                    }
                    // The history row turns red for 0 to 3 days and resets the colour otherwise,
                    // so a recycled holder gets the right colour.
                    if (survey.surveyClosedInDays in 0..3) {
                        surveyViewHolder.binding.closesInText.setTextColor(ContextCompat.getColor(surveyViewHolder.binding.closesInText.context, R.color.color_negtive))
                    } else {
                        surveyViewHolder.binding.closesInText.setTextColor(ContextCompat.getColor(surveyViewHolder.binding.closesInText.context, R.color.black_60))
                    }
                    DateConverter.setButtonColor(surveyViewHolder.binding.btnStart, AppUtils.getBrandColor())
                } else if (ViewUtils.isNetworkAvailable()) {
                    val progressCellViewHolder = holder as ProgressViewHolder?
                    progressCellViewHolder?.progressBar?.let { UiHelper.showView(it) }
                    progressCellViewHolder?.progressBar?.isIndeterminate = true
                } else {
                    val progressCellViewHolder = holder as ProgressViewHolder?
                    progressCellViewHolder?.progressBar?.let { UiHelper.hideView(it) }
                }
            }


            else -> bindSurveyItem(holder, position)
        }
    }

    /**
     * Binds rows in the non-history mode, with the same loader handling as the history branch plus
     * the title badge, sent-on date, icon click, intro text and divider.
     */
    private fun bindSurveyItem(holder: RecyclerView.ViewHolder, position: Int) {

        val type = getItemViewType(position)
        if (type == ITEM_CELL) {
            val surveyViewHolder = holder as SurveyViewHolder
            // Measured against the full list, so if a loader entry is last, no survey row counts
            // as last and every survey divider stays visible.
            val isLastItem = position == items.size - 1
            val survey = items[position] as Survey
            surveyViewHolder.binding.itemClickListener = surveyViewHolder.callback
            surveyViewHolder.binding.survey = survey
            // Only an explicit true drops the badge; false or null both add it.
            if (survey.hasDismissedNotification == true) {
                surveyViewHolder.binding.tvSurveyTitle.text = survey.name
            } else {
                // The title becomes the name, five spaces, then the localized adhoc_survey_new
                // text.
                val completeTitle =
                    survey.name + "     " + surveyViewHolder.binding.tvSurveyTitle.context.getString(
                        R.string.adhoc_survey_new
                    )
                val spannableBuilder = SpannableStringBuilder(completeTitle)
                val adhocSurveyNewBadge = RoundedBackgroundSpan(
                    surveyViewHolder.binding.tvSurveyTitle.context, AppUtils.getBrandColor(),
                    ContextCompat.getColor(
                        surveyViewHolder.binding.tvSurveyTitle.context,
                        R.color.stickwhite
                    )
                )
                // The rounded badge, built with the brand colour and stickwhite, covers the last 8
                // characters of the combined title.
                spannableBuilder.setSpan(
                    adhocSurveyNewBadge,
                    spannableBuilder.length - 8,
                    spannableBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                surveyViewHolder.binding.tvSurveyTitle.text = spannableBuilder
            }
            // A null scheduledFor is passed as an empty string, and the formatted date fills the
            // sent-on template.
            val date: String? = ViewUtils.formatDateOnly(survey.scheduledFor ?: "")
            val text: String? = surveyViewHolder.binding.mTvSentOn.context?.getString(R.string.adhoc_survey_sent_on)?.let { String.format(it, date) }
            surveyViewHolder.binding.mTvSentOn.text = text
            if (survey.completionTime in 0..1)
                surveyViewHolder.setCompletionTime(R.string.survey_est_time_min, survey)
            else
                surveyViewHolder.setCompletionTime(R.string.survey_est_time_mins, survey)

            when {
                survey.surveyClosedInDays == 0 -> surveyViewHolder.binding.tvClosesInDays.text = surveyViewHolder.binding.tvClosesInDays.context.getString(R.string.survey_closes_today)
                survey.surveyClosedInDays == 1 -> surveyViewHolder.setClosedInDays(R.string.survey_closes_in_day, survey)
                else -> surveyViewHolder.setClosedInDays(R.string.survey_closes_in_days, survey)
            }
            // For 0 to 3 days both the text and the calendar icon turn color_negtive; otherwise
            // they are reset to black_60 and black, so a recycled holder does not keep the warning
            // tint.
            if (survey.surveyClosedInDays in 0..3) {
                surveyViewHolder.binding.tvClosesInDays.setTextColor(ContextCompat.getColor(surveyViewHolder.binding.tvClosesInDays.context, R.color.color_negtive))
                surveyViewHolder.binding.imgCalendar.setColorFilter(
                    ContextCompat.getColor(surveyViewHolder.binding.imgCalendar.context, R.color.color_negtive), PorterDuff.Mode.SRC_ATOP)
            } else {
                surveyViewHolder.binding.tvClosesInDays.setTextColor(ContextCompat.getColor(surveyViewHolder.binding.tvClosesInDays.context, R.color.black_60))
                surveyViewHolder.binding.imgCalendar.setColorFilter(
                    ContextCompat.getColor(surveyViewHolder.binding.imgCalendar.context, R.color.black), PorterDuff.Mode.SRC_ATOP)
            }

            // A new SiteClickHandler is set on every bind and replaces the icon's previous
            // listener.
            surveyViewHolder.binding.mImgIcon.setOnClickListener(
                SiteClickHandler(
                    surveyViewHolder,
                    3
                )
            )
            // An empty intro message falls back to the generic survey_description string.
            if (StringUtils.isNotEmpty(survey.introMessage)) {
                surveyViewHolder.binding.mTvIntro.text = survey.introMessage
            } else {
                surveyViewHolder.binding.mTvIntro.text = surveyViewHolder.binding.mTvIntro.context.getString(R.string.survey_description)
            }
            // The divider is hidden for the last row and shown for others, so a recycled holder
            // gets the right visibility.
            if (isLastItem) {
                UiHelper.hideView(surveyViewHolder.binding.rvDividerBig)
            } else {
                UiHelper.showView(surveyViewHolder.binding.rvDividerBig)
            }
            DateConverter.setButtonColor(surveyViewHolder.binding.btnStart, AppUtils.getBrandColor())
        } else if (ViewUtils.isNetworkAvailable()) {
            val progressCellViewHolder = holder as ProgressViewHolder?
            progressCellViewHolder?.progressBar?.let { UiHelper.showView(it) }
            progressCellViewHolder?.progressBar?.isIndeterminate = true
        } else {
            val progressCellViewHolder = holder as ProgressViewHolder?
            progressCellViewHolder?.progressBar?.let { UiHelper.hideView(it) }
        }
    }

    /**
     * ITEM_CELL and SURVEY_LIST_VIEW share the value 1 but belong to different spaces: row types
     * versus adapter modes. Any mode other than HISTORY_VIEW (0) uses the survey list layout.
     */
    companion object {
        val ITEM_CELL = 1
        val LOADER_CELL = 2
        val HISTORY_VIEW = 0
        val SURVEY_LIST_VIEW = 1
    }
}
