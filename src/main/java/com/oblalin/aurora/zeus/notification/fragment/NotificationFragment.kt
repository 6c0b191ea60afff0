/*
 * Notification list screen. onCreateView builds NotificationViewModel through
 * RepositoryViewModelFactory. onViewCreated attaches PeopleNotificationAdapter over the view
 * model's item list, starts the first load, observes the view model's live data, and wires swipe
 * refresh and several Rx subscriptions that share one CompositeDisposable, cleared in
 * onDestroyView. Every load goes through the companion loadNotifications, which checks the view
 * model's loading15 flag: setPullToRefresh sets it, and the next non-refresh load or the next
 * onResume consumes it. The NavigationOnClick callbacks mark items read, open the share-campaign
 * screen, and show a dialog when that screen returns.
 */
package com.oblalin.aurora.zeus.notification.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LiveDataObserver
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import com.oblalin.aurora.zeus.utils.BaseFragment

import app.album.viewmodel.RepositoryViewModelFactory
import app.analytics4.AnalyticsLogger
import app.core.LocaleHelper
import app.databinding3.ActionRowBinding
import app.data2.BufferRewinder
import app.endpoint.model.NotificationBaseModel
import app.events.EventBus
import app.notification2.NotificationEventListener
import app.filters.adapters.PeopleNotificationAdapter
import app.net.AppPreferences
import app.notification2.NotificationObserver
import app.notification4.NotificationViewModel
import app.notification4.markReadCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import session.UserSession
import strings.StringUtils
import app.ui.DrawableUtils
import util.AppUtils
import app.util2.FeedDialogHelper

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_common_listing.*

class NotificationFragment : BaseFragment(), NavigationOnClick {

    // Assigned in onViewCreated only when a context is available; reading it before assignment
    // throws UninitializedPropertyAccessException.
    lateinit var notificationAdapter: PeopleNotificationAdapter

    private lateinit var binding : ActionRowBinding

    // Assigned in onCreateView; the companion loader and the callbacks read it, so they must not
    // run before the view exists.
    lateinit var viewModel : NotificationViewModel

    // Created in onViewCreated; until then the safe calls in onActivityResult skip the dialog.
    private var messageHelper: FeedDialogHelper? = null

    // Holds every Rx subscription made in onViewCreated; clear() in onDestroyView ends them but
    // leaves the container usable for the next view.
    private val disposables = CompositeDisposable()
    // Lets refeshScreen start a refresh only once per fragment instance, because nothing here sets
    // it back to false.
    var hasRefreshed: Boolean = false

    // Tells the share-campaign result apart from other results in onActivityResult.
    private val shareRequestCode = 2231

    companion object {
        val initialPage = 0

        /**
         * Does nothing when the fragment has no context, so a detached fragment never starts a
         * load.
         */
        fun loadNotifications(notificationFragment: NotificationFragment, isClear : Boolean = false, isRefresh : Boolean = false,
                                      showLoader : Boolean = false, clearCache : Boolean = false) {


            notificationFragment.context?.let {
                // A pending pull-to-refresh is served as a refresh request first
                if(!isRefresh) {
                    // A pending flag turns the call into a refresh with isClear and showLoader
                    // false, keeping only clearCache, and is then reset; for example, the first
                    // load's showLoader = true is dropped.
                    if (notificationFragment.viewModel.loading15) {
                        notificationFragment.viewModel.loadNotifications(it,
                                LocaleHelper(it, 2).getSavedLocale(), false, true, false, clearCache)
                        notificationFragment.viewModel.loading15 = false
                        return
                    }
                }

                // With no pending flag, or when the caller already asked for a refresh, the
                // caller's flags pass through unchanged.
                notificationFragment.viewModel.loadNotifications(it,
                        LocaleHelper(it, 2).getSavedLocale(), isClear, isRefresh, showLoader, clearCache)
            }
        }
    }

