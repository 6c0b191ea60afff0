/*
 * Routes one click on a list row or bottom-sheet option to its action, chosen by the integer kind
 * fixed at construction. The three untyped slots first, second and third hold the adapter, view
 * holder and data item in an order that differs per kind, and each branch casts them to the types
 * it expects, so a kind paired with the wrong objects fails with ClassCastException only when the
 * row is tapped. Most branches build an Intent with string extras and start it through the
 * adapter's context. Notification branches first restyle the row as read, then navigate by
 * notification type, and finally ask the navigation listener to mark it read. Site-action branches
 * either hand the tap to a membership helper or build a balloon menu anchored to the row's follow
 * button.
 */
package app.click

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.databinding2.QuestionItemBinding2
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.ReplyOptionAction
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.NetworkActivity as SfNetworkActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity as SfLanleTecActivity
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment as SfNorneToFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All as SfDetailActivityAll
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity as SfFeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity as SfSiteDetailBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment as SfSiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick as SfNavigationOnClick
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment as SfTeltaVanFragment
import common.SfUtils
import common.ViewVisibility
import app.content.adapter.EnableClickRunnable
import app.content.adapter.ContentListAdapter as SfFileListAdapter
import crash.CrashReporter
import app.glide.DialogClickListener
import errors.NetworkErrorHelper
import app.files.model.FileEntry
import app.box.BoxItem
import utils.AppUtils
import app.util2.FeedDialogHelper
import kotlin.jvm.internal.Ref
import app.content.list3.ContentAdapter as NorneToListAdapter
import app.content.list3.ContentViewHolder as NorneToViewHolder
import app.content3.ContentItem as NorneToItem
import network.NetworkUtils
import notificationholder.NotificationViewHolder
import app.filters.adapters.PeopleNotificationAdapter as NotificationListAdapter
import app.endpoint.model.NotificationBaseModel as NotificationItem
import prefs.PreferenceWriter as PreferenceStore
import app.questions.list.QuestionFilterHolder
import app.questions.list.QuestionSortAndFilterAdapter
import app.sitesearch.SearchItemViewHolder as QuestionOptionViewHolder
import app.sitesearch.SearchResultsAdapter as QuestionOptionsAdapter
import session.Session
import app.analytics4.AnalyticsLogger
import analytics2.AnalyticsEvent
import app.util.ErrorReporter
import holders.ContentListAdapter as SfNorneToListAdapter
import holders.TopicViewHolder as SfNorneToViewHolder
import model.content.ContentItem as SfNorneToItem
import sfnotificationholder.SfNotificationViewHolder
import app.notification.NotificationBaseModel as SfNotificationItem
import sfsession.SfSession
import text.TextChecks
import app.bottomsheet.AlertsBottomSheet
import app.site.dashboard.SiteMembershipButtonHelper as SiteActionsViewModel
import app.sitelist.MembershipRequestClickListener
import app.sitelist.SiteListViewHolder
import app.sitelist.TeltaVanAdapter
import app.home2.DialogDismissListener
import app.home2.SiteMembershipPresenter
import site.SiteDetail
import sites.MembershipClickListener
import app.sites.SiteViewHolder
import app.survey.adapter.OptionViewHolder
import app.survey.adapter.SurveyOptionsAdapter
import surveyui.SurveyViewUtils
import strings.StringUtils
import analytics2.AnalyticsEvent as AnalyticsEventType
import app.ui.holders2.PrimaryViewHolder as FileViewHolder
import app.content.list2.ContentAdapter as FilesAdapter

/**
 * Shared click listener for several list rows. [kind] selects the row action:
 * 0 file row, 1 must-read row, 2 notification row, 3 question option, 4 sort/filter option,
 * 5 site action, 6 survey option, 7 file row, 8 must-read row, 9 notification row,
 * 10 site action, anything else the reply delete option.
 */
