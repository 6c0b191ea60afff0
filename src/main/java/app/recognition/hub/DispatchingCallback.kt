/*
 * Routes callbacks from several AndroidX, Material and RxJava listener interfaces to screens, view
 * models and repositories elsewhere in the app. Each interface method either ignores kind or
 * switches on it. It then casts target, and usually the input, to the type that branch expects,
 * and forwards the call. The object keeps no state beyond its two constructor fields, but several
 * branches read or write global holders such as NavigationState, AppUtils flags, AppPreferences
 * and static instance fields. A caller must pair each kind with a target of the matching type, or
 * the first cast in that branch throws ClassCastException.
 */
package app.recognition.hub

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.widget.NestedScrollView
import app.album.viewmodel.AlbumViewModel
import app.awareness.EmitterCallback
import app.base.ApiTask as BaseRepository
import app.base.ResponseCallback
import app.data2.StringBodyLoaderFactory
import app.feed.model2.ReadState
import app.home2.DashboardRepository
import app.listing4.BaseComponent
import app.listing4.ErrorOutcome
import app.listing4.SiteListViewModel
import app.listing4.SuccessOutcome
import app.livedata.ConnectAppLiveData
import app.livedata.CampaignDataLiveData
import app.livedata.LinkedinTokenLiveData
import app.livedata.SaveConnectedAppLiveData
import app.livedata.SingleCampaignLiveData
import app.livedata.TwitterAccessTokenRepository
import app.livedata2.EndorseLikeUnlikeRepository
import app.livedata2.UserAllContentsRepository
import app.livedata2.UserInfoRepository
import app.crash.CrashReporter
import app.net.AppPreferences
import app.network.callbacks.CallbackHandler
import app.network.callbacks.VideoUploadBase
import app.network8.PeopleRequestType
import app.network8.ProfileRequestType
import app.network8.RequestState
import app.orgchart5.OrgChartViewModel
import people.PeopleFilterRequest
import people.PeopleListRequest
import polls.PollVoteViewModel
import util.AppUtils
import app.util2.NavigationState
import app.viewmodel3.StatusViewModel
import app.viewmodel4.FavouriteViewModel
import app.viewmodel4.FollowViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.PullRefreshLayout
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import app.latest.LatestItemsResponse as SiteSearch
import app.model.site.SiteResult
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubActivityFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.delegateNomination.DelegateNominatedAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.NominationColleagueShowAllFragment
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.event.EventLocationFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function4
import io.reactivex.subjects.PublishSubject
import java.util.Objects
import retrofit2.Call
import site.model.SitesHomeData
import java.util.HashMap

/**
 * One callback object for many listeners; [kind] selects which handler body runs for [target].
 */
class DispatchingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    TabLayoutMediator.TabConfigurationStrategy,
    Function4<Any, Any, Any, Any, Any?>,
    NestedScrollView.OnScrollChangeListener,
    ObservableOnSubscribe<Any>,
    Function<Any?, Any?>,
    ActivityResultCallback<Any?> {

    /**
     * Ignores kind, so target must always be a NavigationDrawerActivity. The selected id is
     * written to NavigationState before selectItem runs, so anything that reads that holder during
     * selection already sees the new id.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as NavigationDrawerActivity
        NavigationState.selectedItemId = item.itemId
        activity.selectItem(item.itemId)
        // Returning true tells BottomNavigationView to show the tapped item as selected. Returning
        // false would leave the highlight on the previous item.
        return true
    }

    /**
     * TabLayoutMediator calls this once per position when it attaches, and again whenever it
     * repopulates tabs. Kinds 1 and 2 take titles from the fragment. Every other kind expects a
     * HomeShowAllActivity with fixed string resources.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        when(kind) {
            1 -> {
                // getTabTitle is called twice for the same position, once for the tab text and
                // once for the custom view. It must return the same title both times, or the two
                // labels would differ.
                tab.setText((target as RecognitionHubFragment).getTabTitle(position))
                (target as RecognitionHubFragment).binding.tabLayout.setTabView(
                    tab,
                    (target as RecognitionHubFragment).getTabTitle(position)
                )
            }
            2 -> {
                tab.setText((target as DelegateNominatedAwardFragment).getTabTitle(position))
                (target as DelegateNominatedAwardFragment).binding.tabLayout.setTabView(
                    tab,
                    (target as DelegateNominatedAwardFragment).getTabTitle(position)
                )
            }
            else -> {
                // Only position 0 gets the celebrations label. Every other position gets new
                // hires, so a third tab at position 2 would also read new hires.
                if (position == 0) {
                    tab.setText((target as HomeShowAllActivity).getString(R.string.people_celebrations))
                } else {
                    tab.setText((target as HomeShowAllActivity).getString(R.string.people_new_hires))
                }
            }
        }
    }

    /**
     * Kinds 0, 3 and 4 hand the ActivityResult straight to the fragment that launched the request.
     * Any other kind is treated as the passcode result for a NetworkActivity.
     */
    override fun onActivityResult(result: Any?) {

        when(kind) {
            0 -> {
                (target as RecognitionHubActivityFragment).handleDetailResult(result as ActivityResult)
            }
            3 -> {
                (target as ManageAwardListShowAllFragment).handleDelegateResult(
                    result as ActivityResult
                )
            }
            4 -> {
                (target as NominationColleagueShowAllFragment).handleDelegateResult(
                    result as ActivityResult
                )
            }
            else -> {
                val activity = target as NetworkActivity
                // Cast to the nullable type, but the log call below applies !! to it. A null
                // result therefore throws NullPointerException before any branch on the result
                // code runs.
                val result1 = result as ActivityResult?
                val passCodeFragment = activity.passCodeFragment
                // Dismisses only when the passcode fragment is still attached to its host. This
                // keeps the step from acting on a dialog that is already gone.
                if (passCodeFragment.isAdded) {
                    passCodeFragment.dismiss()
                }
                CrashReporter.log(
                    "Login",
                    "Passcode_logs Passcode onActivityResult  result code " + result1!!.resultCode
                )
                // Only Activity.RESULT_OK counts as success. RESULT_CANCELED and any custom code
                // go to the else branch.
                if (result1.resultCode == Activity.RESULT_OK) {
                    AppUtils.isRefreshing = false
                    AppUtils.isVisible = false
                    // Stores zero as the current time in preferences. Any logic that compares
                    // against this value then starts from zero.
                    AppPreferences.setCurrentTime(0L)
                    Objects.toString(activity.intent.extras)
                    CrashReporter.log("Login", "Passcode_logs before home intent RESULT_OK")
                    // getBooleanExtra defaults to false, so a missing from_GCM extra counts as not
                    // from GCM. For example, with shouldOpenHome true and no extra, home opens and
                    // this activity finishes. With from_GCM true, the activity stays open and
                    // nothing else happens here.
                    if (AppUtils.shouldOpenHome && !activity.intent.getBooleanExtra(
                            "from_GCM",
                            false
                        )
                    ) {
                        val intent = Intent(
                            activity,
                            Home_BaseActivity::class.java
                        )
                        // The receiving activity reads these keys. The string value and the
                        // boolean value must match what it checks for.
                        intent.putExtra("homeFirstLaunch", "yes")
                        intent.putExtra("comingFromPassCode", true)
                        activity.startActivity(intent)
                        // Finishing right after startActivity removes this screen from the back
                        // stack. Pressing back from home does not return to it.
                        activity.finish()
                    }
                } else {
                    // Any non-OK result sets the refreshing flag and closes the activity. It then
                    // publishes a ReadState marked read to the shared subject.
                    AppUtils.isRefreshing = true
                    CrashReporter.log(
                        "Login",
                        "Passcode_logs unable to authenticate or cancelled "
                    )
                    activity.finish()
                    val readState = ReadState()
                    readState.read = true
                    // The second null check inside the class lock matters. Without it, two threads
                    // that both passed the first check could each create a factory. The factory's
                    // target is then cast to PublishSubject. A PublishSubject delivers only to its
                    // current subscribers, so it drops the ReadState if nothing is subscribed.
                    if (StringBodyLoaderFactory.instance == null) {
                        synchronized(StringBodyLoaderFactory::class.java) {
                            if (StringBodyLoaderFactory.instance == null) {
                                StringBodyLoaderFactory.instance = StringBodyLoaderFactory()
                            }
                        }
                    }
                    (StringBodyLoaderFactory.instance!!.target as PublishSubject<Any>).onNext(readState)
                }
            }
        }
    }

    /**
     * RxJava calls this once per subscription, so every new subscriber starts a new network call.
     * Results reach the emitter through the callback object each branch passes to enqueue.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when(kind){
            // If restApi is null, or getVideoFileLanguages returns null, nothing is enqueued. The
            // emitter then never receives an event.
            5 ->{
                (target as DashboardRepository).restApi?.getVideoFileLanguages()
                    ?.enqueue(
                        ResponseCallback(
                            emitter,
                            target,
                            1
                        )
                    )
            }
            // Here target is itself a Retrofit Call, and a Retrofit Call can be enqueued only
            // once. The resulting Observable must be subscribed to at most once per Call.
            8 -> {
                (target as Call<Any>).enqueue(EmitterCallback(emitter, 3))
            }
            else -> {
                // VideoUploadBase is used through the ApiTask type imported as BaseRepository.
                val repository: BaseRepository = target as VideoUploadBase
                val mQueryMap: HashMap<String, Long> = HashMap()
                // The current millisecond time is sent as the "_" query value, for example
                // _=12345. Each request URL therefore differs from the last one, and an HTTP cache
                // cannot answer it with an earlier response.
                mQueryMap["_"] = System.currentTimeMillis()
                repository.apiService?.getUploadKey(mQueryMap)
                    ?.enqueue(CallbackHandler(0, repository, emitter))
            }
        }

    }

    /**
     * Maps a RequestState to whatever runRequest returns. Every branch casts input to RequestState
     * and passes its url, requestTags and call unchanged. The branches differ only in which
     * repository receives them.
     */
    override fun apply(input: Any?): Any? {
        return when(kind) {
            // Kinds 10, 11, 14 and 19 use the repository held by the target view model. The other
            // kinds ignore target.
            10 -> {
                (target as AlbumViewModel).repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            // The poll view model's repository is cast to BaseRepository before the call. It
            // throws ClassCastException if the repository is of any other type.
            11 -> {
                ((target as PollVoteViewModel).repository as BaseRepository).runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            // Kind 12 picks the repository from requestType. PEOPLE_FETCH runs on a new
            // PeopleListRequest, and PEOPLE_FILTER_FETCH runs on a new PeopleFilterRequest. The
            // static instance is only filled if it is empty. Any other type leaves the lateinit
            // variable unset, and runRequest below then throws
            // UninitializedPropertyAccessException.
            12 -> {
                val type = (input as RequestState).requestType
                lateinit var baseRepository: BaseRepository
                when (type) {
                    PeopleRequestType.PEOPLE_FETCH -> {
                        if (PeopleListRequest.instance == null) {
                            PeopleListRequest.instance = PeopleListRequest()
                        }
                        baseRepository = PeopleListRequest()
                    }
                    PeopleRequestType.PEOPLE_FILTER_FETCH -> {
                        if (PeopleFilterRequest.instance == null) {
                            PeopleFilterRequest.instance = PeopleFilterRequest()
                        }
                        baseRepository = PeopleFilterRequest()
                    }
                }
                baseRepository.runRequest(input.url, input.requestTags, input.call)
            }

            // Kind 13 accepts only PEOPLE_FETCH. Any other requestType leaves baseRepository
            // unset, and the call below throws UninitializedPropertyAccessException.
            13 -> {
                val type = (input as RequestState).requestType
                lateinit var baseRepository: BaseRepository
                when (type) {
                    PeopleRequestType.PEOPLE_FETCH -> {
                        if (PeopleListRequest.instance == null) {
                            PeopleListRequest.instance = PeopleListRequest()
                        }
                        baseRepository = PeopleListRequest()
                    }
                }
                baseRepository.runRequest(input.url, input.requestTags, input.call)
            }
            14 -> {
                (target as StatusViewModel).repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            // Kinds 15 and 16 ignore target. Each fills the static instance if it is empty, then
            // runs the request on a newly created repository.
            15 -> {
                if (EndorseLikeUnlikeRepository.instance == null) {
                    EndorseLikeUnlikeRepository.instance = EndorseLikeUnlikeRepository()
                }
                val repository: BaseRepository = EndorseLikeUnlikeRepository()
                repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            16 -> {
                if (UserAllContentsRepository.instance == null) {
                    UserAllContentsRepository.instance = UserAllContentsRepository()
                }
                val repository: BaseRepository = UserAllContentsRepository()
                repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            // Kind 17 maps PROFILE_FAVORITE to FavouriteViewModel and PROFILE_FOLLOW to
            // FollowViewModel. Every other type goes to UserInfoRepository. For example,
            // PROFILE_FETCH falls into the else branch and runs on a new UserInfoRepository.
            17 -> {
                val type = (input as RequestState).requestType
                val baseRepository: BaseRepository = when (type) {
                    ProfileRequestType.PROFILE_FAVORITE -> {
                        if (FavouriteViewModel.instance == null) {
                            FavouriteViewModel.instance = FavouriteViewModel()
                        }
                        FavouriteViewModel()
                    }
                    ProfileRequestType.PROFILE_FOLLOW -> {
                        if (FollowViewModel.instance == null) {
                            FollowViewModel.instance = FollowViewModel()
                        }
                        FollowViewModel()
                    }
                    else -> {
                        if (UserInfoRepository.instance == null) {
                            UserInfoRepository.instance = UserInfoRepository()
                        }
                        UserInfoRepository()
                    }
                }
                baseRepository.runRequest(input.url, input.requestTags, input.call)
            }
            // Kind 18 resolves the same way as kind 17. The only difference is that PROFILE_FETCH
            // is named explicitly, and it still lands on UserInfoRepository, just as the else
            // branch would.
            18 -> {
                val type = (input as RequestState).requestType
                val baseRepository: BaseRepository = when (type) {
                    ProfileRequestType.PROFILE_FETCH -> {
                        if (UserInfoRepository.instance == null) {
                            UserInfoRepository.instance = UserInfoRepository()
                        }
                        UserInfoRepository()
                    }
                    ProfileRequestType.PROFILE_FAVORITE -> {
                        if (FavouriteViewModel.instance == null) {
                            FavouriteViewModel.instance = FavouriteViewModel()
                        }
                        FavouriteViewModel()
                    }
                    ProfileRequestType.PROFILE_FOLLOW -> {
                        if (FollowViewModel.instance == null) {
                            FollowViewModel.instance = FollowViewModel()
                        }
                        FollowViewModel()
                    }
                    else -> {
                        if (UserInfoRepository.instance == null) {
                            UserInfoRepository.instance = UserInfoRepository()
                        }
                        UserInfoRepository()
                    }
                }
                baseRepository.runRequest(input.url, input.requestTags, input.call)
            }
            19 -> {
                (target as OrgChartViewModel).repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }

            // Kinds 20 to 24 by caller: connect app, LinkedIn token, saved app token, one campaign,
            // the campaign list (each reads the holder its caller's view model was made with).
            20 -> {
                // The lock block only re-reads ConnectAppLiveData.instance and never assigns it.
                // The instance must therefore already be set before apply runs, or the !! below
                // throws NullPointerException.
                if (ConnectAppLiveData.instance == null) {
                    synchronized(ConnectAppLiveData::class.java) {
                        if (ConnectAppLiveData.instance == null) {
                            ConnectAppLiveData.instance
                        }
                    }
                }
                val baseRepository: BaseRepository
                baseRepository = ConnectAppLiveData.instance!!
                baseRepository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            24 -> {
                // As with kind 20, CampaignDataLiveData.instance must be non-null before this
                // runs, or the !! throws NullPointerException.
                if (CampaignDataLiveData.instance == null) {
                    synchronized(CampaignDataLiveData::class.java) {
                        if (CampaignDataLiveData.instance == null) {
                            CampaignDataLiveData.instance
                        }
                    }
                }
                val baseRepository: BaseRepository = CampaignDataLiveData.instance!!
                baseRepository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            21 -> {
                // LinkedinTokenLiveData.instance is not created here. A null value makes the !!
                // below throw NullPointerException.
                if (LinkedinTokenLiveData.instance == null) {
                    synchronized(LinkedinTokenLiveData::class.java) {
                        if (LinkedinTokenLiveData.instance == null) {
                            LinkedinTokenLiveData.instance
                        }
                    }
                }
                val baseRepository: BaseRepository = LinkedinTokenLiveData.instance!!
                baseRepository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            22 -> {
                // SaveConnectedAppLiveData.instance must already exist. The block below reads it
                // but never assigns it.
                if (SaveConnectedAppLiveData.instance == null) {
                    synchronized(SaveConnectedAppLiveData::class.java) {
                        if (SaveConnectedAppLiveData.instance == null) {
                            SaveConnectedAppLiveData.instance
                        }
                    }
                }
                val repository: BaseRepository = SaveConnectedAppLiveData.instance!!
                repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            23 -> {
                // SingleCampaignLiveData.instance must already exist, or the !! throws
                // NullPointerException.
                if (SingleCampaignLiveData.instance == null) {
                    synchronized(SingleCampaignLiveData::class.java) {
                        if (SingleCampaignLiveData.instance == null) {
                            SingleCampaignLiveData.instance
                        }
                    }
                }
                val repository: BaseRepository = SingleCampaignLiveData.instance!!
                repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
            else -> {
                // This branch catches every kind not listed above. Unlike kinds 20 to 24, it
                // creates the repository on first use under the class lock. It then reuses that
                // stored instance on every later call.
                if (TwitterAccessTokenRepository.instance == null) {
                    synchronized(TwitterAccessTokenRepository::class.java) {
                        if (TwitterAccessTokenRepository.instance == null) {
                            TwitterAccessTokenRepository.instance = TwitterAccessTokenRepository()
                        }
                    }
                }
                val repository: BaseRepository = TwitterAccessTokenRepository.instance!!
                repository.runRequest(
                    (input as RequestState).url,
                    input.requestTags,
                    input.call
                )
            }
        }
    }

    /**
     * Combines four site results for a SiteListViewModel target and ignores kind. Each argument
     * must be a BaseComponent, or its cast throws ClassCastException. Those casts also smart-cast
     * the parameters for the checks below. Every SuccessOutcome fills its own slot, and a failed
     * result leaves that slot at its SitesHomeData default. For example, if featured and popular
     * succeed while the other two fail, the partly filled data is returned, not an error.
     */
    override fun apply(featuredSite: Any, mySites: Any, popularSite: Any, siteCategories: Any): Any {
        val viewModel = target as SiteListViewModel
        featuredSite as BaseComponent
        mySites as BaseComponent
        popularSite as BaseComponent
        siteCategories as BaseComponent
        // Loading is cleared before the outcomes are inspected, so it resets whether the results
        // succeed or fail.
        viewModel.isLoading = false
        val sitesHomeData = SitesHomeData()
        if (featuredSite is SuccessOutcome) {
            sitesHomeData.featuredSites = featuredSite.data as SiteSearch
        }
        if (mySites is SuccessOutcome) {
            sitesHomeData.mySites = mySites.data as SiteSearch
        }
        if (popularSite is SuccessOutcome) {
            sitesHomeData.popularSites = popularSite.data as SiteSearch
        }
        if (siteCategories is SuccessOutcome) {
            // Categories come back as a HomeFeedResponse, unlike the three site lists. A success
            // carrying any other data type throws ClassCastException here.
            sitesHomeData.siteCategories = siteCategories.data as app.home3.HomeFeedResponse
        }
        // Only when every request failed is the first error passed on instead of the combined data.
        return if (featuredSite is ErrorOutcome && mySites is ErrorOutcome &&
            popularSite is ErrorOutcome && siteCategories is ErrorOutcome
        ) featuredSite.t else sitesHomeData
    }

    /**
     * Kind 27 serves EventDetailFragment, and every other kind serves EventLocationFragment. This
     * runs on every scroll step, not just once per gesture.
     */
    override fun onScrollChange(v : NestedScrollView, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        when(kind) {
            27 -> {
                val snackbarMessage = AppUtils.snackbarMessage
                // The refresh layout is looked up again for each call. When it is missing, the
                // refresh state is left untouched and only the text view below is changed.
                if ((target as EventDetailFragment).findCachedView(
                        R.id.activity_main_swipe_refresh_layout
                    ) as PullRefreshLayout? != null
                ) {
                    ((target as EventDetailFragment).findCachedView(
                        R.id.activity_main_swipe_refresh_layout
                    ) as PullRefreshLayout).setEnabled(true)
                    ((target as EventDetailFragment).findCachedView(
                        R.id.activity_main_swipe_refresh_layout
                    ) as PullRefreshLayout).setRefreshing(false)
                }
                // Both branches set the snackbar text to GONE. Any scroll event, including one
                // that returns to scrollY 0, hides it.
                if (scrollY > 0) {
                    ((target as EventDetailFragment).findCachedView(
                        R.id.snackbarTextView
                    ) as CustomTextView_Regular).setVisibility(View.GONE)
                } else {
                    AppPreferences.getInstance()
                    ((target as EventDetailFragment).findCachedView(
                        R.id.snackbarTextView
                    ) as CustomTextView_Regular).setVisibility(View.GONE)
                }
            }
            else -> {
                // The location screen has no refresh layout step. Its text view is cast to the
                // CustomTextView_Regular class from the views.customtextview package, not the
                // commons one used for kind 27.
                if (scrollY > 0) {
                    ((target as EventLocationFragment).findCachedViewById(
                        R.id.snackbarTextViewLocation
                    ) as com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular).setVisibility(View.GONE)
                } else {
                    AppPreferences.getInstance()
                    ((target as EventLocationFragment).findCachedViewById(
                        R.id.snackbarTextViewLocation
                    ) as com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular).setVisibility(View.GONE)
                }
            }
        }
    }
}