    override fun getContentTypeApi(hashMap : Map<String, String?>){

        val activity = activity
        // The count request is made only when the host is a BaseActivity; otherwise the call is
        // ignored.
        if (activity is BaseActivity) {

            viewModel.getContentCountApi(hashMap)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_listing, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("notificationRepository", 2))
            .get(NotificationViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun makeActivityNotificatiosAsRead(activityId: String?, position: Int) {
        // position indexes viewModel.getItems(), the same list the adapter was built on, so the
        // local read flag matches the row that was tapped.
        val notificationItem = viewModel.getItems()[position]
        if (notificationItem is NotificationBaseModel) {
            notificationItem.isRead = true
        }
        // Launched in viewModelScope, so the request outlives the view; a null activityId is sent
        // as an empty string.
        viewModel.viewModelScope.launch { viewModel.markReadCoroutine(activityId ?: "") }
    }

    override fun navigateToShareSocialCamapaign(campaignId: String) {
        // Needs both a valid id and employee advocacy enabled; otherwise the tap does nothing.
        if (AppUtils.isValidString(campaignId) && AppPreferences.isEmployeeAdvocacyEnabled()) {
            val intent = Intent(activity, ShareCampaignActivity::class.java)
            intent.putExtra("campaignId", campaignId)
            startActivityForResult(intent, shareRequestCode)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, the home screen is refreshed with false.
        if (!hidden) {
            refreshHomeActivity(false)
        }
    }

    override fun refeshScreen() {
        // recycler_view is the synthetic lookup from fragment_common_listing, so this needs the
        // view to exist.
        recycler_view.scrollToPosition(0)
        if (!hasRefreshed) {
            loadNotifications(this, isRefresh = true)
            hasRefreshed = true
        }
    }

    // The argument is ignored; the call only marks a refresh as pending for the next
    // loadNotifications or onResume.
    override fun setPullToRefresh(setPullRefresh: Boolean) {
        viewModel.loading15 = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == shareRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        // The dialog's last argument is true only when none of the three share
                        // extras is set; a missing extra counts as false.
                        if (!data.getBooleanExtra("shared_to_facebook", false)
                            && !data.getBooleanExtra("shared_to_twitter", false)
                            && !data.getBooleanExtra("shared_to_linkedin", false)) {
                            messageHelper?.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, getActivity(), true)
                        } else {
                            messageHelper?.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, getActivity(), false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onResume() {
        // A pending refresh is served here only when no request is in flight; otherwise the flag
        // stays set for the next load call.
        if(!viewModel.isRequesting) {
            if(viewModel.loading15) {
                loadNotifications(this, isRefresh = true, clearCache = true)
                viewModel.loading15 = false
            }
        }

        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an "Object Updated" event, matched ignoring case, reloads the list, with the cache
        // cleared.
        disposables.add(EventBus.getInstance().getNotifications().subscribe {
            if(!it.isNullOrEmpty()) {
                if(it.equals("Object Updated", true)) {
                    loadNotifications(this, isRefresh = true, clearCache = true)
                }
            }
        })

        val params: Bundle = Bundle()
        params.putString("user_id", UserSession.getInstance().loginUserId)
        params.putString("listingType", "notificationlisting")
        AnalyticsLogger.getInstance().logEvent(StringUtils.toEventName("EVENT_NOTIFICATIONLISTING"), params)
        messageHelper = FeedDialogHelper()
        recycler_view.itemAnimator =  DefaultItemAnimator()
        DrawableUtils.setupRecyclerView(recycler_view)

        if(getContext() != null)
            notificationAdapter = PeopleNotificationAdapter(viewModel.getItems(), getContext()!!, this)

        recycler_view.adapter  = notificationAdapter

        // Shows the loader unless a pull-to-refresh is pending, in which case the companion turns
        // this into a refresh.
        loadNotifications(this, showLoader = true)

        // Every observer here is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, NotificationObserver(this, 0))

        viewModel.loadingLiveData.observe(viewLifecycleOwner, NotificationObserver(this, 1))

        viewModel.loading.observe(viewLifecycleOwner, NotificationObserver(this, 2))

        // countLiveData gets a second observer below when the host is a Home_BaseActivity.
        viewModel.countLiveData.observe(viewLifecycleOwner, LiveDataObserver(9))
        // The home's bottom-bar badge follows the unread count (HomeLiveDataObserver kind 1).
        (activity as? com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity)?.let { home ->
            val badge = ui.listeners.HomeLiveDataObserver(home, 1)
            viewModel.countLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { badge.onChanged(it) })
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner, NotificationObserver(this, 3))

        // Passing isRefresh = true means a swipe always loads directly and never goes through the
        // pending-flag branch.
        activity_main_swipe_refresh_layout.setOnRefreshListener {
            loadNotifications(this, isRefresh = true, clearCache =  true)
        }

        // Two subscriptions share this source: this one scrolls to the top on empty-text emissions
        // when the list has rows, and the next one passes every emission to
        // NotificationEventListener.
        disposables.add(BufferRewinder.getInstance().getData()
                .subscribe {
                    if(it.text.isEmpty()) {
                        if(recycler_view.adapter?.itemCount!! > 0) {
                            recycler_view.smoothScrollToPosition(0)
                        }
                    }
                })
        // A notification the socket buffered (non-empty text) reloads the list.
        disposables.add(BufferRewinder.getInstance().getData().subscribe { NotificationEventListener(this, 0).invoke(it) })
        // A push's list update (ActionRunnable kind 23's token) reloads the list.
        disposables.add(bus.EventBusAlt1.getInstance().subject.ofType(app.feed.model2.TokenHolder::class.java).subscribe { NotificationEventListener(this, 1).invoke(it) })

    }
}
