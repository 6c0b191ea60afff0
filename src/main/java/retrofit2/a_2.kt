package retrofit2

import analytics2.AnalyticsEvent
import analytics2.EventTracker
import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.bottomsheet.AlertsBottomSheet
import app.util2.FeedPostOptionClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.api.model4.OrgInfoDetail
import base.AppContext
import app.core.state.AppPreferences
import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView
import com.oblalin.aurora.commons.model.question.MentionAndTopicItem
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.survey.ui.SurveyListingFragment
import com.oblalin.aurora.zeus.show_all.fragment.ContentFragment
import com.simpplr.cb.arcfield.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import org.json.JSONObject
import app.sync2.SyncManager
import com.oblalin.aurora.commons.model.EnterpriseSearch
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse
import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import survey.alert.SurveyOptionsLoader

/**
 * The network module and scheduler provider of the app, and its shared helpers: org chart
 * selection state, question text binding, show-all fragments, brand tinting and analytics.
 */
class a_2 : com.oblalin.aurora.zeus.helper.BaseSchedulerProvider, com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider {

    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    /** The answer rows of each question of a survey, keyed by the question's position. */
    fun t(activity: PulseSurveyActivity, response: SurveyResponse): HashMap<Int, ArrayList<SurveyQuestionOptions>> {
        val optionsByQuestion = HashMap<Int, ArrayList<SurveyQuestionOptions>>()
        SurveyOptionsLoader(response, optionsByQuestion, activity).load()
        return optionsByQuestion
    }

