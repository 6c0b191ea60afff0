/*
 * Shows and drives an alert bar for pending surveys inside a given host view. Construction finds
 * the bar's close, icon, title and count views, routes their clicks through AlertClickListener and
 * then injects surveyRepository. loadSurveyAlerts reads stored alerts on the IO dispatcher, then
 * on the main thread counts unseen and waiting alerts, refills the shared dismiss payload and
 * writes the styled title and count text. onAlertClick and the close action read newSurveyCount
 * and that payload as the last load left them, and observeSurveyAlerts can trigger a load on each
 * successful survey emission.
 */
package survey.alert

import network.services.AppModule
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.pulse_survey.SurveyDismissPayload
import com.oblalin.aurora.survey.ui.PulseSurveyActivity

import app.di.provider.AlertComponentBuilder
import retrofit2.a_2
import extensions.hideView
import extensions.showView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lists.isNotNullOrEmpty
import strings.isNotNullOrBlank
import survey.SurveyRepository
import app.core.session.BrandUtils

class SurveyAlertView(
    val alertView: View,
    val lifecycleOwner: LifecycleOwner
) {

    /**
     * Unseen alerts counted by the last load; onAlertClick opens one survey at 1 and the list at 2
     * or more, and it stays 0 until a load finds an unseen alert.
     */
    var newSurveyCount = 0
    /**
     * Reused across loads: its id list is cleared and refilled with the unseen alert ids each
     * time, and the close action sends it as it stands.
     */
    val surveyDismissPayload: SurveyDismissPayload = SurveyDismissPayload(ArrayList())
    var surveyAlerts: ArrayList<SurveyAlert> = ArrayList()
    /**
     * Ends each load as the name of the last unseen alert in list order, and is only shown when
     * exactly one alert is unseen.
     */
    var surveyName = ""
    lateinit var tvSurveyTitle : TextView
    lateinit var tvSurveyCount : TextView

    @Inject
    lateinit var surveyRepository : SurveyRepository

    init {
        val layCloseAlert = alertView.requireViewById<LinearLayout>(R.id.layCloseAlert)
        val imgSurveyListIcon = alertView.requireViewById<ImageView>(R.id.imgSurveyListIcon)
        tvSurveyTitle = alertView.requireViewById<TextView>(R.id.tvSurveyTitle)
        tvSurveyCount = alertView.requireViewById<TextView>(R.id.tvSurveyCount)
        layCloseAlert.setOnClickListener(AlertClickListener(this, ACTION_CLOSE))
        imgSurveyListIcon.setOnClickListener(AlertClickListener(this, ACTION_OPEN_SURVEY))
        tvSurveyCount.setOnClickListener(AlertClickListener(this, ACTION_OPEN_LIST))
        tvSurveyTitle.setOnClickListener(AlertClickListener(this, ACTION_OPEN_SURVEY))
        // Fills surveyRepository, which loading, observing and the close action all need.
        AlertComponentBuilder(AppModule(0), AppModule(0), a_2(), AppModule(0)).inject(this)
    }

    /**
     * With a count of 0 neither branch matches, so the click does nothing.
     */
    fun onAlertClick() {
        // The count test runs first, so get(0) is reached only when the last load added exactly
        // one id to the payload.
        if (newSurveyCount == 1 && surveyDismissPayload.surveyInstanceIds.get(0).isNotNullOrBlank()) {
            val surveyId = surveyDismissPayload.surveyInstanceIds.get(0)
            alertView.context.startActivity(
                Intent(alertView.context, PulseSurveyActivity::class.java)
                    .putExtra("contentId", surveyId)
                    .putExtra("mix_panel_source", "alert_bar")
            )
        } else if (newSurveyCount>=2 && newSurveyCount <= surveyAlerts.size){
            openSurveyList()
        }
    }

    fun observeSurveyAlerts(forceRefresh: Boolean) {
        // Collection lasts as long as the lifecycle scope; with forceRefresh false every emission
        // is ignored, and with it true each Success starts a separate load.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            surveyRepository.surveysFlow().collect { result ->
                if (result is Resource.Success<*> && forceRefresh) {
                    loadSurveyAlerts()
                }
            }
        }
    }

    fun loadSurveyAlerts() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val surveyAlertData = surveyRepository.appCommonDatabase.getSurveyAlertDao().getSurveyAlertData()
            // A null or empty result becomes NoData, and then nothing below runs, so the bar, the
            // counts and the payload keep the values of the previous load.
            val resource: Resource<List<SurveyAlert>> = if (surveyAlertData.isNullOrEmpty()) {
                Resource.NoData()
            } else {
                Resource.Success(surveyAlertData)
            }
            if (resource is Resource.Success) {
                surveyAlerts = ArrayList(resource.data ?: ArrayList())
                if (surveyAlerts.isNotNullOrEmpty()
                ) {
                    var unseenCount = 0
                    var waitingCount = 0
                    // lifecycleScope launches on the main dispatcher by default, so the counting
                    // and every view update below run on the main thread.
                    lifecycleOwner.lifecycleScope.launch {
                        surveyDismissPayload.surveyInstanceIds.clear()
                        for (surveyAlert in surveyAlerts) {
                            // Only a flag equal to false counts as unseen, and every other alert
                            // adds to waitingCount; for example, three alerts flagged false, true,
                            // true give one unseen and two waiting.
                            if (surveyAlert.hasDismissedNotification == false) {
                                unseenCount += 1
                                surveyName = surveyAlert.name ?: ""
                                // Ids are cleared at the start of each load, so the dismiss payload
                                // holds only the current unseen alerts. A null surveyId is stored as
                                // an empty string.
                                surveyDismissPayload.surveyInstanceIds.add(surveyAlert.id ?: "")
                            } else {
                                waitingCount += 1
                            }
                        }
                        newSurveyCount = unseenCount
                        if (newSurveyCount > 0) {
                            alertView.showView()

                            if (unseenCount == 1) {
                                // Wraps the name in single quotes, so Team check becomes 'Team
                                // check', and the quoted form is what gets coloured.
                                surveyName =
                                    ("'" + surveyName) + ('\'')
                                val alertTextFormat =
                                    alertView.context.getString(R.string.adhoc_survey_alert_single) + " "
                                val textToDisplay =
                                    String.format(alertTextFormat, surveyName)
                                val spannable = SpannableString(textToDisplay)
                                // indexOf would give -1 if the formatted text did not hold the
                                // quoted name verbatim, so the colour span is set only when it
                                // does.
                                if (textToDisplay.contains(surveyName)) {
                                    val start = textToDisplay.indexOf(surveyName)
                                    val end = start + surveyName.length
                                    spannable.setSpan(
                                        ForegroundColorSpan(BrandUtils.getBrandColor()),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                tvSurveyTitle.text = spannable
                            } else if (unseenCount >= 2 && unseenCount <= surveyAlerts.size) {
                                // The count goes into a phrase first and the phrase into the
                                // sentence, so the exact phrase is known and can be found and
                                // coloured.
                                val surveys = String.format(
                                    alertView.context.getString(R.string.adhoc_survey_alert_new_surveys),
                                    unseenCount
                                )
                                val format =
                                    String.format(alertView.context.getString(R.string.adhoc_survey_alert_you_have), surveys)
                                val spannable = SpannableString(format)
                                if (format.contains(surveys)) {
                                    val start = format.indexOf(surveys)
                                    val end = start + surveys.length
                                    spannable.setSpan(
                                        ForegroundColorSpan(BrandUtils.getBrandColor()),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                tvSurveyTitle.text = spannable
                            }
                            // The count line is hidden when every alert is unseen; otherwise it
                            // shows the waiting number in bold, formatted in the same two steps as
                            // the title.
                            if (waitingCount == 0) {
                                tvSurveyCount.hideView()
                            } else {
                                tvSurveyCount.showView()
                                val waitingSurveysCount = String.format(alertView.context.getString(R.string.recognition_other_singular),waitingCount)
                                val waitingCountText = String.format(alertView.context.getString(R.string.adhoc_survey_alert_waiting),waitingSurveysCount)
                                val countTextSpannable = SpannableString(waitingCountText)
                                if (waitingCountText.contains(waitingSurveysCount)) {
                                    val start = waitingCountText.indexOf(waitingSurveysCount)
                                    val end = start + waitingSurveysCount.length
                                    countTextSpannable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                tvSurveyCount.text = countTextSpannable
                            }
                        } else {
                            // With alerts stored but none unseen, the whole bar hides, while the
                            // title and count texts keep their last values.
                            alertView.hideView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens PulseSurveyActivity without a content id, marked to show the survey alert list; the
     * count text uses it, and so does onAlertClick for two or more unseen alerts.
     */
    fun openSurveyList() {
        alertView.context.startActivity(
            Intent(
                alertView.context,
                PulseSurveyActivity::class.java
            ).putExtra("coming_form", "surveyAlerts")
                .putExtra("mix_panel_source", "alert_bar")
        )
    }

    fun setAlertVisible(visible: Boolean) {
        // Main.immediate applies the change at once when already on the main thread, as from a
        // click, and otherwise posts it there, so callers on any thread can use it.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            if (visible) alertView.showView() else alertView.hideView()
        }
    }

    companion object {
        // Click actions dispatched by AlertClickListener
        const val ACTION_OPEN_LIST = 2
        const val ACTION_OPEN_SURVEY = 1
        const val ACTION_CLOSE = 0
    }
}
