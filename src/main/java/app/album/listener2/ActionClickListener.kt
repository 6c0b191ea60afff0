/*
 * Routes each view click to one of many handlers chosen by an integer action id, with three
 * untyped arguments that the chosen branch casts to the adapter, holder, item, fragment or
 * activity it needs. A creator builds one listener per bound row or control and must pass the
 * arguments in exactly the order its branch casts them; a wrong type or order fails with a
 * ClassCastException only when the view is tapped. Many branches flip a selection, favourite or
 * cheer state locally first, update the row's views or tags, and then pass the change to a view
 * model, callback, sync call or favourite listener. Several branches check connectivity before
 * acting and, when offline, show a network error only if the relevant context is a network
 * activity.
 */
package app.album.listener2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.home.Latest as HomeLatest
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.NetworkActivity as SfNetworkActivity
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment
import com.oblalin.aurora.sfcore.favourites.FavouriteListener as SfFavouriteListener
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ExtendedContentDetail
import com.oblalin.aurora.sfcore.model.feed.FeedPoll
import com.oblalin.aurora.sfcore.model.feed.FeedPost as FeedPostItem
import com.oblalin.aurora.sfcore.model.feed.PollAnswer
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction as SfFeedPostOptionAction
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment as ZeusBaseContentFragment
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ExtendedContentDetail as ExtendedFileDetail
import com.oblalin.aurora.zeus.model.feed.FeedPost
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment as ZeusOrgChartFragment
import app.album4.AlbumAdapter
import app.gallery.MediaViewHolder
import app.album3.ContentListAdapter as AlbumContentListAdapter
import app.analytics.AnalyticsTracker
import animation.CheerAnimator
import app.callbacks2.AttachedFileViewHolder
import awards.BindingViewHolder
import awards.RecognitionAwardAdapter
import awards.ViewModelViewHolder
import binding.BindingAdapters
import app.box.BoxItem
import app.core.EventBus
import app.seltevan.CompanyValueAdapter
import app.seltevan.CompanyValueViewHolder
import app.content.adapter.ContentListAdapter
import coroutines.CoroutineLauncher
import crash.CrashReporter
import app.databinding2.ToolbarScreenBinding
import drawables.DrawableUtils
import app.common.CommonUtils
import app.models.FeedVoteEvent
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedViewHolder
import feedoptions.FeedPostOptions
import app.feed.click.FeedPostViewHolder
import app.files.model.FileEntry
import app.awareness.PredicateAdapter
import app.pagedetail.FileRowViewHolder
import app.pagedetail.FilesAdapter
import app.feed3.FollowViewHolder
import app.feed3.HomeFeedAdapter
import app.sites.SiteViewHolder as LatestItemViewHolder
import logging.ErrorLogger
import app.album.listener.NavigationDrawerAdapter
import app.ralvonix.PeopleItem2
import app.content.list2.ContentAdapter
import app.people6.PeopleAdapter
import app.core.state.AppPreferences
import app.recognition.adapters.ActivityViewHolder
import sentiment.SentimentFeedback
import app.content.callbacks.SyncServerOperations
import app.sitelist.TeltaVanAdapter
import app.sites.SiteViewHolder
import site.SiteDetail
import app.sync2.SyncManager
import utils.AppUtils
import app.image2.ViewUtils
import app.folder.ui.FileListAdapter
import ui.people.PeopleListAdapter
import app.listing2.PeopleViewHolder
import zeusprefs.ZeusPreferences
import zeusutils.ZeusUtils
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.HashMap
import java.util.WeakHashMap

/**
 * actionId picks the branch in onClick, and first, second and third are held as Any? whose meaning
 * depends entirely on that id, so the same listener class serves unrelated screens.
 */
