/*
 * Lists the user's notifications and reacts to taps on them. The view model owns the list, which
 * the adapter shares and redraws when the loading or progress LiveData fire. Every load goes
 * through loadNotifications, which reads the persisted locale and picks a forced or a normal load.
 * A refresh can be requested by pull-to-refresh, by an event-bus message, or by setPullToRefresh,
 * which only sets the view model's isRefreshing flag so that the next plain load or onResume does
 * the fresh fetch. hasRequestedRefresh keeps repeated bus events from starting more than one load
 * until loading next emits.
 */
package com.oblalin.aurora.sfcore.notification.fragment

import app.analytics.AnalyticsTracker
import app.filters.adapters.PeopleNotificationAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.r_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignListingActivity
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import base.AppContext
import app.databinding2.DescriptionBinding
import app.network2.EventBusAlt2
import eventbus.EventBusData
import app.core.session.SimpplrUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import locale.LocaleSharedPreferences
import app.notification.NotificationBaseModel
import notifications.NotificationViewModel
import notifications.NotificationRequestSubscriber
import strings.StringUtils
import util.AppUtils
import app.util.ErrorReporter
import app.album.viewmodel.RepositoryViewModelFactory

class NotificationFragment : BaseFragment(),
    NavigationOnClick {
    /**
     * Holds the event-bus subscription taken in each onViewCreated.
     */
    private val disposables = CompositeDisposable()
    lateinit var viewModel: NotificationViewModel
    lateinit var notificationAdapter: PeopleNotificationAdapter
    private var messageHelper: ErrorReporter? = null
    /**
     * Request code that ties the share screen's result back to onActivityResult.
     */
    private val shareRequestCode = 2231
    /**
     * Set after a bus-triggered fresh load starts and reset whenever viewModel.loading emits, so
     * bus events in between only scroll the list to the top.
     */
    var hasRequestedRefresh = false
    lateinit var binding : DescriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sf_fragment_common_listing,
                container,
                false
            )


        binding.setLifecycleOwner(this)

        val repo =
            RepositoryViewModelFactory(
                "notificationRepository", 0
            )

        viewModel = ViewModelProvider(viewModelStore, repo).get(NotificationViewModel::class.java)
        binding.inputState = viewModel


        binding.description = getString(R.string.app_name)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listens on the app-wide subject; any other event type is ignored.
        val listenSubscribe = EventBusAlt2.getInstance()
            .subject
            .subscribe { o ->
                when (o) {
                    // a push's list update (PushNotificationHelper.sendNotificationBroadcast) too
                    is EventBusData.RefreshData, is events.UpdateNotificationEvent -> {
                        refeshScreen()
                    }
                }
            }
        disposables.add(listenSubscribe)

        // analytics
        AnalyticsTracker.getInstance()
        val params = Bundle()
        r_2.s(params, "user_id", "listingType", "notificationlisting")
        AppContext.instance.analytics.logEvent(StringUtils.eventName("EVENT_NOTIFICATIONLISTING"), params)



        messageHelper = ErrorReporter()
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        SimpplrUtils.addRecyclerDivider(requireView().findViewById<CustomRecyclerView>(R.id.recycler_view))
        context?.let {
            // The adapter is given the view model's notifications list, which
            // makeActivityNotificatiosAsRead also indexes by position; the notifyDataSetChanged
            // calls below redraw from it.
            notificationAdapter =
                PeopleNotificationAdapter(
                    viewModel.notifications,
                    it,
                    this
                )
        }
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).adapter = notificationAdapter
        // The first load shows the loading indicator; it asks for neither fresh data nor a forced
        // refresh unless isRefreshing is already set.
        loadNotifications(
            isShowLoadingIndicator = true
        )

        // The list observer (kind 0) also adds the paging scroll listener while another page remains.
        viewModel.notificationsLiveData.observe(
            viewLifecycleOwner,
            notification.NotificationObserver(this, 0)
    )
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer { hasRequestedRefresh = false }
        )
        // Both loading and progress changes redraw the whole list rather than single rows.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { notificationAdapter.notifyDataSetChanged() }
        )
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer { }
        )
        // A tapped notification's looked-up content type (with its values) opens its screen
        // (NotificationObserver kind 3).
        val contentTypeObserver = notification.NotificationObserver(this, 3)
        // Only Pair values are passed on; any other error value is dropped here and by the empty
        // observer above.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { if (it is Pair<*, *>) contentTypeObserver.onChanged(it) })
        // The unread count left after the list's read call shows on the home's badge.
        (activity as? Home_BaseActivity)?.let {
            viewModel.notificationCount.observe(viewLifecycleOwner, observers.NotificationCountObserver(it, 4))
        }

        viewModel.progressLiveData.observe(
            viewLifecycleOwner,
            Observer { notificationAdapter.notifyDataSetChanged() }
    )

        // Pull-to-refresh passes isLoadFreshData true, so the flag set here does not take the
        // forced branch of loadNotifications; the fragment clears it only in that branch or in
        // onResume.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener {
            viewModel.isRefreshing = true
            loadNotifications(true, true)
        }

    }

    /**
     * Does nothing when the fragment has no context. Example: with isRefreshing true and
     * isLoadFreshData false, the call becomes a forced refresh with isFilter taken from
     * getRemoteConfig, the other flags are dropped and isRefreshing is cleared; otherwise all four
     * flags pass straight through.
     */
    fun loadNotifications(
        isPullToRefresh: Boolean = false,
            isLoadFreshData: Boolean = false,
            isShowLoadingIndicator: Boolean = false,
        getRemoteConfig :Boolean = false
    ) {
        context?.let {
            // a pending pull-to-refresh forces a fresh load once
            if (!isLoadFreshData && viewModel.isRefreshing) {
                viewModel.loadNotifications(
                    it,
                    LocaleSharedPreferences(it).persistedLocale,
                    forceRefresh = true,
                    isFilter = getRemoteConfig
                )
                viewModel.isRefreshing = false
                return
            }
            viewModel.loadNotifications(
                it,
                LocaleSharedPreferences(it).persistedLocale,
                isPullToRefresh,
                isLoadFreshData,
                isShowLoadingIndicator,
                getRemoteConfig
            )
        }

    }


    override fun getContentTypeApi(hashMap: Map<String, String>) {
        // Content-type lookups are sent only when the host is a BaseActivity.
        if (activity is BaseActivity) {
            viewModel.getInterestedSites(hashMap)
        }
    }

    override fun makeActivityNotificatiosAsRead(notificationId: String?, positon: Int) {
        // positon must be a valid index into the view model's list; only NotificationBaseModel
        // items are flagged read locally, while the read request is sent for any item.
        val notificationModel = viewModel.notifications[positon]
        if (notificationModel is NotificationBaseModel) {
            notificationModel.isRead= true
        }
        // A null id is sent as an empty string.
        Observable.create(
            NotificationRequestSubscriber(viewModel.repository, mapOf("notificationId" to (notificationId ?: "")), 0)
        ).subscribe()
    }

    override fun navigateToShareSocialCamapaign(campaignId: String) {
        // A usable campaign id opens that campaign's share screen and waits for its result;
        // otherwise the campaign listing opens with no result expected.
        if (AppUtils.isValidText(campaignId)) {
            val intent = Intent(activity, ShareCampaignActivity::class.java)
            intent.putExtra(
                "campaignId",
                campaignId
            )
            startActivityForResult(intent, shareRequestCode)
        } else {
            startActivity(
                Intent(
                    activity,
                    SocialCampaignListingActivity::class.java
                )
            )
        }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            shareRequestCode -> {
                // Example: a result with shared_to_twitter true calls showMessage with false; with
                // all three flags false or absent it passes true; both calls use the same string.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    try {
                        if (intent.getBooleanExtra(
                                "shared_to_facebook",
                                false
                            ) ||
                            intent.getBooleanExtra(
                                "shared_to_twitter",
                                false
                            ) || intent.getBooleanExtra(
                                "shared_to_linkedin",
                                false
                            )
                        ) {
                            messageHelper?.showMessage(R.string.social_camapign_shared_message,
                                activity,
                                false
                            )
                        } else {
                            messageHelper?.showMessage(
                                R.string.social_camapign_shared_message,
                                activity,
                                true
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun refeshScreen() {
        // The list jumps to the top on every call, even when a load is already pending and no new
        // one starts.
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view).scrollToPosition(0)
        if (!hasRequestedRefresh) {
            loadNotifications(
                isLoadFreshData = true,
            )
            hasRequestedRefresh = true
        }
    }

    override fun setPullToRefresh(refreshing: Boolean) {
        // The argument is ignored; any call marks a refresh as pending for the next plain
        // loadNotifications or onResume.
        viewModel.isRefreshing = true
    }



    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again inside a Home_BaseActivity asks the host to refresh with false;
        // hiding does nothing extra.
        if (!hidden) {
            if (activity is Home_BaseActivity) {
                refreshHostActivity(false)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing disposes the bus subscription but keeps the composite usable, so a view created
        // again on this same instance subscribes afresh.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        // A pending refresh runs here only when no request is in flight; it passes
        // isLoadFreshData, so it skips the forced branch and asks for remote config instead, then
        // clears the flag.
        if (!viewModel.isRequesting && viewModel.isRefreshing) {
            loadNotifications(
                isLoadFreshData = true,
                getRemoteConfig = true
            )
            viewModel.isRefreshing = false
        }
        super.onResume()
    }

    companion object {
        const val defaultIntValue = 0
    }
}
