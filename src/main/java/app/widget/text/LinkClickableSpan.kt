package app.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.box.BoxUser
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import app.crash.CrashReporter
import app.events3.TopData
import app.questiondetail.ContentAdapter
import theme.ThemeColors
import app.util.AppUtils
import app.util.ErrorReporter
import app.util.ExpandableTextHelper
import app.util2.EventNorneToHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import favorite.video.FavoriteVideoFile
import java.util.Objects

// type selects which click and draw behaviour this span applies
class LinkClickableSpan(val type: Int, val spanOrder: Any?, val formatterPayload: Any?) : ClickableSpan() {

    /**
     * Wraps a parsed URLSpan as a CONTENT_LINK span whose payload is the formatter.
     */
    constructor(formatterPayload: HtmlLinkFormatter?, spanOrder: URLSpan) : this(CONTENT_LINK, spanOrder, formatterPayload)

    constructor(formatterPayload: Any?, spanOrder: URLSpan?, type: Int) : this(type, spanOrder, formatterPayload)

    /**
     * PRETTY_LINK span: the context is kept in spanOrder and the reporter in formatterPayload.
     */
    constructor(context: Context?, errorReporter: ErrorReporter?) : this(PRETTY_LINK, context, errorReporter)

    /**
     * The meaning of spanOrder and formatterPayload depends on type; each branch casts them and
     * throws ClassCastException if they do not match.
     */
    override fun onClick(widget: View) {
        var position = -1
        when (type) {
            CONTENT_LINK -> {
                try {
                    // A non-Int tag makes this cast fail; the exception is logged and position
                    // stays -1.
                    position = widget.tag as Int
                } catch (e: Exception) {
                    SessionUtils.logException(e)
                }
                val tag = widget.tag
                // A String tag selects a per-view callback in linkCallbacks; the formatter-wide
                // linkListener below is called either way.
                if (tag is String) {
                    val htmlLinkFormatter = formatterPayload as HtmlLinkFormatter
                    if (htmlLinkFormatter.linkCallbacks[tag as Any?] != null) {
                        val url = (spanOrder as URLSpan).url
                        if (url != null) {
                            val linkInterface = htmlLinkFormatter.linkCallbacks[tag] as ICallbackForExpandedTextView?
                            if (linkInterface != null) {
                                linkInterface.clickedLink(url)
                            }
                        }
                    }
                }
                (formatterPayload as HtmlLinkFormatter).linkListener?.clickedLink((spanOrder as URLSpan).url, position)
            }
            RSVP_CLICK -> {
                val fragment = spanOrder as EventDetailFragment
                fragment.isRsvpEnabled = true
                (fragment.findViewCached(R.id.rsvpAnswerTextView) as CustomTextView_Regular).setMaxLines(1000)
                (fragment.findViewCached(R.id.rsvpAnswerTextView) as CustomTextView_Regular).text = formatterPayload as String?
            }
            SHOW_PROFILE_DETAILS_FROM_POST -> {
                val contentAdapter = spanOrder as ContentAdapter
                (formatterPayload as BoxUser).id
                // Throws if the adapter host is not a Context or is null.
                val intent = Intent(contentAdapter.host as Context?, DetailActivity_All::class.java).apply {
                    putExtra("peopleId", formatterPayload.id)
                    putExtra(
                        "contentType",
                        "OtherProfile"
                    )
                }
                (contentAdapter.host as Context?)!!.startActivity(intent)
            }
            IN_APP_NAVIGATION_HASTAG -> {
                val contentAdapter = spanOrder as ContentAdapter
                formatterPayload as FavoriteVideoFile
                (contentAdapter.host as Context?)!!.startActivity(Intent(contentAdapter.host as Context?, SiteDetailBase_Activity::class.java).apply {
                    putExtra("contentType", "SiteRequest")
                    putExtra("categoryId", "")
                    putExtra("categoryName", "")
                    putExtra(
                        "siteId",
                        (formatterPayload as FavoriteVideoFile).listOfSite[0].siteId
                    )
                    putExtra("title", "")
                    putExtra("isAccessRequested", "")
                    putExtra("isFeatured", "")
                    putExtra("site_source", "search_recent")
                })
            }
            SEARCH_TOPIC_AND_ITEM_CLICK -> {
                val topSearchTopFragment = spanOrder as GlobalSearchTopFragment
                formatterPayload as String
                topSearchTopFragment.startSearch(formatterPayload)
            }
            RECYCLERVIEW_CLICK_LISTENER -> {
                val recyclerViewClickListener = spanOrder as IRecyclerViewClickListener<TopData>
                formatterPayload as TopData
                recyclerViewClickListener.onItemClick(formatterPayload)
            }
            PRETTY_LINK -> {
                val context = spanOrder as Context
                // Always opens the same fixed URL; the URL of the clicked text is not used.
                AppUtils.openUrlIfPresent(context, "https://www.vendor.example/terms/")
            }
            ERROR_MESSAGE_CLICKABLE_SPAN_LINK -> {
                try {
                    position = widget.tag as Int
                } catch (e: Exception) {
                    SessionUtils.logException(e)
                }
                val tag = widget.tag
                if (tag is String) {
                    val expandableTextHelper = formatterPayload as ExpandableTextHelper
                    if (expandableTextHelper.expandCallbacks[tag as Any?] != null) {
                        val url = (spanOrder as URLSpan).url
                        if (url != null) {
                            val linkInterface = expandableTextHelper.expandCallbacks[tag] as ICallbackForExpandedTextView?
                            Objects.requireNonNull(linkInterface)
                            linkInterface!!.clickedLink(url)
                        }
                    }
                }
                (formatterPayload as ExpandableTextHelper).linksClickListener?.clickedLink((spanOrder as URLSpan).url, position)
            }
            RSVP_WEB_VIEW -> {
                val eventDetailFragment = spanOrder as com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
                eventDetailFragment.isRsvpViewing = true
                eventDetailFragment.isRsvpAnswerExpanded = true
                (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular).setMaxLines(1000)
                (eventDetailFragment.findCachedView(R.id.rsvpAnswerTextView) as com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular).text = formatterPayload as String?
            }
            else -> {
                // Any type not listed below is treated as an EventNorneToHelper payload, so an
                // unknown type fails on that cast.
                try {
                    position = widget.tag as Int
                } catch (e: Exception) {
                    CrashReporter.report(e)
                }
                val tag = widget.tag
                if (tag is String) {
                    val eventNorneTo = formatterPayload as EventNorneToHelper
                    if (eventNorneTo.expandCallbacks[tag as Any?] != null) {
                        val url = (spanOrder as URLSpan).url
                        if (url != null) {
                            val linkInterface = eventNorneTo.expandCallbacks[tag] as ICallbackForExpandedTextView?
                            Objects.requireNonNull(linkInterface)
                            linkInterface!!.clickedLink(url)
                        }
                    }
                }
                (formatterPayload as EventNorneToHelper).linksClickListener?.clickedLink((spanOrder as URLSpan).url, position)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            CONTENT_LINK -> {
                super.updateDrawState(ds)
                // Calling super first applies the link colour and underline defaults, which are
                // then overridden with the brand colour and no underline.
                ds.color = SessionUtils.getBrandColor()
                ds.isUnderlineText = false
            }
            // super is not called here, so the default link styling is never applied.
            RSVP_CLICK -> {
                ds.isUnderlineText = false
                ds.color = ThemeColors.brandColorInt
            }
            SHOW_PROFILE_DETAILS_FROM_POST -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ThemeColors.brandColorInt
            }
            IN_APP_NAVIGATION_HASTAG -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ThemeColors.brandColorInt
            }
            // Only the underline is removed; text colour is left unchanged.
            SEARCH_TOPIC_AND_ITEM_CLICK -> ds.isUnderlineText = false
            RECYCLERVIEW_CLICK_LISTENER -> ds.isUnderlineText = false
            PRETTY_LINK -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            ERROR_MESSAGE_CLICKABLE_SPAN_LINK -> {
                super.updateDrawState(ds)
                ds.color = ThemeColors.brandColorInt
                ds.isUnderlineText = false
            }
            RSVP_WEB_VIEW -> {
                ds.isUnderlineText = false
                ds.color = AppPreferences.getBrandColorInt()
            }
            else -> {
                super.updateDrawState(ds)
                ds.color = AppPreferences.getBrandColorInt()
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Values must stay distinct since both onClick and updateDrawState dispatch on them.
     */
    companion object {
        private const val CONTENT_LINK = 0
        private const val RSVP_CLICK = 1
        private const val SHOW_PROFILE_DETAILS_FROM_POST = 2
        private const val IN_APP_NAVIGATION_HASTAG = 3
        private const val SEARCH_TOPIC_AND_ITEM_CLICK = 4
        private const val RECYCLERVIEW_CLICK_LISTENER = 5
        private const val PRETTY_LINK = 6
        private const val ERROR_MESSAGE_CLICKABLE_SPAN_LINK = 7
        private const val RSVP_WEB_VIEW = 8
    }
}