    companion object {

        /** The context key of a coroutine's job. */
        @JvmField
        val L0: CoroutineContext.Key<Job> = Job

        /** The org chart selection state (the instance the screens hold while a node is selected). */
        @JvmField
        val Z: a_2 = a_2()

        @JvmField
        val A0: a_2 = Z

        /** Selected node of the first org chart: its node position, row and sibling list. */
        @JvmField
        var f0: Int = -1

        @JvmField
        var w0: Int = -1

        @JvmField
        var x0: Any? = null

        /** Last highlighted node of the first org chart: node position and row. */
        @JvmField
        var y0: Int = -1

        @JvmField
        var z0: Int = -1

        /** Selected node of the second org chart: node position, row and sibling list. */
        @JvmField
        var B0: Int = -1

        @JvmField
        var C0: Int = -1

        @JvmField
        var D0: ArrayList<Any?> = ArrayList()

        /** Last highlighted node of the second org chart: node position and row. */
        @JvmField
        var E0: Int = -1

        @JvmField
        var F0: Int = -1

        private const val COLLAPSED_LINES = 3

        /** The brand colour as a colour int; text the colour parser rejects gives the default text colour. */
        private fun brandColor(): Int = try {
            Color.parseColor(AppPreferences.getThemePrimaryColor())
        } catch (e: RuntimeException) {
            Color.BLACK
        }

        private fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

        /** Enables a button and shows it in the brand colour. */
        @JvmStatic
        fun k(view: View) {
            view.isEnabled = true
            view.alpha = 1f
            view.backgroundTintList = ColorStateList.valueOf(brandColor())
        }

        /** Disables a button and dims it. */
        @JvmStatic
        fun j(view: View) {
            view.isEnabled = false
            view.alpha = 0.5f
        }

        /** Shows a view in the brand colour: text colour for text, background tint otherwise. */
        @JvmStatic
        fun U(context: Context, view: View?) {
            if (view == null) return
            val brand = brandColor()
            if (view is TextView && view.background == null) {
                view.setTextColor(brand)
            } else {
                view.backgroundTintList = ColorStateList.valueOf(brand)
            }
        }

        /** Marks a radio row: the fill shows, in the brand colour, only when checked. */
        @JvmStatic
        fun R(ring: View, fill: ImageView, checked: Boolean) {
            fill.visibility = if (checked) View.VISIBLE else View.GONE
            if (checked) {
                fill.imageTintList = ColorStateList.valueOf(brandColor())
            }
            ring.isSelected = checked
        }

        /** Once laid out, tells the awareness sheet how tall the layout is (plus a margin in dp). */
        @JvmStatic
        fun a(layout: View, callback: Any, isForLoaderView: Boolean, marginDp: Int) {
            layout.post {
                val height = layout.measuredHeight + dp(layout.context, marginDp)
                when (callback) {
                    is com.oblalin.aurora.sfcore.contentdetail.adapter.callback.IQuestionAdapterCallback ->
                        callback.setPeekHeight(height, isForLoaderView)
                    is com.oblalin.aurora.zeus.content_detail.awareness.IQuestionAdapterCallback ->
                        callback.setPeekHeight(height, isForLoaderView)
                }
            }
        }

        private fun answerText(context: Context, hasApprovedAnswer: Boolean, answerCount: Int): String = when {
            hasApprovedAnswer -> context.getString(R.string.question_detail_banner_approve_message)
            answerCount == 0 -> context.getString(R.string.question_answer_unanswered)
            answerCount == 1 -> context.getString(R.string.question_answer_answer_count_text, answerCount.toString())
            else -> context.getString(R.string.question_answer_answer_count_text_plural, answerCount.toString())
        }

        /** Binds a question row of search: the answer state and, when asked in a site, the site name. */
        @JvmStatic
        fun v(
            titleView: TextView, subtitleView: TextView, hasApprovedAnswer: Boolean, answerCount: Int,
            siteId: String, siteName: String, context: Context, isDuplicate: Boolean,
        ) {
            titleView.alpha = if (isDuplicate) 0.6f else 1f
            val answers = answerText(context, hasApprovedAnswer, answerCount)
            subtitleView.text = if (siteId.isNotEmpty() && siteName.isNotEmpty()) "$answers · $siteName" else answers
        }

        /** Binds a question row of a list; non-interactive rows without metadata keep only the title. */
        @JvmStatic
        fun u(
            bodyView: TextView, titleView: TextView, hasApprovedAnswer: Boolean, answerCount: Int,
            siteId: String, siteName: String, context: Context, isDuplicate: Boolean,
            showsMetadata: Boolean, isInteractive: Boolean,
        ) {
            v(titleView, bodyView, hasApprovedAnswer, answerCount, siteId, siteName, context, isDuplicate)
            bodyView.visibility = if (showsMetadata || isInteractive) View.VISIBLE else View.GONE
        }

        /** The mention or topic the clicked link points at, if any. */
        @JvmStatic
        fun s(link: String?, items: List<MentionAndTopicItem?>?): MentionAndTopicItem? {
            if (link == null) return null
            return items?.firstOrNull { it?.url != null && it.url == link }
        }

        /**
         * Shows html as text whose links report to callback; longer text is cut to a few lines with
         * seeMore, which expands it.
         */
        @JvmStatic
        fun T(
            view: TextView, linkListener: Any?, seeMore: String, html: String?, id: String,
            callback: ICallbackForExpandedTextView,
        ) = S(view, linkListener, seeMore, html, "collapsed", id, true, COLLAPSED_LINES, 0, callback)

        /**
         * Shows html as text whose links report to callback. Unless state is "expanded", text longer
         * than maxLines is cut there (or after collapsedLength characters when that is set) and ends
         * with seeMore, which expands it.
         */
        @JvmStatic
        fun S(
            view: TextView, linkListener: Any?, seeMore: String, html: String?, state: String?, id: String,
            isAnswer: Boolean, maxLines: Int, collapsedLength: Int, callback: ICallbackForExpandedTextView,
        ) {
            val full = SpannableStringBuilder(HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
            for (span in full.getSpans(0, full.length, URLSpan::class.java)) {
                val start = full.getSpanStart(span)
                val end = full.getSpanEnd(span)
                full.removeSpan(span)
                full.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = callback.clickedLink(span.url)
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.tag = id
            view.movementMethod = LinkMovementMethod.getInstance()
            view.text = full
            if (state == "expanded") return
            view.post {
                val layout = view.layout ?: return@post
                val cut = when {
                    collapsedLength in 1 until full.length -> collapsedLength
                    layout.lineCount > maxLines -> layout.getLineEnd(maxLines - 1) - seeMore.length - 2
                    else -> return@post
                }
                if (cut <= 0) return@post
                val collapsed = SpannableStringBuilder(full.subSequence(0, cut)).append("… ")
                val moreStart = collapsed.length
                collapsed.append(seeMore)
                collapsed.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        view.text = full
                        callback.setTextViewState("expanded")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = brandColor()
                        ds.isUnderlineText = false
                    }
                }, moreStart, collapsed.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = collapsed
                callback.setTextViewState("collapsed")
            }
        }

        /** The options of a feed post: favourite or unfavourite it, and delete it when it is one's own. */
        @JvmStatic
        fun l(activity: Activity, action: FeedPostOptionAction, isFavorited: Boolean, position: Int, isOwner: Boolean) {
            val sheet = AlertsBottomSheet(activity)
            val list = LinearLayout(activity)
            list.orientation = LinearLayout.VERTICAL
            val padding = dp(activity, 16)
            val favorite = TextView(activity)
            favorite.text = activity.getString(if (isFavorited) R.string.accessibility_unfavorite else R.string.accessibility_favorite)
            favorite.setPadding(padding, padding, padding, padding)
            favorite.setOnClickListener(FeedPostOptionClickListener(action, position, activity, sheet))
            list.addView(favorite)
            if (isOwner) {
                val delete = TextView(activity)
                delete.text = activity.getString(R.string.action_delete)
                delete.setPadding(padding, padding, padding, padding)
                delete.setOnClickListener(FeedPostOptionClickListener(sheet, activity, action, position))
                list.addView(delete)
            }
            sheet.setContentView(list)
            sheet.show()
        }

        /** Asks before deleting a question; onConfirm deletes it. */
        @JvmStatic
        fun W(
            activity: Activity, duplicates: ArrayList<*>?, onConfirm: () -> Unit, viewModel: Any?, extra: Any?,
            host: Any?, fromList: Boolean,
        ) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.feed_delete_confirmation_title)
                .setMessage(R.string.feed_delete_confirmation_message)
                .setPositiveButton(R.string.action_delete) { dialog, _ ->
                    dialog.dismiss()
                    onConfirm()
                }
                .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /** Reports a handled failure. */
        @JvmStatic
        fun C(e: Throwable) {
            Log.e("AppError", e.toString(), e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        /** Stores the org details a login lookup returned. */
        @JvmStatic
        fun M(org: JSONObject) {
            AppPreferences.setClientId(org.optString("client_id"))
            AppPreferences.setOrgSfInstanceUrl(org.optString("org_sf_oauth_url"))
            AppPreferences.setOrgName(org.optString("org_name"))
            AppPreferences.setSplashImgUrl(org.optString("mobile_app_splash_image_url"))
        }

        /**
         * The intent that opens a question's detail screen, carrying where it was opened from and
         * the question as already known (null when only its id is).
         */
        @JvmStatic
        fun r(context: Context, questionId: String?, comingFrom: String?, siteId: String?, ignoreToast: Boolean,
              questionItem: QuestionItem?): Intent =
            Intent(context, QuestionDetailActivity::class.java)
                .putExtra("siteId", siteId)
                .putExtra("questionId", questionId)
                .putExtra("coming_form", comingFrom)
                .putExtra("ignore_toast", ignoreToast)
                .putExtra("questionItem", questionItem as Parcelable?)

        /** A question detail as a list item. */
        @JvmStatic
        fun e(detail: QuestionDetailResponse): QuestionItem = QuestionItem(
            questionId = detail.questionId,
            duplicateOf = detail.duplicateOf?.let { e(it) },
            askedBy = detail.askedBy,
            canMarkDuplicate = detail.canMarkDuplicate,
            publishedAt = detail.publishedAt,
            canEdit = detail.canEdit,
            listOfDuplicates = detail.listOfDuplicates,
            lastEditedAt = detail.lastEditedAt,
            title = detail.title,
            body = detail.body,
            hasApprovedAnswer = detail.hasApprovedAnswer,
            url = detail.url,
            createdAt = detail.createdAt,
            site = detail.site,
            canPublish = detail.canPublish,
            siteId = detail.siteId,
            answersCount = detail.answersCount,
            canDelete = detail.canDelete,
            id = detail.id,
            isDuplicate = detail.isDuplicate,
            status = detail.status,
            answer = detail.answer,
        )

        /** The show-all fragment of a content, event or custom tile. */
        @JvmStatic
        fun I(tileType: Int, siteId: String?, data: Bundle?, filter: String?): ContentFragment {
            val fragment = ContentFragment()
            fragment.arguments = Bundle().apply {
                putBundle("data", data)
                putString("siteId", siteId)
                putInt("type", tileType)
                putString("filter", filter)
            }
            return fragment
        }

        /** The survey list, telling it where it was opened from. */
        @JvmStatic
        fun G(comingFrom: String, source: String): SurveyListingFragment {
            val fragment = SurveyListingFragment()
            fragment.arguments = Bundle().apply {
                putString("coming_form", comingFrom)
                putString("mix_panel_source", source)
            }
            return fragment
        }

        /** Reports a click on an item of a home tile (the tiles analytics event). */
        @JvmStatic
        fun O(itemId: String, tileCategory: String, contentType: String, tileType: String, screenName: String?) {
            val params = JSONObject()
            params.put("content_id", itemId)
            params.put("tile_category", tileCategory)
            params.put("content_type", contentType)
            params.put("tile_type", tileType)
            if (screenName != null) params.put("screen_name", screenName)
            EventTracker.track(AnalyticsEvent.tilesSuccess, params)
        }

        /** Reports a question and answer event. */
        @JvmStatic
        fun P(
            event: AnalyticsEvent, userFilter: String? = null, answerId: String? = null,
            like: Boolean? = null, sfUserId: String? = null, siteSharedTo: String? = null,
        ) {
            val params = JSONObject()
            if (userFilter != null) params.put("user_filter", userFilter)
            if (answerId != null) params.put("answer_id", answerId)
            if (like != null) params.put("like", like)
            if (sfUserId != null) params.put("sf_user_id", sfUserId)
            if (siteSharedTo != null) params.put("site_shared_to", siteSharedTo)
            EventTracker.track(event, params)
        }

        /** Stores the org settings the app reads later: add-ons, search provider, Q&A, editor, feedback, file upload and maintenance. */
        @JvmStatic
        fun N(orgInfo: OrgInfoDetail, preferences: AppPreferences.Companion) {
            val addOns = orgInfo.addOns
            if (addOns != null) {
                AppPreferences.setMobileTileEnabled(addOns.contains("mobile_tiles"))
                AppPreferences.setSAEnabled(addOns.contains("listener_suite"))
                AppPreferences.setRecognitionEnabled(addOns.contains("recognition"))
            }
            val garlanix = orgInfo.globalSearchProvider.equals("Garlanix", true)
            AppPreferences.setGarlanixSearchEnabled(garlanix)
            if (garlanix) {
                AppPreferences.setGlobalSearchBaseUrl(orgInfo.globalSearchBaseUrl)
            }
            AppPreferences.setQnAEnabled(orgInfo.isQuestionAnswerEnabled ?: false)
            // Read by the content detail and feed screens, as the start-up org info stores it.
            AppPreferences.prefs.edit()
                .putBoolean("is_qa_enabled_for_content", orgInfo.isQuestionEnabledForContent ?: false).apply()
            AppPreferences.setNeeEnabled(orgInfo.isNewEditorEnabled ?: false)
            // The drawer lists product feedback only for an org that turns it on.
            io.AnalyticsTracker.getInstance().setFeedbackEnabled(orgInfo.isFeedbackEnabled)
            // What may be attached to a post (a share into the app checks it).
            orgInfo.allowFileUpload?.let { io.AnalyticsTracker.setFileUploadAllowed(it) }
            // and the apps (launchpad) entry only for an org that has it, as the start-up org info stores it
            io.AnalyticsTracker.getInstance().setLaunchpadEnabled(orgInfo.launchpadEnabled)
            // The maintenance and segmentation state, which the maintenance screen checks after storing.
            AppPreferences.setMaintenanceModeEnabled(orgInfo.isMaintenanceModeEnabled)
            AppPreferences.setSegmentationInProgress(orgInfo.isSegmentationInProgress)
        }

        /** The site the user is in, as last stored. */
        @JvmStatic
        fun w(): String? =
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("siteId", "")

        /** The picture shown for an album item: its thumbnail, or null for a missing slot. */
        @JvmStatic
        fun q(file: FileItem?): String? = file?.thumbnail

        /** Whether an album item is a video, which the photo strip leaves out. */
        @JvmStatic
        fun A(file: FileItem?): Boolean = file?.isVideo() == true

        /**
         * Stores the org's enterprise search providers from the org info; the preferences are
         * written through the search settings, so [preferences] is not touched here.
         */
        @JvmStatic
        fun K(provider: EnterpriseSearch?, providers: List<EnterpriseSearch>?, preferences: AppPreferences?) {
            SyncManager.updateSearchProviders(provider, providers)
        }

        /** The org info JSON from its encrypted form, with the key built from the org id. */
        @JvmStatic
        fun i(encrypted: String, key: String): String = utils.AppUtils.decryptText(encrypted, key)

        /** Where a compressed copy of an image with this extension is written. */
        @JvmStatic
        fun p(extension: String): File =
            File(System.getProperty("java.io.tmpdir"), "compressed_" + System.currentTimeMillis() + "." + extension)
    }
}