class ActionClickListener(
    @JvmField val actionId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is never read; everything the handler uses comes from the four
     * constructor values.
     */
    override fun onClick(v: View?) {
        // Ids 0 to 23 have their own branches; any other value, including negative ones, runs the
        // else branch, which expects a site holder, a TeltaVanAdapter and a Latest item.
        when (actionId) {
            0 -> { // NavigationDrawerAdapter item click listener
                // A null item or one already nominated makes the whole click do nothing.
                val item = first as PeopleItem?
                val adapter = second as NavigationDrawerAdapter
                val holder = third as ListItemBindingViewHolder
                if (item != null && !item.isAlreadyNominated) {
                    // The adapter's context is assumed to implement the click listener; the
                    // generic type argument is not checked at runtime, only the interface.
                    val listener = adapter.context as IRecyclerViewClickListener<PeopleItem?>
                    // The position is read at click time rather than captured at bind time, so it
                    // reflects any row moves since binding.
                    val position = holder.adapterPosition
                    // navigationPosition holds the selected item itself, not an index; indexOf
                    // turns it back into a row index, giving -1 when nothing is selected. Example:
                    // the selected item sits at row 3 and row 3 is tapped, so index equals
                    // position and the tap deselects.
                    val index = adapter.items.indexOf(adapter.navigationPosition as PeopleItem?)
                    if (index == position) { // if already selected Nomination, Further selection of same Nomination is treated with deselection
                        val previousSelection = adapter.items[position] as PeopleItem?
                        if (previousSelection != null) previousSelection.isSelected = false
                        // The row is redrawn so its selected look is cleared before the listener
                        // hears about it.
                        adapter.notifyItemChanged(position)
                        adapter.navigationPosition = null
                        // Passing null tells the listener that no nominee is selected any more.
                        listener.onItemClick(null)
                    } else {
                        if (index != -1) { // deselect previously selected Nomination
                            val indexItem = adapter.items[index] as PeopleItem?
                            if (indexItem != null) indexItem.isSelected = false
                            // The old row is cleared and redrawn before the new one is selected,
                            // which keeps at most one row shown as selected.
                            adapter.notifyItemChanged(index)
                        }
                        // Select new Nomination
                        val selectedItem = adapter.items[position] as PeopleItem?
                        if (selectedItem != null) selectedItem.isSelected = true
                        // Storing the item rather than its position keeps the selection tied to
                        // that person even if rows shift later.
                        adapter.navigationPosition = adapter.items[position] as PeopleItem?
                        adapter.notifyItemChanged(position)
                        // The listener receives the newly selected item after the adapter state
                        // and both rows are updated.
                        listener.onItemClick(adapter.navigationPosition as PeopleItem?)
                    }
                }
            }

            1 -> { // Company value item click listener
                val adapter = first as CompanyValueAdapter
                val item = second as CompanyValueItem?
                val holder = third as CompanyValueViewHolder
                holder.adapterPosition
                val vm = adapter.viewModel
                // The view model's map is keyed by companyValueId; when it has no map yet, a fresh
                // one is used and only reaches the view model through the write-back below.
                var valueMap = vm.valueMap.value as HashMap<String?, CompanyValueItem?>?
                if (valueMap == null) valueMap = HashMap()
                // Membership in the map, not item.isSelected, decides the toggle; a null item is
                // stored under a null key, which HashMap accepts.
                if (valueMap.containsKey(item?.companyValueId)) {
                    valueMap.remove(item?.companyValueId)
                    item?.isSelected = false
                } else {
                    valueMap[item?.companyValueId] = item
                    item?.isSelected = true
                }
                // Writing the map back is what publishes the toggled selection to anything reading
                // the view model's value.
                vm.valueMap.value = valueMap as HashMap<String?, CompanyValueItem>
                // The row's selected binding is set from map membership, so it matches the state
                // just written rather than the item flag.
                holder.binding.setSelected(valueMap.containsKey(item?.companyValueId))
                (adapter.listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<CompanyValueItem?>).onItemClick(item)
            }

            2 -> { // Album media click listener
                val adapter = first as AlbumAdapter
                val holder = second as RecyclerView.ViewHolder
                val item = third as AlbumMedia
                // Only the current row position and the media id are passed on; the adapter
                // decides what the click opens.
                adapter.notifyAlbumItemClicked(holder.adapterPosition, item.id)
            }

            3 -> { // Attachment click listener -- opens the file detail screen
                val item = first as ExtendedContentDetail
                val adapter = second as AlbumContentListAdapter
                val holder = third as AttachedFileViewHolder
                // rootDirectory stays an empty string only if reading the URL throws; a URL
                // without a rootDirectory query parameter yields null instead.
                var rootDirectory: String? = ""
                try {
                    // Any web view the adapter holds is handed to AppUtils.resumeWebViewTimers
                    // before the detail screen opens.
                    val webView = adapter.webView as AdvancedWebView?
                    webView?.let { AppUtils.resumeWebViewTimers(it) }
                    // An explicit rootDirectory on the item wins; otherwise it is read from the
                    // item's URL, so a URL ending in ?rootDirectory=abc gives abc.
                    if (AppUtils.isNonEmpty(item.rootDirectory)) {
                        rootDirectory = item.rootDirectory
                    } else {
                        try {
                            // Uri.getQueryParameter throws UnsupportedOperationException for
                            // non-hierarchical URIs such as mailto forms; the inner catch absorbs
                            // that and the screen still opens.
                            val parse = Uri.parse(item.url)
                            rootDirectory = parse.getQueryParameter("rootDirectory")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // The adapter's context must be non-null, since the !! below throws otherwise
                    // and that exception is not one the outer catch handles.
                    val context = adapter.context as Context?
                    val intent = Intent(
                        context,
                        DetailActivity_All::class.java
                    )
                        .putExtra("contentType", "FileDetail")
                        .putExtra("context", item.type)
                        .putExtra("fileid", item.id)
                        .putExtra("fileSize", holder.sizeText.text.toString())
                        .putExtra("context", item.context)
                        .putExtra("rootDirectory", rootDirectory)
                        .putExtra("externalfileid", item.externalFileId)
                        .putExtra("externalfileid", item.externalFileId)
                    // The fileSize extra is the text the row currently displays, not a numeric
                    // size read from the item.
                    context!!.startActivity(intent)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught and reported through
                    // ErrorLogger; other failures propagate out of onClick.
                    e.printStackTrace()
                    ErrorLogger.logException(e)
                }
            }

            4 -> { // Content Details Screen -- Give feedback click listener
                val editText = first as EditText
                val fragment = second as BaseContentFragment
                val hostActivity = third as FragmentActivity
                // Offline, nothing is submitted and the field is left as typed; the host activity
                // must be an SfNetworkActivity or the cast in the error call throws.
                if (AppUtils.isNetworkAvailable()) {
                    val feedback = SentimentFeedback()
                    feedback.setFeedback(editText.text.toString())
                    // Whatever rating the fragment holds at tap time is sent, so the rating
                    // control must have set it before the button is pressed.
                    feedback.setRating(fragment.rating)
                    fragment.sentimentViewModel.submitSentiment(feedback)
                } else {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        hostActivity as SfNetworkActivity
                    )
                }
            }

            5 -> { // File Favourite Click Listener
                val holder = first as app.click.SearchPeopleHolder
                val item = second as BoxItem
                val adapter = third as ContentListAdapter
                if (AppUtils.isNetworkAvailable()) {
                    val flag: Boolean
                    // The icon's tag string is the only record of favourite state here: "enabled"
                    // means favourited, so a tap flips the tag and sends the opposite; any other
                    // tag, including null, counts as not favourited. The tag is flipped before the
                    // request is made, whatever its outcome.
                    if (holder.binding.imageRight.tag == "enabled") {
                        holder.binding.imageRight.tag = "disabled"
                        flag = false
                    } else {
                        holder.binding.imageRight.tag = "enabled"
                        flag = true
                    }

                    // Falls back to an empty string when AppUtils.isNonEmpty rejects the item's
                    // context, so the favourite call gets a string either way.
                    val context: String = if (AppUtils.isNonEmpty(item.getContext())) item.getContext() else ""
                    CoroutineLauncher.toggleFavourite(
                        adapter.favouriteListener, item.getId(),
                        context, flag
                    )
                } else {
                    val context = adapter.context
                    // The error is shown only when the adapter's context is an SfNetworkActivity;
                    // otherwise the offline tap is ignored and the tag is left unchanged.
                    if (context is SfNetworkActivity) CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        context
                    )
                }
            }

            6 -> { // People favourite Click Listener
                val holder = first as MediaViewHolder
                val adapter = second as app.gallery.ContentAdapter
                val item = third as PeopleItem2
                if (AppUtils.isNetworkAvailable()) {
                    val flag: Boolean
                    val action: String
                    // Same tag toggle as the file favourite branch, but the action sent is
                    // favoritePeople or unFavoritePeople instead of an item context, and the tag
                    // lives on actionIcon.
                    if (holder.binding.actionIcon.tag == "enabled") {
                        holder.binding.actionIcon.tag = "disabled"
                        flag = false
                        action = "unFavoritePeople"
                    } else {
                        holder.binding.actionIcon.tag = "enabled"
                        flag = true
                        action = "favoritePeople"
                    }

                    // The adapter's listener must be an SfFavouriteListener or this cast throws
                    // after the tag has already been flipped.
                    CoroutineLauncher.toggleFavourite(
                        adapter.listener as SfFavouriteListener,
                        item.getPeopleId(),
                        action,
                        flag
                    )
                } else {
                    // adapter.host supplies the context here; a host that is not an
                    // SfNetworkActivity gets no error message.
                    val context = adapter.host as Context?
                    if (context is SfNetworkActivity) CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        context
                    )
                }
            }

            7 -> { // Site Favourite Click Listener
                // Ref.ObjectRef is the holder Kotlin uses for a captured mutable local, so
                // isFavorited changes land on the same SiteDetail the creator of this listener
                // refers to.
                val site = first as Ref.ObjectRef<SiteDetail>
                val holder = second as FollowViewHolder
                val adapter = third as HomeFeedAdapter
                if (AppUtils.isNetworkAvailable()) {
                    // The request map carries the siteId plus an action of addfavorite or
                    // removefavorite, and the site id is also passed on its own to
                    // updateFavouriteSite.
                    val map = WeakHashMap<String, String>()
                    map["siteId"] = site.element.getSiteId()
                    // The tag is tested with contains, not equality; a null tag prints as "null"
                    // and counts as not favourited, and "disabled" does not contain "enabled".
                    if (holder.favouriteIcon.tag.toString().contains("enabled")) {
                        holder.favouriteIcon.tag = "disabled"
                        map["action"] = "removefavorite"
                        // The site flag is changed before the sync call, so the icon update below
                        // reflects the requested state rather than a server reply.
                        site.element.isFavorited = false
                        SyncManager.getInstance().updateFavouriteSite(
                            map,
                            false,
                            site.element.getSiteId()
                        )
                    } else {
                        holder.favouriteIcon.tag = "enabled"
                        map["action"] = "addfavorite"
                        site.element.isFavorited = true
                        SyncManager.getInstance().updateFavouriteSite(
                            map,
                            true,
                            site.element.getSiteId()
                        )
                    }
                    AppUtils.tintGray1Icon(
                        R.drawable.favourites_profile_unselected,
                        adapter.context
                    )
                    // Tag and background are set again from isFavorited, just assigned above, so
                    // the icon ends up as favourite_colour_28 when favourited and
                    // favourites_profile_unselected otherwise.
                    if (site.element.isFavorited) {
                        holder.favouriteIcon.tag = "enabled"
                        holder.favouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
                    } else {
                        holder.favouriteIcon.tag = "disabled"
                        holder.favouriteIcon.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                } else {
                    // Offline, the icon, tag and site flag stay as they were, and an error shows
                    // only for an SfNetworkActivity context.
                    val context = adapter.context
                    if (context is SfNetworkActivity) CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        context
                    )
                }
            }

            8 -> { // Reply screen -- Poll answer vote click listener
                val pollAnswer = first as ReplyFragment
                val feedPoll = second as FeedPoll
                val data = third as FeedPostItem
                val activity = pollAnswer.hostActivity
                // Offline taps do nothing in this branch and show no error.
                if (AppUtils.isNetworkAvailable()) {
                    AnalyticsTracker.getInstance()
                    AnalyticsTracker.logPollTapped()
                    // A negative selected position means no answer is picked; then only the
                    // analytics tap is logged and no vote is counted.
                    val votedAnswerIndex = feedPoll.getSelectedPollPosition()
                    if (votedAnswerIndex > -1) {
                        // Vote counts are changed locally before the vote is sent, so the poll
                        // view shows the result without waiting for the server.
                        feedPoll.setHasVoted(true)
                        val votedAnswer =
                            feedPoll.getListOfAnswers()[votedAnswerIndex] as PollAnswer
                        votedAnswer.setVoteCount(
                            votedAnswer.getVoteCount() + 1
                        )
                        // The total is raised first so every percentage below counts the new vote;
                        // e.g. answers with 1 and 0 votes and a total of 1, voting for the second,
                        // give 1 and 1 of 2, which is 50 for each.
                        feedPoll.setTotalVotes(feedPoll.getTotalVotes() + 1)
                        // Every answer is recomputed, not just the voted one, because adding a
                        // vote changes each answer's share of the total.
                        for (answer in feedPoll.getListOfAnswers()) {
                            answer.setPercentage(
                                (answer.getVoteCount() * 100 / feedPoll.getTotalVotes()).toDouble()
                            )
                        }
                        // The poll view is redrawn from the updated local counts before the
                        // network submission starts.
                        pollAnswer.updatePollView()
                        // The answer id sent is read from the same index used for the local
                        // increment, so the local and submitted votes match.
                        pollAnswer.viewModel
                            .submitPollVote(
                                data.getId(),
                                (feedPoll.getListOfAnswers()[votedAnswerIndex] as PollAnswer).getId()
                            )
                        // A FeedVoteEvent carrying the post id is posted on the app EventBus for
                        // any subscriber after the vote is submitted.
                        val feedVoteEvent = FeedVoteEvent(
                            data.getId()
                        )
                        EventBus.getInstance().post(feedVoteEvent)
                    }
                }
            }

            9 -> { // Org chart tooltip Click Listener
                val tooltip = first as Balloon
                val chartFragment = second as OrgChartFragment
                val peopleId = third as String
                // The tooltip is dismissed first, and the third argument is the people id passed
                // straight to openProfile.
                tooltip.dismiss()
                chartFragment.openProfile(peopleId)
            }

            10 -> { // Feed post options Click Listener
                val data = first as FeedPostItem
                val holder = second as FeedViewHolder
                val action = third as SfFeedPostOptionAction
                val postStatus = data.postStatus
                // No options appear for a post whose status contains postfailed; a null status
                // counts as not failed.
                if (postStatus == null || !postStatus.contains("postfailed")) {
                    // The holder's view context must be an Activity. The last two flags compare
                    // the author's userId with AppPreferences.getSfUserId() and the moderation
                    // status with reported; a null author or moderation result makes that flag
                    // false.
                    FeedPostOptions.showOptions(
                        holder.itemView.context as Activity, action,
                        data.isFavorited,
                        holder.adapterPosition,
                        data.authoredBy?.userId == AppPreferences.getSfUserId(),
                        data.moderationResult?.moderationStatus == "reported"
                    )
                }
            }

            11 -> { // Award item click listener
                val adapter = first as RecognitionAwardAdapter
                val delegateItem = second as DelegateItem
                val holder = third as BindingViewHolder
                // The award item and its row position, read at click time, go to the adapter's
                // listener, which runs the personalize flow.
                adapter.listener.openPersonalizeAwardFlow(
                    delegateItem,
                    holder.adapterPosition
                )
            }

            12 -> { // Nominee selection click listener
                val item = first as PeopleItem
                val holder = second as ViewModelViewHolder
                val ripple = third as Drawable?
                if (item.isSelected) { // Remove from selection
                    // The item's own flag is cleared first, so later binds of this row show it as
                    // unselected.
                    item.isSelected = false
                    ViewUtils.hide(holder.binding.imgTickSelect)
                    val viewModel = holder.viewModel
                    // The view model's own list is changed in place, so no write-back is needed.
                    var selectedPeople =
                        viewModel.selectedPeople as ArrayList<PeopleItem?>?
                    if (selectedPeople == null) selectedPeople = ArrayList()
                    // On API 24 and up every entry with the same userId is removed; on older
                    // versions remove relies on the item's equals and drops only the first match.
                    if (Build.VERSION.SDK_INT >= 24) selectedPeople.removeIf { people: PeopleItem? ->
                        people!!.userId == item.userId
                    } else selectedPeople.remove(item)
                    // A deselected row goes back to the plain border drawable.
                    holder.binding.rowLayout.background = DrawableUtils.getDrawable(holder.binding.root.context, R.drawable.nomination_row_layout_border)
                } else { // Add to selection
                    item.isSelected = true
                    ViewUtils.show(holder.binding.imgTickSelect)
                    // A selected row uses the ripple drawable passed in as the third argument,
                    // which may be null.
                    holder.binding.rowLayout.background = ripple
                    holder.binding.rowLayout.backgroundTintList
                    val viewModel = holder.viewModel
                    // The view model's own list is changed in place, so no write-back is needed.
                    var selectedPeople =
                        viewModel.selectedPeople as ArrayList<PeopleItem?>?
                    if (selectedPeople == null) selectedPeople = ArrayList()
                    // contains keeps the list free of duplicates when the same item is selected
                    // again, using the item's equals.
                    if (!selectedPeople.contains(item)) {
                        selectedPeople.add(item)
                    }
                }
            }

            13 -> { // Award detail screen -- cheer click listener
                val item = first as ActivityItem
                val activity = second as PeerTalteVanActivity
                val callback = third as IActivityListCallback
                // Only an explicit true counts as cheered; a null cheers object or null cheered
                // flag is treated as not cheered, so the tap cheers.
                if (item.cheers?.cheered == true) {
                    CheerAnimator.animateUncheer(
                        activity,
                        activity.binding.awardLayout.cheerImageView
                    )
                    item.cheers?.cheered = false
                    // A null count stays null rather than becoming -1; e.g. a cheered count of 4
                    // becomes 3 after an uncheer. With a null cheers object every step here is
                    // skipped, but the callback still runs.
                    item.cheers?.count =
                        if (item.cheers?.count != null) item.cheers?.count?.minus(1) else null
                    // The callback is told the new state only after the local item has changed.
                    callback.cheer(item, false)
                } else {
                    CheerAnimator.animateCheer(
                        activity,
                        activity.binding.awardLayout.cheerImageView
                    )
                    // Cheering raises a non-null count by one, so a count of 0 becomes 1.
                    item.cheers?.cheered = true
                    item.cheers?.count =
                        if (item.cheers?.count != null) item.cheers?.count?.plus(1) else null
                    callback.cheer(item, true)
                }
                (activity.awardViewModel.searchState.value as ActivityItem?)
                    ?.cheers?.cheered = item.cheers?.cheered
                // The activity's searchState copy gets the same count as the item, so both stay in
                // step; with a null count neither the label nor searchState's count is touched.
                item.cheers?.count?.let {
                    // Zero or less collapses the count label; e.g. uncheering from 1 gives 0 and
                    // hides it, while cheering from 0 gives 1 and shows it.
                    if (it > 0)
                        ViewUtils.show(activity.binding.awardLayout.cheerCount)
                    else ViewUtils.collapse(
                        activity.binding.awardLayout.cheerCount
                    )
                    // The text is set even when the label is collapsed, so it is already right if
                    // it is shown again.
                    activity.binding.awardLayout.cheerCount.text = it.toString()
                    (activity.awardViewModel.searchState.value as ActivityItem?)
                        ?.cheers?.count = it
                }
                // The activity is notified last, after the item, searchState and views are all
                // updated.
                activity.onCheerChanged()
            }

            14 -> { // Activity item -- cheer click listener
                val item = first as ActivityItem
                val holder = second as ActivityViewHolder
                val callback = third as IActivityListCallback
                // Same toggle as the award detail branch, but for a list row: only the row's own
                // views change and there is no searchState to keep in step.
                if (item.cheers?.cheered == true) {
                    CheerAnimator.animateUncheer(
                        holder.context,
                        holder.binding.cheerImageView
                    )
                    item.cheers?.cheered = false
                    item.cheers?.count =
                        if (item.cheers?.count != null) item.cheers?.count?.minus(1) else null
                    // The holder's context drives the animation, and the callback gets the new
                    // cheered state after the item is updated.
                    callback.cheer(item, false)
                } else {
                    CheerAnimator.animateCheer(
                        holder.context,
                        holder.binding.cheerImageView
                    )
                    item.cheers?.cheered = true
                    item.cheers?.count =
                        if (item.cheers?.count != null) item.cheers?.count?.plus(1) else null
                    callback.cheer(item, true)
                }
                // The count label shows for counts above zero and collapses otherwise; its text is
                // set either way, and a null count leaves it untouched.
                item.cheers?.count?.let {
                    if (it > 0) ViewUtils.show(holder.binding.cheerCount) else ViewUtils.collapse(
                        holder.binding.cheerCount
                    )
                    holder.binding.cheerCount.text = it.toString()
                }
            }

            15 -> { // Site listing -- site favourite click listener
                val holder = first as RecyclerView.ViewHolder
                val adapter = second as TeltaVanAdapter
                val item = third as HomeLatest
                if (AppUtils.isNetworkAvailable()) {
                    val flag: Boolean
                    val action: String
                    // The holder must be a SiteViewHolder or this cast throws, and that happens
                    // only after the network check has passed.
                    if ((holder as SiteViewHolder).favouriteIcon.tag == "enabled") {
                        holder.favouriteIcon.tag = "disabled"
                        flag = false
                        action = "removefavorite"
                    } else {
                        holder.favouriteIcon.tag = "enabled"
                        flag = true
                        action = "addfavorite"
                    }
                    // The favourite listener gets the site id with addfavorite or removefavorite,
                    // matching the tag just set.
                    CoroutineLauncher.toggleFavourite(
                        adapter.favouriteListener as SfFavouriteListener,
                        item.siteId, action, flag
                    )
                } else {
                    val context = adapter.context
                    if (context is SfNetworkActivity)
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            context
                        )
                }
            }

            16 -> { // Send Feedback Click Listener
                // The callback receives the trimmed input, so leading and trailing spaces never
                // reach it and an all-space entry arrives as an empty string.
                val callBack = first as (String) -> Unit
                val binding = second as app.databinding2.EditTextBindingBase
                val context = third as Context
                if (AppUtils.isNetworkAvailable()) {
                    callBack.invoke(binding.inputField.text.toString().trim())
                } else {
                    // Here the context is cast unconditionally, so a context that is not an
                    // SfNetworkActivity throws instead of skipping the message.
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        context as SfNetworkActivity
                    )
                }
            }

            17 -> { // File attachment click listener -- opens the file detail screen
                val feedItem = first as ExtendedFileDetail
                val adapter = second as FilesAdapter
                val holder = third as FileRowViewHolder
                // Same rootDirectory rule as the first attachment branch: empty only if reading
                // the URL throws, null when the query parameter is absent.
                var rootDirectory: String? = ""
                try {
                    val webView = adapter.webView
                    // Any web view the adapter holds is passed to ZeusUtils.resumeWebView before
                    // leaving the list.
                    webView?.let { ZeusUtils.resumeWebView(it) }
                    // The item's rootDirectory is used when ZeusUtils.isValidString accepts it;
                    // otherwise the URL query supplies it.
                    if (ZeusUtils.isValidString(feedItem.rootDirectory)) {
                        rootDirectory = feedItem.rootDirectory
                    } else {
                        try {
                            val parse = Uri.parse(feedItem.url)
                            rootDirectory = parse.getQueryParameter("rootDirectory")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // Mirrors the first attachment branch but targets the zeus detail activity and
                    // also passes the adapter's siteId.
                    val intent = Intent(
                        adapter.context,
                        com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java
                    )
                        .putExtra("contentType", "FileDetail")
                        .putExtra("context", feedItem.type)
                        .putExtra("fileid", feedItem.id)
                        .putExtra("fileSize", holder.sizeText.text.toString())
                        .putExtra("context", feedItem.context)
                        .putExtra("siteId", adapter.siteId)
                        .putExtra("rootDirectory", rootDirectory)
                        .putExtra("externalfileid", feedItem.externalFileId)
                        .putExtra("externalfileid", feedItem.externalFileId)
                    // The adapter context must be non-null; only ArrayIndexOutOfBoundsException is
                    // caught, and it is reported through CrashReporter.
                    adapter.context!!.startActivity(intent)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                    CrashReporter.logException(e)
                }
            }

            18 -> { // Content details Screen -- Give feedback click listener
                val editText = first as EditText
                val fragment = second as ZeusBaseContentFragment
                val hostActivity = third as FragmentActivity
                // Zeus counterpart of the feedback branch: it fills a SentimentCheck through
                // properties and reports offline state with showZeusNetworkError, which needs a
                // zeus NetworkActivity host.
                if (ZeusUtils.isNetworkAvailable()) {
                    val feedback = SentimentCheck()
                    feedback.feedback = editText.text.toString()
                    feedback.rating = fragment.rating
                    fragment.sentimentViewModel.submitSentiment(feedback)
                } else {
                    CommonUtils.showZeusNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        hostActivity as NetworkActivity
                    )
                }
            }

            19 -> { // File Favourite Click Listener
                val holder = first as app.ui.holders2.PrimaryViewHolder
                val item = second as FileEntry
                val adapter = third as ContentAdapter
                if (ZeusUtils.isNetworkAvailable()) {
                    val flag: Boolean
                    // Same tag toggle as the first file favourite branch, on iconEnd, with the
                    // request made through BindingAdapters.toggleFavourite.
                    if (holder.binding.iconEnd.tag == "enabled") {
                        holder.binding.iconEnd.tag = "disabled"
                        flag = false
                    } else {
                        holder.binding.iconEnd.tag = "enabled"
                        flag = true
                    }

                    // The item's context is sent only when ZeusUtils.isValidString accepts it;
                    // otherwise an empty string is sent.
                    val context: String = if (ZeusUtils.isValidString(item.getContext())) item.getContext() else ""
                    BindingAdapters.toggleFavourite(
                        adapter.favouriteListener, item.getId(),
                        context, flag
                    )
                } else {
                    val context = adapter.context
                    // The error appears only for a zeus NetworkActivity context; other contexts
                    // make the offline tap silent.
                    if (context is NetworkActivity)
                        CommonUtils.showZeusNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            context
                        )
                }
            }

            20 -> { // People favourite Click Listener
                val holder = first as PeopleViewHolder
                val adapter = second as app.listing2.ContentAdapter
                val item = third as members.MemberItem
                if (ZeusUtils.isNetworkAvailable()) {
                    val flag: Boolean
                    val action: String
                    // The avatar image's tag holds the favourite state for this row, read and
                    // flipped the same way as the other tag toggles.
                    if (holder.binding.avatarImage.tag == "enabled") {
                        holder.binding.avatarImage.tag = "disabled"
                        flag = false
                        action = "unFavoritePeople"
                    } else {
                        holder.binding.avatarImage.tag = "enabled"
                        flag = true
                        action = "favoritePeople"
                    }

                    // A null peopleId is sent as an empty string through orEmpty, and the listener
                    // must be the zeus FavouriteListener.
                    BindingAdapters.toggleFavourite(
                        adapter.listener as FavouriteListener, item.peopleId.orEmpty(),
                        action, flag
                    )
                } else {
                    val context = adapter.context
                    if (context is NetworkActivity)
                        CommonUtils.showZeusNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            context
                        )
                }
            }

            21 -> { // Latest item favourite Click Listener
                val holder = first as app.feed.viewholder.FollowViewHolder
                val item = second as Ref.ObjectRef<Latest>
                val adapter = third as HomeFeedAdapter
                if (ZeusUtils.isNetworkAvailable()) {
                    // Unlike the site branch, the map carries only the action, favorite or
                    // unfavorite, and the item id is passed separately to favoriteSite.
                    val map = WeakHashMap<String, String>()

                    // The tag test uses contains on the tag's string form, so a null tag reads as
                    // "null" and counts as not favourited.
                    if (holder.favouriteIcon.tag.toString().contains("enabled")) {
                        holder.favouriteIcon.tag = "disabled"
                        map["action"] = "unfavorite"
                        // The item's flag is set before the sync call, so the icon update below
                        // follows the requested state.
                        item.element.setFavorited(false)
                        SyncServerOperations.getInstance().favoriteSite(
                            map,
                            false,
                            item.element.id
                        )
                    } else {
                        holder.favouriteIcon.tag = "enabled"
                        map["action"] = "favorite"
                        item.element.setFavorited(true)
                        SyncServerOperations.getInstance().favoriteSite(
                            map,
                            true,
                            item.element.id
                        )
                    }
                    ZeusUtils.tintGray1Icon(
                        R.drawable.favourites_profile_unselected,
                        adapter.context
                    )
                    // Tag and background are reset from the flag just set: favourite_colour_28
                    // when favourited, favourites_profile_unselected otherwise.
                    if (item.element.isFavorited()) {
                        holder.favouriteIcon.tag = "enabled"
                        holder.favouriteIcon.setBackgroundResource(R.drawable.favourite_colour_28)
                    } else {
                        holder.favouriteIcon.tag = "disabled"
                        holder.favouriteIcon.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                } else {
                    val context = adapter.context
                    if (context is NetworkActivity)
                        CommonUtils.showZeusNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            context
                        )
                }
            }

            22 -> { // Org chart tooltip Click Listener
                val tooltip = first as Balloon
                val chartFragment = second as ZeusOrgChartFragment
                val peopleId = third as String
                tooltip.dismiss()
                // Zeus counterpart of the other org chart tooltip branch: the tooltip closes, then
                // the people id opens the profile.
                chartFragment.openProfile(peopleId)
            }

            23 -> { // Feed post options Click Listener
                val data = first as FeedPost
                val holder = second as FeedPostViewHolder
                val action = third as FeedPostOptionAction
                val postStatus = data.postStatus
                // Same postfailed guard as the other feed options branch; here authorship compares
                // the author's userId with ZeusPreferences.getPeopleIdValue(), and no moderation
                // flag is passed.
                if (postStatus == null || !postStatus.contains("postfailed"))
                    retrofit2.a_2.l(
                        holder.context as Activity, action,
                        data.isFavorited,
                        holder.adapterPosition,
                        data.authoredBy?.userId == ZeusPreferences.getPeopleIdValue()
                    )
            }

            else -> { // Latest item favourite Click Listener
                // Runs for actionId 24 and for every id without its own branch above.
                val holder = first as RecyclerView.ViewHolder
                val adapter = second as TeltaVanAdapter
                val item = third as Latest
                if (ZeusUtils.isNetworkAvailable()) {
                    val flag: Boolean
                    val action: String
                    // The holder must be the imported SiteViewHolder alias; the tag toggle sends
                    // favorite or unfavorite.
                    if ((holder as LatestItemViewHolder).favouriteIcon.tag == "enabled") {
                        holder.favouriteIcon.tag = "disabled"
                        flag = false
                        action = "unfavorite"
                    } else {
                        holder.favouriteIcon.tag = "enabled"
                        flag = true
                        action = "favorite"
                    }

                    // The favourite listener gets the item id with the action and flag that match
                    // the tag just set.
                    BindingAdapters.toggleFavourite(
                        adapter.favouriteListener as FavouriteListener,
                        item.getId(), action, flag
                    )
                } else {
                    val context = adapter.context
                    if (context is NetworkActivity)
                        // Offline, the tag is left unchanged and an error shows only for a zeus
                        // NetworkActivity context.
                        CommonUtils.showZeusNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            context
                        )
                }
            }
        }
    }
}