class ListItemClickListener(
    @JvmField val first: Any,
    @JvmField val position: Int,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Takes position after the three objects and forwards everything unchanged to the primary
     * constructor, so both argument orders build identical listeners and callers pick whichever
     * order matches their call site.
     */
    constructor(first: Any, second: Any, third: Any, position: Int, kind: Int) :
        this(first, position, second, third, kind)

    /**
     * Handles a must-read row whose slots hold the adapter, holder and item, in that order. It
     * records the clicked position on the adapter, blocks further taps for a moment, tracks the
     * click, then opens one detail screen by case-insensitive type. Event, Album, Page and the two
     * blog spellings each open DetailActivity_All and return; any other type is tracked but opens
     * nothing. Only ArrayIndexOutOfBoundsException is caught; a failed cast or a null site escapes
     * to the caller.
     */
    private fun openNorneToItem() {
        val adapter = first as NorneToListAdapter
        val holder = second as RecyclerView.ViewHolder
        val item = third as NorneToItem
        try {
            // Sets the adapter's click flag and position before any navigation, so the adapter
            // already holds this row's state when the new screen starts.
            adapter.isItemClicked = true
            adapter.clickedPosition = position
            (holder as NorneToViewHolder).binding.contentTypeLayout.isClickable = false
            holder.binding.contentTypeLayout.isEnabled = false
            // EnableClickRunnable is posted on the same layout with a 1000 ms delay, so it runs on
            // the UI thread after the disabling above has taken effect.
            holder.binding.contentTypeLayout.postDelayed(EnableClickRunnable(holder, 3), 1000L)
            // The instance returned here is discarded; the click is recorded by the static call on
            // the next line with the must_read_listing source and an empty last argument.
            AnalyticsTracker.getInstance()
            AnalyticsTracker.trackContentClick(item.contentId, item.type, "must_read_listing", "")
            // Matching ignores case, so "event", "Event" and "EVENT" all take the event branch;
            // the Album and Page tests below behave the same way.
            val isEvent = item.type.equals("Event", ignoreCase = true)
            val context = adapter.context
            if (isEvent) {
                // The event screen gets showApprovreject false, since a must-read listing never
                // offers approval, plus the site id and the norneto screen name.
                context.startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                        .putExtra("title", item.title).putExtra("siteId", item.site.id)
                        .putExtra("contentId", item.contentId).putExtra("screenName", "norneto")
                )
                // Each type branch returns right after starting its activity, so at most one
                // screen opens per tap.
                return
            }
            if (item.type.equals("Album", ignoreCase = true)) {
                // Albums pass an empty mediaId, so the album detail screen opens without a
                // preselected media item.
                context.startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                        .putExtra("title", item.title).putExtra("mediaId", "")
                        .putExtra("siteId", item.site.id).putExtra("contentId", item.contentId)
                        .putExtra("screenName", "norneto")
                )
                return
            }
            if (item.type.equals("Page", ignoreCase = true)) {
                context.startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                        .putExtra("title", item.title).putExtra("siteId", item.site.id)
                        .putExtra("contentId", item.contentId).putExtra("screenName", "norneto")
                )
                return
            }
            // Only blog_post and BlogPost reach the blog screen; for example a type of
            // "Newsletter" fails both tests and the method returns after tracking, without
            // navigating.
            if (!item.type.equals("blog_post", ignoreCase = true) && !item.type.equals("BlogPost", ignoreCase = true)) {
                return
            }
            // The blog intent carries neither siteId nor showApprovreject, unlike the event, album
            // and page intents above.
            context.startActivity(
                Intent(context, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail")
                    .putExtra("title", item.title).putExtra("contentId", item.contentId)
                    .putExtra("screenName", "norneto")
            )
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The exception is printed and passed to CrashReporter, and the tap then ends silently
            // with no screen opened.
            e.printStackTrace()
            CrashReporter.log(e)
        }
    }

    /**
     * Handles a tap on a notification row where first is the holder, second the adapter and third
     * the notification. It greys the row and hides the unread dot, maps the notification category
     * to a navigation type, opens the matching screen, and finally marks the notification read
     * through the adapter's navigation listener. The listener is cast to NavigationOnClick
     * wherever it is used.
     */
    private fun openNotification() {
        val holder = first as RecyclerView.ViewHolder
        val adapter = second as NotificationListAdapter
        val notification = third as NotificationItem
        val notificationHolder = holder as NotificationViewHolder
        val view = notificationHolder.container
        val resources = adapter.context.resources
        // The row is restyled as read at once, before any navigation, so it looks read even when
        // none of the branches below opens anything.
        view.setBackgroundColor(resources.getColor(R.color.systemgrey6, null))
        notificationHolder.unreadIndicator.visibility = View.GONE
        val listener = adapter.navigationListener
        // Actionable notifications ask the listener to refresh when the user returns, since acting
        // on them can change the list; the cast throws if the adapter's listener is not a
        // NavigationOnClick.
        if (notification.isActionable) {
            (listener as NavigationOnClick).setPullToRefresh(true)
        }
        // Derive the navigation type from the notification category
        when (notification.category) {
            "Event_Update_Email_Notification", "My_Content_Like", "Attendee_Response_Notification",
            "Invitee_Notification", "Like_A_Media", "Reply_To_Comment", "Event_Delete_Attendee_Notification",
            "Add_Content_Feedback", "Event_Unpublish_Attendee_Notification", "Content_Approval_Response",
            "Attendee_Delete_Notification", "Mention_In_Content_Body", "must_read",
            "RSVP_Yes_Confirmation_Notification", "Content_Like", "Event_Delete_Author_Organiser_Notification",
            "Add_Media_To_Album", "Content_Approval_Request", "Event_Unpublish_Author_Organiser_Notification",
            "Like_My_Reply_On_Content", "Content_Notification", "Like_My_Media" ->
                notification.type = "content"

            "Also_Replied_On_Comment", "Also_Replied_On_My_Comment", "Also_Replied_On_My_Post",
            "Comments_On_My_Post_With_File", "Replied_On_My_Liked_Post", "Also_Replied_On_Post",
            "Comments_On_My_Post", "Like_My_Comment_On_Content", "Replied_On_My_Liked_Comment",
            "My_Content_File_Post", "Like_My_Reply" ->
                notification.type = "content_feed"

            "Mentions_Me_In_Reply", "Mentions_Me_In_Post", "Like_My_Post" ->
                notification.type = "home_feed"

            "Site_Membership_Request", "Site_Membership_Response", "Change_Site_Role" ->
                notification.type = "site"

            "Create_Social_Campaign_Notification_Event" -> notification.type = "social_campaign"
            "user_followed" -> notification.type = "follow"
            "Endorse_Expertise" -> notification.type = "endorse"

            "My_Content_Post" -> {
                // My_Content_Post is split on the post id: a null or empty postId maps to content,
                // any other value such as "p42" maps to content_feed and opens the feed item.
                val postId = notification.details?.postId
                if (postId.isNullOrEmpty()) {
                    notification.type = "content"
                } else {
                    notification.type = "content_feed"
                }
            }
        }
        // Categories missing from the mapping above leave notification.type as it was, so it may
        // still be null or hold a type the mapping never produces, such as album_media or
        // newsletter.
        val context = adapter.context
        // A null type skips all type-based navigation and falls through to the External link and
        // recognition checks below.
        if (notification.type != null) {
            // A social campaign is opened only when details carries a campaign id; with a null id
            // nothing is opened, although the row was already restyled and will still be marked
            // read.
            if (StringUtils.isValid(notification.type) && notification.type.equals("social_campaign", ignoreCase = true)) {
                val campaignId = notification.details?.campaignId
                if (campaignId != null) {
                    (listener as NavigationOnClick).navigateToShareSocialCamapaign(campaignId)
                }
            } else if (notification.type.equals("site", ignoreCase = true)) {
                // An actionable site notification opens the approve or reject screen with the
                // request id and the requesting user's id; otherwise the site request screen opens
                // with the site id used as both siteId and title and the other fields sent as
                // empty strings.
                if (notification.isActionable) {
                    context.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteApprovReject")
                            .putExtra("id", notification.id)
                            .putExtra("siteId", notification.details?.siteId)
                            .putExtra("privatesiterequestid", notification.details?.siteMbrshpReqId)
                            .putExtra("site_source", "inapp_notification")
                            .putExtra("userid", notification.user?.id)
                    )
                } else {
                    context.startActivity(
                        Intent(context, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("categoryId", "").putExtra("categoryName", "")
                            .putExtra("siteId", notification.details?.siteId)
                            .putExtra("title", notification.details?.siteId)
                            .putExtra("isAccessRequested", "").putExtra("site_source", "inapp_notification")
                            .putExtra("isFeatured", "")
                    )
                }
            } else if (!notification.type.equals("content_feed", ignoreCase = true) &&
                !notification.type.equals("home_feed", ignoreCase = true)
            ) {
                // Types other than content_feed and home_feed land here; album_media, norneTo and
                // newsletter are never set by the category mapping, so they are reached only when
                // the notification already carried that type.
                if (notification.type.equals("album_media", ignoreCase = true)) {
                    val intent = Intent(context, LanleTecActivity::class.java)
                    intent.putExtra("contentId", notification.contentId)
                    intent.putExtra("mediaid", notification.fileId)
                    intent.putExtra("myjsons", "")
                    intent.putExtra("comingFrom", "notification")
                    intent.putExtra("toShowApproveReject", false)
                    // The media viewer gets an empty JSON string and position 0, so it starts from
                    // the given media id rather than from a passed list.
                    intent.putExtra("positions", 0)
                    context.startActivity(intent)
                } else if (notification.type.equals("follow", ignoreCase = true)) {
                    context.startActivity(
                        Intent(context, DetailActivity_All::class.java)
                            .putExtra("peopleId", notification.user?.id)
                            .putExtra("contentType", "OtherProfile")
                    )
                } else if (notification.type.equals("endorse", ignoreCase = true)) {
                    context.startActivity(
                        Intent(context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile")
                    )
                } else if (notification.type.equals("norneTo", ignoreCase = true)) {
                    // Unlike the other targets, the norneTo type replaces a fragment through
                    // AppUtils.openFragment instead of starting an activity.
                    AppUtils.openFragment(context, NorneToFragment.newInstance())
                } else if (notification.type.equals("newsletter", ignoreCase = true)) {
                    context.startActivity(
                        Intent(context, DetailActivity_All::class.java).putExtra("contentType", "NewsLetter")
                            .putExtra("newsletterId", notification.newsletterId)
                            .putExtra("screenName", "inapp_notification")
                    )
                } else if (notification.type.equals("content", ignoreCase = true)) {
                    // The content type comes from details, not from the notification itself; a
                    // null details gives a null content type and takes the lookup path below.
                    val contentType = notification.details?.contentType
                    // Approve and reject are offered only for actionable notifications that are
                    // not norneTo items; for example isActionable true with isNorneTo true gives
                    // false.
                    val showApproveReject = notification.isActionable && !notification.isNorneTo
                    // A known content type is tracked and opened directly; a null type or INVALID,
                    // in any case, sends the id, text and flag to the listener, which looks the
                    // type up instead.
                    if (contentType != null && !contentType.equals("INVALID", ignoreCase = true)) {
                        AnalyticsTracker.getInstance()
                        AnalyticsTracker.trackContentClick(
                            notification.details?.contentId, contentType, "in_app_notification", ""
                        )
                        // These labels match exactly and in lower case only: "event", "album" and
                        // "page" open screens, while any other value, such as "Event" or
                        // "blog_post", is tracked but opens nothing.
                        when (contentType) {
                            "event" -> context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", showApproveReject)
                                    .putExtra("title", notification.text).putExtra("fromInApp", true)
                                    .putExtra("siteId", notification.details!!.siteId)
                                    .putExtra("contentId", notification.details?.contentId)
                                    .putExtra("screenName", "inapp_notification")
                                    .putExtra("message_id", notification.details?.message_id)
                            )

                            "album" -> context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", showApproveReject).putExtra("fromInApp", true)
                                    .putExtra("title", notification.text)
                                    .putExtra("siteId", notification.details!!.siteId).putExtra("mediaId", "")
                                    .putExtra("contentId", notification.details?.contentId)
                                    .putExtra("screenName", "inapp_notification")
                                    .putExtra("message_id", notification.details?.message_id)
                            )

                            "page" -> context.startActivity(
                                Intent(context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("fromInApp", true).putExtra("showApprovreject", showApproveReject)
                                    .putExtra("title", notification.text)
                                    .putExtra("siteId", notification.details!!.siteId)
                                    .putExtra("contentId", notification.details?.contentId)
                                    .putExtra("screenName", "inapp_notification")
                                    .putExtra("message_id", notification.details?.message_id)
                            )
                        }
                    } else {
                        // The flag travels as the text "true" or "false" because the map carries
                        // strings; the listener receives the content id and notification text to
                        // resolve the content type before navigating.
                        val map = mutableMapOf(
                            "contentId" to notification.contentId,
                            "ItemText" to notification.text,
                            "showApprovreject" to showApproveReject.toString()
                        )
                        (listener as NavigationOnClick).getContentTypeApi(map)
                    }
                }
            } else {
                // Feed notifications open FeedBaseActivity with the post id sent both as feedId
                // and as commingFrom, an empty siteId, and the reply id so a reply can be
                // targeted.
                context.startActivity(
                    Intent(context, FeedBaseActivity::class.java).putExtra("contentType", "FeedItem")
                        .putExtra("feedId", notification.details?.postId)
                        .putExtra("siteId", "")
                        .putExtra("commingFrom", notification.details?.postId)
                        .putExtra("feedCommentId", notification.details?.replyId)
                        .putExtra("comingFromNotification", true).putExtra("id", notification.id)
                )
            }
        } else if (notification.category.equals("External", ignoreCase = true) && AppUtils.isValidUrl(notification.url)) {
            // External notifications open their URL only when AppUtils accepts it as valid; an
            // invalid URL does nothing beyond the read marking below.
            AppUtils.openUrl(context, notification.url)
        } else if (StringUtils.isNotEmpty(notification.category) &&
            notification.category.equals("Recognition_Awardee", ignoreCase = true) ||
            notification.category.equals("Recognition_Reply", ignoreCase = true) ||
            notification.category.equals("Recognition_Like", ignoreCase = true)
        ) {
            // Recognition notifications open the feed screen in recognition mode with the keyboard
            // hidden, sending the notification's siteId both as site_id and as originalSiteId.
            context.startActivity(
                Intent(context, FeedBaseActivity::class.java).putExtra("contentType", "recognition")
                    .putExtra("feedId", notification.details?.postId)
                    .putExtra("feedCommentId", notification.details?.replyId)
                    .putExtra("comingFrom", notification.feedId).putExtra("showKeyboard", false)
                    .putExtra("site_id", notification.siteId).putExtra("originalSiteId", notification.siteId)
                    .putExtra("comingFromNotification", true)
            )
        }
        // Marking read runs after every branch, including those that opened nothing, and only for
        // unread items, so tapping an already-read row sends no second request; the adapter
        // position lets the listener update that row.
        if (!notification.isRead) {
            (listener as NavigationOnClick).makeActivityNotificatiosAsRead(notification.id, this.position)
        }
    }

    /**
     * Handles the follow button of a site row where first is the holder, second the adapter and
     * third the site. The action is chosen by comparing the button's current label with localized
     * strings: become member and request membership go to the adapter's helper, and any other
     * label opens a balloon menu of follow, unfollow, leave and request choices. With no network
     * only an error is shown, and only for a NetworkActivity context.
     */
    private fun onSiteActionClick() {
        val holder = first as RecyclerView.ViewHolder
        val adapter = second as TeltaVanAdapter
        val latest = third as Latest
        if (AppUtils.isNetworkAvailable()) {
            val siteHolder = holder as SiteViewHolder
            // Because the action is read from the visible label, the label text must match the
            // string resource exactly apart from case; a label set from a different resource falls
            // through to the balloon branch.
            val isBecomeMember = siteHolder.btnFollow.text.toString()
                .equals(adapter.context.getString(R.string.site_user_role_become_member), ignoreCase = true)
            val viewModel = adapter.viewModel
            val screenName = adapter.screenName
            if (isBecomeMember) {
                // The action is logged with the dashboard's static titlehere and the adapter's
                // screen name before the membership call, so it is logged even if that call fails.
                adapter.logSiteAction(
                    AnalyticsEventType.siteActions, SiteDashboardBaseFragment.titlehere, "become_member", screenName
                )
                val btnFollow = siteHolder.btnFollow
                // The helper's requestMembership is the become-member action (it acts on that label).
                (viewModel as SiteActionsViewModel).requestMembership(
                    btnFollow, siteHolder.membershipRequested, btnFollow, latest, adapter.context, adapter.screenName
                )
            } else {
                val btnFollow = siteHolder.btnFollow
                val buttonText = btnFollow.text.toString()
                val context = adapter.context
                // Request membership is compared only after become member failed, so a label equal
                // to neither string reaches the balloon code.
                if (buttonText.equals(context.getString(R.string.site_user_role_request_membership), ignoreCase = true)) {
                    adapter.logSiteAction(
                        AnalyticsEventType.siteActions, SiteDashboardBaseFragment.titlehere, "request_membership",
                        screenName
                    )
                    val requestButton = siteHolder.btnFollow
                    // A membership request shows the pending state until the request answers.
                    (viewModel as SiteActionsViewModel).showPendingRequest(
                        requestButton, siteHolder.membershipRequested, requestButton, latest, adapter.context
                    )
                } else {
                    // Remaining labels are follow, following or member, or something unknown. The
                    // balloon is built before its content is checked, and showBalloon later
                    // decides whether it is displayed.
                    val fragment = adapter.fragment as TeltaVanFragment
                    val membershipRequested = siteHolder.membershipRequested
                    // Listeners get the Ref rather than the balloon, so they act on whichever
                    // balloon is stored in it last, including the bottom-arrow balloon that may
                    // replace this one below.
                    val balloonRef = Ref.ObjectRef<Balloon>()
                    val builder = BalloonBuilder(context)
                    builder.layoutRes = R.layout.site_membership_layout
                    builder.arrowOrientation = ArrowOrientation.RIGHT
                    // arrowPosition is a fraction along the balloon's edge: 0.5 centres the
                    // right-side arrow on the button, while the bottom variant below uses 0.85 to
                    // place its arrow near the right end.
                    builder.arrowPosition = 0.5f
                    builder.setCornerRadius(4.0f)
                    builder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
                    builder.dismissWhenClicked = true
                    // The fragment is the lifecycle owner, so the balloon is bound to the
                    // fragment's lifecycle instead of outliving the screen.
                    builder.lifecycleOwner = fragment
                    builder.dismissWhenTouchOutside = true
                    balloonRef.element = builder.build()
                    // With 10 rows and a tap on row 3: if row 4 is laid out and at least partly on
                    // screen, the list scrolls to row 4; if row 4 is not laid out but row 3 is the
                    // last fully visible row, it also scrolls to row 4. A tap on row 9, the last,
                    // builds a bottom-arrow balloon instead, because no later row exists to scroll
                    // to.
                    val nextPosition = position + 1
                    val manager = adapter.layoutManager
                    val nextView = manager.findViewByPosition(nextPosition)
                    var showBalloon = true
                    if (nextView != null && manager.isViewPartiallyVisible(nextView, false, true)) {
                        manager.scrollToPosition(nextPosition)
                    } else if (position != adapter.itemCount - 1 && manager.findLastCompletelyVisibleItemPosition() == position) {
                        manager.scrollToPosition(nextPosition)
                    } else if (position == adapter.itemCount - 1) {
                        // Last row: show the tooltip below the button instead
                        val bottomBuilder = BalloonBuilder(context)
                        bottomBuilder.layoutRes = R.layout.site_membership_layout
                        bottomBuilder.arrowOrientation = ArrowOrientation.BOTTOM
                        bottomBuilder.arrowPosition = 0.85f
                        bottomBuilder.setCornerRadius(4.0f)
                        bottomBuilder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
                        bottomBuilder.dismissWhenClicked = true
                        bottomBuilder.lifecycleOwner = fragment
                        bottomBuilder.dismissWhenTouchOutside = true
                        balloonRef.element = bottomBuilder.build()
                    }
                    // The content view is taken only after the final balloon is chosen, so the
                    // views set up below belong to the balloon that will actually be shown.
                    val contentView = balloonRef.element.getContentView()
                    val siteName = contentView.findViewById<View>(R.id.siteName) as TextView
                    val parentLayout = contentView.findViewById<View>(R.id.parentLayout) as LinearLayout
                    parentLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_tooltip)
                    parentLayout.elevation = 10.0f
                    siteName.setTextColor(context.getColor(R.color.black_60))
                    val bottomLine = contentView.findViewById<View>(R.id.bottom_line) as View
                    bottomLine.visibility = View.GONE
                    val cancelAction = contentView.findViewById<View>(R.id.cancelAction) as TextView
                    val followButton = contentView.findViewById<View>(R.id.followButton) as TextView
                    val requestMembershipButton =
                        contentView.findViewById<View>(R.id.requestMembershipButton) as TextView
                    // The cancel action gets a dismiss listener through the shared Ref but is then
                    // hidden, so the menu closes by tapping an option or touching outside it.
                    cancelAction.setOnClickListener(DialogDismissListener(balloonRef, 4))
                    cancelAction.visibility = View.GONE
                    siteName.text = latest.name
                    // The menu mirrors the row label: Follow offers follow in blue, Following
                    // offers unfollow in the warning colour, Member offers leave site and hides
                    // the request option, and any other label clears showBalloon so nothing
                    // appears.
                    if (btnFollow.text.toString().equals(context.getString(R.string.profile_follow), ignoreCase = true)) {
                        followButton.text = context.getString(R.string.site_follow)
                        followButton.setTextColor(context.getColor(R.color.bluecolor))
                    } else if (btnFollow.text.toString().equals(context.getString(R.string.sites_following), ignoreCase = true)) {
                        followButton.text = context.getString(R.string.site_unfollow)
                        followButton.setTextColor(context.getColor(R.color.warning3))
                    } else if (btnFollow.text.toString().equals(context.getString(R.string.site_user_role_member), ignoreCase = true)) {
                        ViewVisibility.gone(requestMembershipButton)
                        followButton.text = context.getString(R.string.site_user_role_leave_site)
                        followButton.setTextColor(context.getColor(R.color.warning3))
                    } else {
                        showBalloon = false
                    }
                    // Only non-members are touched: with a pending request the row's requested
                    // marker shows and the request option is hidden, otherwise the marker is
                    // hidden and the request option shows; members keep whatever the label step
                    // set.
                    if (!latest.isMember) {
                        if (latest.isAccessRequested) {
                            membershipRequested.visibility = View.VISIBLE
                            ViewVisibility.gone(requestMembershipButton)
                        } else if (!latest.isMember) {
                            membershipRequested.visibility = View.GONE
                            ViewVisibility.visible(requestMembershipButton)
                        }
                    }
                    // Users who neither manage the app nor manage sites see request membership;
                    // managers see become member on the same button.
                    if (!Session.isAppManager() && !Session.canManageSites()) {
                        requestMembershipButton.text = context.getString(R.string.site_user_role_request_membership)
                    } else {
                        requestMembershipButton.text = context.getString(R.string.site_user_role_become_member)
                    }
                    // Two MembershipClickListener constructors with different argument orders
                    // serve the follow option and the request option; both get the balloon Ref,
                    // the row button and the row position.
                    followButton.setOnClickListener(
                        MembershipClickListener(
                            balloonRef, followButton, context, adapter, position, latest, btnFollow, membershipRequested
                        )
                    )
                    requestMembershipButton.setOnClickListener(
                        MembershipClickListener(
                            requestMembershipButton, adapter, btnFollow, membershipRequested, latest, context,
                            position, balloonRef
                        )
                    )
                    // A last-row balloon shows above the button, matching its bottom arrow; every
                    // other row shows it to the left, matching the right arrow built first.
                    if (showBalloon) {
                        if (position == adapter.itemCount - 1) {
                            balloonRef.element.showAlignTop(btnFollow)
                        } else {
                            balloonRef.element.showAlignLeft(btnFollow)
                        }
                    }
                }
            }
        } else {
            // Offline taps show the connection error only when the adapter's context is a
            // NetworkActivity; in any other context the tap does nothing.
            val context = adapter.context
            if (context is NetworkActivity) {
                NetworkErrorHelper.showZeusError("ERROR_INTERNETCONNECTION", context)
            }
        }
    }

    /**
     * Each branch casts the three slots to the types it expects; the order of adapter, holder and
     * item varies by kind, so the constructor arguments must follow that kind's order.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The file row is first, the adapter second and the holder third.
                val item = first as BoxItem
                val adapter = second as SfFileListAdapter
                val fileHolder = third as SearchPeopleHolder
                SfSession.getInstance()
                // Stores 0 under NextPageTokenPopular and the clicked position under
                // CurrentFileposition before opening the file, so the detail screen can read both
                // from preferences.
                PreferenceStore.putInts(AppContext.instance, "NextPageTokenPopular", 0, "CurrentFileposition", position)
                // fileSize is copied from the subtitle text currently shown in the row, so it
                // carries the displayed string rather than a number.
                adapter.context.startActivity(
                    Intent(adapter.context, SfDetailActivityAll::class.java)
                        .putExtra("contentType", "FileDetail").putExtra("context", item.type)
                        .putExtra("fileid", item.id).putExtra("fileSize", fileHolder.binding.subtitleText.text.toString())
                        .putExtra("context", item.context).putExtra("externalfileid", item.externalFileId)
                        .putExtra("rootDirectory", item.rootDirectory).putExtra("location", "")
                )
            }

            1 -> {
                // A must-read row for the Sf types, with the same flow as openNorneToItem: adapter
                // flags set first, the footer row blocked for a second, the click tracked, then
                // one screen opened by type.
                val adapter = first as SfNorneToListAdapter
                val holder = second as RecyclerView.ViewHolder
                val item = third as SfNorneToItem
                try {
                    // isLoading and selectedPosition are set before navigating, so the adapter
                    // already holds this row's state when the detail screen starts.
                    adapter.isLoading = true
                    adapter.selectedPosition = position
                    (holder as SfNorneToViewHolder).binding.footerRow.isClickable = false
                    holder.binding.footerRow.isEnabled = false
                    // The footer row is disabled on both clickable and enabled before
                    // EnableClickRunnable is posted 1000 ms later, so double taps within that
                    // second start no second screen.
                    holder.binding.footerRow.postDelayed(EnableClickRunnable(holder, 1), 1000L)
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.trackContentClick(item.contentId, item.type, "must_read_listing", "")
                    val isEvent = item.type.equals("Event", ignoreCase = true)
                    val context = adapter.context
                    // None of these Sf intents carries a siteId, so the detail screen gets only
                    // the content id, title and screen name.
                    if (isEvent) {
                        context.startActivity(
                            Intent(context, SfDetailActivityAll::class.java)
                                .putExtra("contentType", "EventDetail").putExtra("showApprovreject", false)
                                .putExtra("title", item.title).putExtra("contentId", item.contentId)
                                .putExtra("screenName", "norneto")
                        )
                        return
                    }
                    if (item.type.equals("Album", ignoreCase = true)) {
                        context.startActivity(
                            Intent(context, SfDetailActivityAll::class.java)
                                .putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false)
                                .putExtra("title", item.title).putExtra("mediaId", "")
                                .putExtra("contentId", item.contentId).putExtra("screenName", "norneto")
                        )
                        return
                    }
                    if (item.type.equals("Page", ignoreCase = true)) {
                        context.startActivity(
                            Intent(context, SfDetailActivityAll::class.java)
                                .putExtra("contentType", "PageDetail").putExtra("showApprovreject", false)
                                .putExtra("title", item.title).putExtra("contentId", item.contentId)
                                .putExtra("screenName", "norneto")
                        )
                        return
                    }
                    // Any type other than the listed ones, for example "Newsletter", returns after
                    // tracking without opening a screen.
                    if (!item.type.equals("blog_post", ignoreCase = true) && !item.type.equals("BlogPost", ignoreCase = true)) {
                        return
                    }
                    context.startActivity(
                        Intent(context, SfDetailActivityAll::class.java)
                            .putExtra("contentType", "BlogDetail").putExtra("title", item.title)
                            .putExtra("contentId", item.contentId).putExtra("screenName", "norneto")
                    )
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // The exception is printed and sent to ErrorReporter; other exception types
                    // are not caught and leave onClick.
                    e.printStackTrace()
                    ErrorReporter.report(e)
                }
            }

            2 -> {
                // An Sf notification row with holder first, adapter second and notification third.
                // Unlike openNotification, no category mapping runs here; the item's own type
                // drives navigation.
                val holder = first as RecyclerView.ViewHolder
                val adapter = second as NotificationListAdapter
                val item = third as SfNotificationItem
                val notificationHolder = holder as SfNotificationViewHolder
                // The row is restyled as read before navigation, so it looks read even if no
                // branch opens a screen.
                notificationHolder.container.setBackgroundColor(
                    adapter.context.resources.getColor(R.color.systemgrey6, null)
                )
                notificationHolder.unreadIndicator.visibility = View.GONE
                val listener = adapter.navigationListener
                // Actionable items ask the listener to refresh when the user returns; the cast
                // throws if the listener is not an SfNavigationOnClick.
                if (item.isActionable) {
                    (listener as SfNavigationOnClick).setPullToRefresh(true)
                }
                val context = adapter.context
                if (item.type != null) {
                    // A missing campaign id is sent as an empty string, so the listener is always
                    // called for social campaigns.
                    if (item.type.equals("social_campaign", ignoreCase = true)) {
                        val campaignId = item.campaignId
                        (listener as SfNavigationOnClick).navigateToShareSocialCamapaign(campaignId ?: "")
                    } else if (item.type.equals("site", ignoreCase = true)) {
                        // An actionable site item opens approve or reject with the private request
                        // id and the user id; otherwise the site request screen opens with the
                        // site id used as both siteId and title.
                        if (item.isActionable) {
                            context.startActivity(
                                Intent(context, SfSiteDetailBaseActivity::class.java)
                                    .putExtra("contentType", "SiteApprovReject").putExtra("id", item.id)
                                    .putExtra("siteId", item.siteId)
                                    .putExtra("privatesiterequestid", item.privateSiteRequestId)
                                    .putExtra("site_source", "inapp_notification")
                                    .putExtra("userid", item.user?.id)
                            )
                        } else {
                            context.startActivity(
                                Intent(context, SfSiteDetailBaseActivity::class.java)
                                    .putExtra("contentType", "SiteRequest").putExtra("categoryId", "")
                                    .putExtra("categoryName", "").putExtra("siteId", item.siteId)
                                    .putExtra("title", item.siteId).putExtra("isAccessRequested", "")
                                    .putExtra("site_source", "inapp_notification").putExtra("isFeatured", "")
                            )
                        }
                    } else if (!item.type.equals("content_feed", ignoreCase = true) &&
                        !item.type.equals("home_feed", ignoreCase = true)
                    ) {
                        // The media viewer gets an empty JSON string and position 0, so it opens
                        // from the file id alone.
                        if (item.type.equals("album_media", ignoreCase = true)) {
                            val intent = Intent(context, SfLanleTecActivity::class.java)
                            intent.putExtra("contentId", item.contentId)
                            intent.putExtra("mediaid", item.fileId)
                            intent.putExtra("myjsons", "")
                            intent.putExtra("comingFrom", "notification")
                            intent.putExtra("toShowApproveReject", false)
                            intent.putExtra("positions", 0)
                            context.startActivity(intent)
                        } else if (item.type.equals("follow", ignoreCase = true)) {
                            context.startActivity(
                                Intent(context, SfDetailActivityAll::class.java)
                                    .putExtra("peopleId", item.user?.id).putExtra("contentType", "OtherProfile")
                            )
                        } else if (item.type.equals("endorse", ignoreCase = true)) {
                            context.startActivity(
                                Intent(context, SfDetailActivityAll::class.java).putExtra("contentType", "SelfProfile")
                            )
                        } else if (item.type.equals("norneTo", ignoreCase = true)) {
                            // The fragment gets an empty Bundle as arguments before SfUtils opens
                            // it, so its arguments are non-null but empty.
                            val fragment = SfNorneToFragment()
                            fragment.arguments = Bundle()
                            SfUtils.openFragment(context, fragment)
                        } else if (item.type.equals("newsletter", ignoreCase = true)) {
                            context.startActivity(
                                Intent(context, SfDetailActivityAll::class.java)
                                    .putExtra("contentType", "NewsLetter").putExtra("NewsLetterID", item.newsletterId)
                                    .putExtra("screenName", "inapp_notification")
                            )
                        } else if (item.type.equals("content", ignoreCase = true)) {
                            // Shared-content notifications open the feed item, with feedId falling
                            // back to contentId: a null feedId and contentId "c9" send "c9" as
                            // both feedId and commingFrom.
                            if (item.category == "My_Content_Share") {
                                val feedId = item.feedId ?: item.contentId
                                context.startActivity(
                                    Intent(context, SfFeedBaseActivity::class.java)
                                        .putExtra("contentType", "ContentFeedItem_sharedpost")
                                        .putExtra("feedId", feedId)
                                        .putExtra("siteId", item.siteId).putExtra("commingFrom", feedId)
                                        .putExtra("feedCommentId", item.feedCommentId)
                                        .putExtra("comingFromNotification", true).putExtra("id", item.id)
                                )
                            } else {
                                val contentType = item.contentType
                                // Approve and reject show only for actionable items that are not
                                // norneTo; a non-actionable item always gets false.
                                val showApproveReject = item.isActionable && !item.isNorneTo
                                // A null content type or INVALID, in any case, skips tracking and
                                // asks the listener to look up the type from the content id.
                                if (contentType != null && !contentType.equals("INVALID", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.trackContentClick(
                                        item.contentId, contentType, "in_app_notification", ""
                                    )
                                    // Labels match with case: "BlogPost" and "blog_post" open the
                                    // blog, "Page", "Album", "Event" and "NewSiteOnboarding" open
                                    // their screens, and a value such as "page" is tracked but
                                    // opens nothing.
                                    when (contentType) {
                                        "BlogPost", "blog_post" -> context.startActivity(
                                            Intent(context, SfDetailActivityAll::class.java)
                                                .putExtra("contentType", "BlogDetail").putExtra("title", item.text)
                                                .putExtra("fromInApp", true)
                                                .putExtra("contentId", item.contentId)
                                                .putExtra("screenName", "inapp_notification")
                                        )

                                        "Page" -> {
                                            // Pages from the Content_For_Review category add the
                                            // Content_For_Review extra set to true; other pages
                                            // get the same intent without it.
                                            if (item.category == "Content_For_Review") {
                                                val feedId = item.feedId ?: item.contentId
                                                context.startActivity(
                                                    Intent(context, SfDetailActivityAll::class.java)
                                                        .putExtra("contentType", "PageDetail")
                                                        .putExtra("fromInApp", true)
                                                        .putExtra("showApprovreject", showApproveReject)
                                                        .putExtra("title", item.text)
                                                        .putExtra("contentId", item.contentId)
                                                        .putExtra("Content_For_Review", true)
                                                        .putExtra("screenName", "inapp_notification")
                                                )
                                            } else {
                                                context.startActivity(
                                                    Intent(context, SfDetailActivityAll::class.java)
                                                        .putExtra("contentType", "PageDetail")
                                                        .putExtra("fromInApp", true)
                                                        .putExtra("showApprovreject", showApproveReject)
                                                        .putExtra("title", item.text)
                                                        .putExtra("contentId", item.contentId)
                                                        .putExtra("screenName", "inapp_notification")
                                                )
                                            }
                                        }

                                        "Album" -> context.startActivity(
                                            Intent(context, SfDetailActivityAll::class.java)
                                                .putExtra("contentType", "AlbumDetail")
                                                .putExtra("showApprovreject", showApproveReject)
                                                .putExtra("fromInApp", true)
                                                .putExtra("title", item.text).putExtra("mediaId", "")
                                                .putExtra("contentId", item.contentId)
                                                .putExtra("screenName", "inapp_notification")
                                        )

                                        "Event" -> context.startActivity(
                                            Intent(context, SfDetailActivityAll::class.java)
                                                .putExtra("contentType", "EventDetail")
                                                .putExtra("showApprovreject", showApproveReject)
                                                .putExtra("title", item.text).putExtra("fromInApp", true)
                                                .putExtra("contentId", item.contentId)
                                                .putExtra("screenName", "inapp_notification")
                                        )

                                        "NewSiteOnboarding" -> context.startActivity(
                                            Intent(context, HomeShowAllActivity::class.java)
                                                .putExtra("tile_type", 16)
                                                .putExtra("onboarding", "inapp_notification")
                                                .putExtra("tile_tile", context.getString(R.string.navigation_onboarding))
                                        )
                                    }
                                } else {
                                    // The listener receives the content id, the text and the
                                    // approve flag as text, and decides where to go once the
                                    // content type is known.
                                    val map = mutableMapOf(
                                        "contentId" to item.contentId,
                                        "ItemText" to item.text,
                                        "showApprovreject" to showApproveReject.toString()
                                    )
                                    // The cast only satisfies the parameter type; no entry is
                                    // checked or converted before the map is handed over.
                                    @Suppress("UNCHECKED_CAST")
                                    (listener as SfNavigationOnClick).getContentTypeApi(map as Map<String, String>)
                                }
                            }
                        } else if (item.type.equals("Question", ignoreCase = true)) {
                            // Question items open the question screen by site and question id with
                            // no parcelled item, so that screen has to load the question itself.
                            val questionId = item.questionId
                            val siteId = item.siteId
                            val intent = Intent(context, QuestionDetailActivity::class.java)
                            intent.putExtra("siteId", siteId)
                            intent.putExtra("questionId", questionId)
                            intent.putExtra("coming_form", "notification")
                            intent.putExtra("ignore_toast", false)
                            intent.putExtra("questionItem", null as Parcelable?)
                            context.startActivity(intent)
                        } else if (item.type.equals("Answer", ignoreCase = true)) {
                            // Answer items add the answer id to the same question screen so the
                            // answer can be located there.
                            val questionId = item.questionId
                            val siteId = item.siteId
                            val answerId = item.answerId
                            val intent = Intent(context, QuestionDetailActivity::class.java)
                            intent.putExtra("siteId", siteId)
                            intent.putExtra("questionId", questionId)
                            intent.putExtra("coming_form", "notification")
                            intent.putExtra("answerId", answerId)
                            context.startActivity(intent)
                        } else if (item.type.equals("survey", ignoreCase = true)) {
                            // Surveys open by survey id with inapp_notification as the analytics
                            // source.
                            context.startActivity(
                                Intent(context, PulseSurveyActivity::class.java)
                                    .putExtra("contentId", item.surveyId)
                                    .putExtra("mix_panel_source", "inapp_notification")
                            )
                        } else if (item.type.equals("recognition_hub", ignoreCase = true)) {
                            // RECOGNITION opens the single peer award by object id; nomination and
                            // direct instances open the recognition list with the object id; any
                            // other category opens nothing.
                            if (TextChecks.hasText(item.category) && item.category == "RECOGNITION") {
                                context.startActivity(
                                    Intent(context, PeerTalteVanActivity::class.java)
                                        .putExtra("peerAwardId", item.objectId)
                                        .putExtra("comingFromNotification", true)
                                )
                            } else if (TextChecks.hasText(item.category) && item.category == "NOMINATION_INSTANCE" ||
                                item.category == "DIRECT_INSTANCE"
                            ) {
                                val intent = Intent(context, RecognitionShowAllActivity::class.java)
                                intent.putExtra("tile_type", 12)
                                intent.putExtra("id", item.objectId)
                                context.startActivity(intent)
                            }
                        }
                    } else {
                        // Feed types pass the item's own content type and feed id straight to the
                        // feed screen, together with the comment id so a reply can be targeted.
                        context.startActivity(
                            Intent(context, SfFeedBaseActivity::class.java)
                                .putExtra("contentType", item.contentType).putExtra("feedId", item.feedId)
                                .putExtra("siteId", item.siteId).putExtra("commingFrom", item.feedId)
                                .putExtra("feedCommentId", item.feedCommentId)
                                .putExtra("comingFromNotification", true).putExtra("id", item.id)
                        )
                    }
                } else if (item.category.equals("External", ignoreCase = true) && SfUtils.isValidUrl(item.url)) {
                    // With no type, External items open their URL only when SfUtils accepts it as
                    // valid.
                    SfUtils.openUrl(context, item.url)
                } else if (item.contentType.equals("NewSiteOnboarding", ignoreCase = true) ||
                    item.category.equals("New_Site_Onboarding_Content", ignoreCase = true)
                ) {
                    // Here the onboarding title travels inside a Bundle under tile_data, while the
                    // typed content branch above sends it directly as tile_tile.
                    val bundle = Bundle()
                    val title = context.getString(R.string.navigation_onboarding)
                    bundle.putString("tile_tile", title)
                    context.startActivity(
                        Intent(context, HomeShowAllActivity::class.java)
                            .putExtra("tile_type", 16).putExtra("onboarding", "inapp_notification")
                            .putExtra("tile_data", bundle)
                    )
                }
                // Only unread items trigger the read request, and it runs after every navigation
                // branch, including those that opened nothing.
                if (!item.isRead) {
                    (listener as SfNavigationOnClick).makeActivityNotificatiosAsRead(item.id, position)
                }
            }

            3 -> {
                // A selectable option row with the adapter first, holder second and site third.
                val adapter = first as QuestionOptionsAdapter
                val holder = second as RecyclerView.ViewHolder
                val item = third as SiteItem
                adapter.selectedPosition = position
                val binding: QuestionItemBinding2 = (holder as QuestionOptionViewHolder).binding
                // The check box slot and the radio fill of the site row (layCheckbox, imgRadioFill).
                val layCheckbox = binding.container
                val imgRadioFill = binding.icon
                retrofit2.a_2.R(layCheckbox, imgRadioFill, true)
                // The old bound row is refreshed before boundPosition is overwritten: with row 2
                // bound and a tap on row 5, row 2 redraws and boundPosition becomes 5; swapping
                // these two lines would redraw the new row and leave the old one looking selected.
                adapter.notifyItemChanged(adapter.boundPosition)
                adapter.boundPosition = position
                val optionCallback = adapter.callback as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<SiteItem>
                // The callback receives the site only after the adapter state has been updated.
                optionCallback.onItemClick(item)
            }

            4 -> {
                // A sort or filter option with the item first, holder second and adapter third.
                val item = first as QuesSortAndFilterItem
                val holder = second as QuestionFilterHolder
                val adapter = third as QuestionSortAndFilterAdapter
                // Offline taps change no selection and only report the network error through the
                // adapter's callback.
                if (NetworkUtils.isConnected()) {
                    item.isSelected = true
                    holder.binding.labelText.isSelected = true
                    var index = 0
                    // Single choice by index: with four options and a tap on index 2, options 0, 1
                    // and 3 become unselected, while index 2 is skipped so the item marked above
                    // stays selected.
                    for (filterItem in adapter.items) {
                        if (index != position) {
                            (filterItem as QuesSortAndFilterItem).isSelected = false
                        }
                        index++
                    }
                    (adapter.callback as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<QuesSortAndFilterItem>).onItemClick(item)
                    // The whole range is refreshed because any other row may have lost its
                    // selection.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                } else {
                    adapter.networkCallback.showNetworkError()
                }
            }

            5 -> {
                // A site row for the Sf types with holder first, adapter second and a Ref third.
                // Its flow matches onSiteActionClick, but with SiteDetail and a request layout in
                // place of a request button.
                val holder = first as RecyclerView.ViewHolder
                val adapter = second as TeltaVanAdapter
                // The SiteDetail is read from the Ref at click time, so whatever value the Ref
                // holds when the user taps is the one acted on.
                val siteRef = third as Ref.ObjectRef<*>
                if (SfUtils.isNetworkAvailable()) {
                    val siteHolder = holder as SiteListViewHolder
                    // The action again depends on the button label matching the localized string
                    // apart from case.
                    val isBecomeMember = siteHolder.btnFollow.text.toString()
                        .equals(adapter.context.getString(R.string.site_user_role_become_member), ignoreCase = true)
                    val viewModel = adapter.viewModel
                    val screenName = adapter.screenName
                    if (isBecomeMember) {
                        adapter.trackSiteAction(
                            AnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle, "become_member",
                            screenName
                        )
                        val btnFollow = siteHolder.btnFollow
                        (viewModel as SiteMembershipPresenter).becomeMember(
                            btnFollow, siteHolder.membershipRequested, btnFollow, siteRef.element as SiteDetail,
                            adapter.context, adapter.screenName
                        )
                    } else {
                        val btnFollow = siteHolder.btnFollow
                        val buttonText = btnFollow.text.toString()
                        val context = adapter.context
                        if (buttonText.equals(context.getString(R.string.site_user_role_request_membership), ignoreCase = true)) {
                            adapter.trackSiteAction(
                                AnalyticsEvent.siteActions, SfSiteDashboardBaseFragment.siteTitle,
                                "request_membership", screenName
                            )
                            val requestButton = siteHolder.btnFollow
                            (viewModel as SiteMembershipPresenter).requestMembership(
                                requestButton, siteHolder.membershipRequested, requestButton,
                                siteRef.element as SiteDetail, adapter.context
                            )
                        } else {
                            // Labels other than become member and request membership lead here;
                            // the balloon is built first and shown only if the label is
                            // recognised.
                            val fragment = adapter.fragment as SfTeltaVanFragment
                            val membershipRequested = siteHolder.membershipRequested
                            val siteDetail = siteRef.element as SiteDetail
                            // The Ref lets the listeners act on the final balloon, even when the
                            // bottom-arrow variant replaces it below.
                            val balloonRef = Ref.ObjectRef<Balloon>()
                            val builder = BalloonBuilder(context)
                            builder.layoutRes = R.layout.sf_site_membership_layout
                            builder.arrowOrientation = ArrowOrientation.RIGHT
                            builder.arrowPosition = 0.5f
                            builder.setCornerRadius(4.0f)
                            builder.backgroundColor = ContextCompat.getColor(context, R.color.systemgrey6)
                            builder.dismissWhenClicked = true
                            builder.lifecycleOwner = fragment
                            builder.dismissWhenTouchOutside = true
                            balloonRef.element = builder.build()
                            // The same scrolling rule as the site row above: the next row is
                            // scrolled into view when it is partly visible, or when the tapped row
                            // is the last fully visible one; the last row gets a bottom-arrow
                            // balloon instead.
                            val nextPosition = position + 1
                            val manager = adapter.layoutManager
                            val nextView = manager.findViewByPosition(nextPosition)
                            var showBalloon = true
                            if (nextView != null && manager.isViewPartiallyVisible(nextView, false, true)) {
                                manager.scrollToPosition(nextPosition)
                            } else if (position != adapter.itemCount - 1 && manager.findLastCompletelyVisibleItemPosition() == position) {
                                manager.scrollToPosition(nextPosition)
                            } else if (position == adapter.itemCount - 1) {
                                // Last row: show the tooltip below the button instead
                                val bottomBuilder = BalloonBuilder(context)
                                bottomBuilder.layoutRes = R.layout.sf_site_membership_layout
                                bottomBuilder.arrowOrientation = ArrowOrientation.BOTTOM
                                bottomBuilder.arrowPosition = 0.85f
                                bottomBuilder.setCornerRadius(4.0f)
                                bottomBuilder.backgroundColor = ContextCompat.getColor(context, R.color.systemgrey6)
                                bottomBuilder.dismissWhenClicked = true
                                bottomBuilder.lifecycleOwner = fragment
                                bottomBuilder.dismissWhenTouchOutside = true
                                balloonRef.element = bottomBuilder.build()
                            }
                            // Views are taken from whichever balloon ends up stored in the Ref.
                            val contentView = balloonRef.element.getContentView()
                            val siteName = contentView.findViewById<View>(R.id.siteName) as TextView
                            val parentLayout = contentView.findViewById<View>(R.id.parentLayout) as LinearLayout
                            parentLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_tooltip)
                            parentLayout.elevation = 10.0f
                            siteName.setTextColor(context.getColor(R.color.black_60))
                            val bottomLine = contentView.findViewById<View>(R.id.bottom_line) as View
                            bottomLine.visibility = View.GONE
                            val cancelAction = contentView.findViewById<View>(R.id.cancelAction) as TextView
                            val followButton = contentView.findViewById<View>(R.id.followButton) as TextView
                            val requestMembershipButton =
                                contentView.findViewById<View>(R.id.requestMembershipButton) as TextView
                            // Visibility here is toggled on the layout around the request button,
                            // and the request listener is attached to that layout, not to the
                            // button itself.
                            val requestMembershipLayout =
                                contentView.findViewById<View>(R.id.requestMembershipButtonLayout) as LinearLayout
                            // The cancel action gets a dismiss listener through the Ref but is
                            // then hidden, so the menu closes by picking an option or touching
                            // outside it.
                            cancelAction.setOnClickListener(DialogDismissListener(balloonRef, 2))
                            cancelAction.visibility = View.GONE
                            siteName.text = siteDetail.title
                            // Follow, Following and Member labels set the menu text and colour;
                            // any other label leaves showBalloon false and nothing is shown.
                            if (btnFollow.text.toString().equals(context.getString(R.string.profile_follow), ignoreCase = true)) {
                                followButton.text = context.getString(R.string.site_follow)
                                followButton.setTextColor(context.getColor(R.color.bluecolor))
                            } else if (btnFollow.text.toString().equals(context.getString(R.string.sites_following), ignoreCase = true)) {
                                followButton.text = context.getString(R.string.site_unfollow)
                                followButton.setTextColor(context.getColor(R.color.warning3))
                            } else if (btnFollow.text.toString().equals(context.getString(R.string.site_user_role_member), ignoreCase = true)) {
                                requestMembershipLayout.visibility = View.GONE
                                followButton.text = context.getString(R.string.site_user_role_leave_site)
                                followButton.setTextColor(context.getColor(R.color.warning3))
                            } else {
                                showBalloon = false
                            }
                            // For non-members, a pending request shows the row's requested marker
                            // and hides the request layout; otherwise the marker is hidden and the
                            // layout is shown.
                            if (!siteDetail.isMember()) {
                                if (siteDetail.isAccessRequested()) {
                                    membershipRequested.visibility = View.VISIBLE
                                    requestMembershipLayout.visibility = View.GONE
                                } else if (!siteDetail.isMember()) {
                                    membershipRequested.visibility = View.GONE
                                    requestMembershipLayout.visibility = View.VISIBLE
                                }
                            }
                            // Users who neither manage the app nor manage sites see request
                            // membership; app or site managers see become member.
                            if (!SfSession.isAppManager() && !SfSession.canManageSites()) {
                                requestMembershipButton.text =
                                    context.getString(R.string.site_user_role_request_membership)
                            } else {
                                requestMembershipButton.text = context.getString(R.string.site_user_role_become_member)
                            }
                            followButton.setOnClickListener(
                                MembershipClickListener(
                                    balloonRef, followButton, context, siteDetail, adapter, position, btnFollow,
                                    membershipRequested
                                )
                            )
                            // The request listener gets both the layout and the inner button, plus
                            // the row views and the balloon Ref, so it can update the row and
                            // close the menu.
                            requestMembershipLayout.setOnClickListener(
                                MembershipRequestClickListener(
                                    requestMembershipLayout, adapter, btnFollow, membershipRequested,
                                    requestMembershipButton, siteDetail, context, position, balloonRef
                                )
                            )
                            // The last row shows the balloon above the button; other rows show it
                            // to the left.
                            if (showBalloon) {
                                if (position == adapter.itemCount - 1) {
                                    balloonRef.element.showAlignTop(btnFollow)
                                } else {
                                    balloonRef.element.showAlignLeft(btnFollow)
                                }
                            }
                        }
                    }
                } else {
                    // Offline, the error appears only when the adapter's context is an
                    // SfNetworkActivity; otherwise the tap is ignored.
                    val context = adapter.context
                    if (context is SfNetworkActivity) {
                        NetworkErrorHelper.showSfError("ERROR_INTERNETCONNECTION", context)
                    }
                }
            }

            6 -> {
                // A survey option with options first, holder second and adapter third.
                val options = first as SurveyQuestionOptions
                val holder = second as OptionViewHolder
                val adapter = third as SurveyOptionsAdapter
                // The option is marked selected and allowed to enable the next button; other
                // options are not cleared here, so that is left to the listener.
                options.isSelected = true
                options.isNextButtonNeedToEnable = true
                val layCheckbox = holder.binding.mLayCheckbox
                val binding = holder.binding
                val imgRadioFill = binding.mImgTick
                SurveyViewUtils.updateRadio(layCheckbox, imgRadioFill, options.isSelected)
                val context = adapter.context
                // A null adapter context yields a null background, which clears the row's
                // background instead of applying the selected style.
                val drawable = if (context != null) SurveyViewUtils.selectedOptionBackground(context) else null
                binding.mRoot.background = drawable
                // The listener is told last, after the option's flags and the row's look are
                // already updated.
                adapter.listener.onSelectAnswer(options, position)
            }

            7 -> {
                // File rows with entry first, adapter second and holder third; the same preference
                // writes and FileDetail intent as the Sf file branch, but opening
                // DetailActivity_All.
                val item = first as FileEntry
                val adapter = second as FilesAdapter
                val fileHolder = third as FileViewHolder
                Session.getInstance()
                // The popular page token is reset to 0 and the clicked position stored before the
                // detail screen opens.
                PreferenceStore.putInts(AppContext.instance, "NextPageTokenPopular", 0, "CurrentFileposition", position)
                adapter.context.startActivity(
                    Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType", "FileDetail")
                        .putExtra("context", item.type).putExtra("fileid", item.id)
                        .putExtra("fileSize", fileHolder.binding.subtitle.text.toString())
                        .putExtra("context", item.context)
                        .putExtra("externalfileid", item.externalFileId)
                        .putExtra("rootDirectory", item.rootDirectory).putExtra("location", "")
                )
            }

            8 -> openNorneToItem()

            9 -> openNotification()

            10 -> onSiteActionClick()

            else -> {
                // Every kind without its own branch, including negative values, lands here and
                // treats the slots as activity, bottom sheet and reply action.
                val activity = first as Activity
                val dialog = second as AlertsBottomSheet
                val action = third as ReplyOptionAction
                // The delete listener keeps the reply action and its position so the confirmed
                // delete targets this reply.
                val deleteListener = DialogClickListener(action, position, 1)
                FeedDialogHelper.getInstance().showCustomDialog(
                    activity,
                    activity.getString(R.string.feed_reply_delete_confirmation_title),
                    activity.getString(R.string.feed_reply_delete_confirmation_message),
                    activity.getString(R.string.action_delete),
                    activity.getString(R.string.common_cancel),
                    deleteListener,
                    null,
                    null
                )
                // The bottom sheet is dismissed right after the confirmation dialog is requested,
                // so only the dialog remains on screen.
                dialog.dismiss()
            }
        }
    }
}
