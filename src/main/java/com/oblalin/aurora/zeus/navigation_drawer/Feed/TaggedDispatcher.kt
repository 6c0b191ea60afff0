/*
 * Runs one of many callback behaviours on a single object: the constructor's kind picks the
 * behaviour and target is the object it works on, so one class can serve as activity-result
 * callback, scroll listener, Rx source, tab configurator, Sentry scope callback, OkHttp listener
 * factory and a set of predicates. The busiest path is the Function apply. A RequestCache argument
 * is built into a request by the target's repository. Any other argument is sent, according to
 * kind, to a repository's fetchValue, and several repository singletons are created lazily on
 * first use. Most other callbacks cast target and the argument to fixed types and hand both to a
 * static helper, so each kind must be built with a target of the matching type or the first call
 * throws ClassCastException.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import android.animation.Animator
import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import callbacks.TaggedCallback

import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout.Tab
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity

import content.ContentDetailRepository
import content.ContentRepository
import content.ContentSettingsRepository

import events.EventsViewModel

import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.JavaAdapter
import external.sdk.pendo.io.mozilla.javascript.Script
import external.sdk.pendo.io.mozilla.javascript.tools.shell.Global

import favorites.FavoriteRepository
import favorites.FollowRepository

import app.polls.FeedViewModel

import app.home2.HomeViewModel

import io.harness.cfsdk.cloud.analytics.AnalyticsManager
import io.harness.cfsdk.cloud.analytics.AnalyticsPublisherServiceCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function5
import io.sentry.ILogger
import io.sentry.ScopeCallback
import io.sentry.IScope
import io.sentry.util.HintUtils

import kotlin.jvm.internal.Ref

import logging.HintLogging

import okhttp3.EventListener

import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableDoublePredicate
import org.apache.commons.lang3.function.FailableIntPredicate
import org.apache.commons.lang3.function.FailableLongPredicate
import org.apache.commons.lang3.function.FailablePredicate
import org.json.JSONObject

import people.PeopleFilterRepository

import predicates.BiPredicateSupport
import predicates.DoublePredicateSupport
import predicates.IntPredicateSupport
import predicates.LongPredicateSupport
import predicates.PredicateSupport

import profile.ProfileDetailRepository
import profile.ProfileListRepository
import app.social.ProfileRepository
import profile.ProfileRequestCallback

import provider.RepositoryProvider

import app.share.BaseShareHandler
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.search3.PreviewViewModel
import java.util.WeakHashMap

import request.FetchInput
import app.network8.PeopleRequestType as PeopleFetchType
import app.network8.ProfileRequestType as ProfileFetchType

import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.PendoFloatingVisualGuideManager
import sdk.pendo.io.actions.VisualAnimationManager
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.activities.PendoGateActivity
import sdk.pendo.io.models.GuideModel
import sdk.pendo.io.models.GuideStatus
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView

import app.album.viewmodel.SearchViewModel

import app.sites.viewmodel.SitesViewModel

import app.attach.UploadRepository

/**
 * Shared callback implementation: [kind] selects which behaviour a callback method runs,
 * [target] is the object that behaviour works on.
 */
class TaggedDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : ActivityResultCallback<Any?>,
    NestedScrollView.OnScrollChangeListener, ObservableOnSubscribe<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function<Any?, Any?>, ContextAction<Any?>, AnalyticsPublisherServiceCallback, ScopeCallback,
    HintUtils.SentryHintFallback, EventListener.Factory, FailableBiPredicate<Any?, Any?, Throwable>,
    FailableDoublePredicate<Throwable>, FailableIntPredicate<Throwable>, FailableLongPredicate<Throwable>,
    FailablePredicate<Any?, Throwable>, sdk.pendo.io.r5.e_2<Any?>,
    PendoFloatingVisualGuideView.OnFloatingGuideListener, sdk.pendo.io.p7.c_2.c_3, sdk.pendo.io.y2.r_2.c_2 {

    /**
     * Backs the else branch of apply, so any kind outside 6 to 20 ends here when the argument is
     * not a RequestCache; it fetches the input's url through the shared ContentSettingsRepository
     * and casts the returned value to MutableLiveData.
     */
    private fun fetchFromAltRepository(o : Any?) : MutableLiveData<*> {
        val input = o as FetchInput
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating and assigning their
        // own repository.
        if (ContentSettingsRepository.instance == null) {
            synchronized(ContentSettingsRepository::class.java) {
                if (ContentSettingsRepository.instance == null) {
                    ContentSettingsRepository.instance = ContentSettingsRepository()
                }
            }
        }
        // Read back after the block, where this call or an earlier one has assigned it.
        val baseRepository = ContentSettingsRepository.instance!!
        return baseRepository.fetchValue(input.url, input.multiPart) as MutableLiveData<*>
    }

    /**
     * Same lazy-singleton path as fetchFromAltRepository, but on ContentDetailRepository; apply
     * reaches it for kind 19.
     */
    private fun fetchFromBaseRepository(o : Any?) : MutableLiveData<*> {
        val input = o as FetchInput
        if (ContentDetailRepository.instance == null) {
            synchronized(ContentDetailRepository::class.java) {
                if (ContentDetailRepository.instance == null) {
                    ContentDetailRepository.instance = ContentDetailRepository()
                }
            }
        }
        val baseRepository = ContentDetailRepository.instance!!
        return baseRepository.fetchValue(input.url, input.multiPart) as MutableLiveData<*>
    }

    /**
     * Fallback for a hint of an unhandled class: target must be the ILogger that records it, and
     * the hint and its class go straight to HintLogging.
     */
    override fun accept(hint : Any?, clazz : Class<*>) {
        HintLogging.logUnexpectedHint(target as ILogger?, clazz, hint)
    }

    /**
     * Checks for a RequestCache before looking at kind, so a cache argument never reaches the when
     * below; any other argument is handled per kind, mostly as a FetchInput whose url and
     * multiPart are fetched by a repository, and that repository's return value is the result.
     */
    override fun apply(o : Any?) : Any? {
        // The people-feed, SharePoint preview, connected-app and social campaign screens post
        // a RequestCache (kinds 13, 15 and 17 to 21): its request runs in the target view model's
        // own repository, the SharePoint preview's as a search with the cached query params.
        if (o is RequestCache) {
            // A PreviewViewModel target skips the kind check entirely and needs only the cache's
            // source.
            if (target is PreviewViewModel) return target.repository.createResult(o.source)
            // The people tab's list (kind 9) runs in the people list repository, as its FetchInput branch below.
            val repository = (if (kind == 9) RepositoryProvider.peopleRepository() else (target as BaseViewModel).baseRepositorys) as BaseShareHandler
            // The cast checks only that entries is a WeakHashMap or null; its key and value types
            // are not verified at runtime.
            @Suppress("UNCHECKED_CAST")
            return repository.createRequest(o.tag, o.entries as WeakHashMap<String, Any>?)
        }
        return when (kind) {
            // Kinds 6 and 7 do the same work: the target view model's own repository fetches the
            // input's url, so the target must be a BaseViewModel whose repository is a
            // BaseShareHandler.
            6 -> {
                val input = o as FetchInput
                ((target as BaseViewModel).baseRepositorys as BaseShareHandler).fetchValue(input.url, input.multiPart)
            }
            7 -> {
                val viewModel = target as BaseViewModel
                val input = o as FetchInput
                val url = input.url
                val multiPart = input.multiPart
                (viewModel.baseRepositorys as BaseShareHandler).fetchValue(url, multiPart)
            }
            // Chooses the repository by the input's people request type: PEOPLE_FETCH uses the
            // provider's people repository, asserted non-null, and PEOPLE_FILTER_FETCH uses a
            // PeopleFilterRepository.
            8 -> {
                val input = o as FetchInput
                // Stays unassigned for any other type, so the access below fails.
                lateinit var baseRepository: BaseShareHandler
                val type = input.type
                if (type == PeopleFetchType.PEOPLE_FETCH) {
                    baseRepository = RepositoryProvider.peopleRepository()!!
                } else if (type == PeopleFetchType.PEOPLE_FILTER_FETCH) {
                    if (PeopleFilterRepository.instance == null) {
                        PeopleFilterRepository.instance = PeopleFilterRepository()
                    }
                    baseRepository = PeopleFilterRepository()
                }
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            // Only PEOPLE_FETCH assigns a repository here, so any other type reaches the fetch
            // with the lateinit unassigned and throws.
            9 -> {
                val input = o as FetchInput
                lateinit var baseRepository: BaseShareHandler
                if (input.type == PeopleFetchType.PEOPLE_FETCH) {
                    baseRepository = RepositoryProvider.peopleRepository()!!
                }
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            // Leaves the choice of repository to EventsViewModel, which receives the target view
            // model and the input together.
            10 -> EventsViewModel.fetchForInput(target as EventsViewModel, o as FetchInput)
            // Makes sure the shared detail instance is set, then fetches through a
            // ProfileDetailRepository.
            11 -> {
                val input = o as FetchInput
                if (ProfileDetailRepository.instance == null) {
                    ProfileDetailRepository.instance = ProfileDetailRepository()
                }
                ProfileDetailRepository().fetchValue(input.url, input.multiPart)
            }
            // A PROFILE_FAVORITE request goes to a favourite repository; every other profile
            // request type falls back to the general profile repository.
            12 -> {
                val input = o as FetchInput
                val baseRepository: BaseShareHandler
                if (input.type == ProfileFetchType.PROFILE_FAVORITE) {
                    if (FavoriteRepository.instance == null) {
                        FavoriteRepository.instance = FavoriteRepository()
                    }
                    baseRepository = FavoriteRepository()
                } else {
                    if (ProfileRepository.instance == null) {
                        ProfileRepository.instance = ProfileRepository()
                    }
                    baseRepository = ProfileRepository()
                }
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            // Profile list fetch, with the same set-instance-then-fetch pattern as kind 11.
            13 -> {
                val input = o as FetchInput
                if (ProfileListRepository.instance == null) {
                    ProfileListRepository.instance = ProfileListRepository()
                }
                ProfileListRepository().fetchValue(input.url, input.multiPart)
            }
            // Kind 12 with one more branch, for example PROFILE_FAVORITE goes to
            // FavoriteRepository, PROFILE_FOLLOW to FollowRepository and any other type to
            // ProfileRepository.
            14 -> {
                val input = o as FetchInput
                val type = input.type
                val baseRepository: BaseShareHandler
                if (type == ProfileFetchType.PROFILE_FAVORITE) {
                    if (FavoriteRepository.instance == null) {
                        FavoriteRepository.instance = FavoriteRepository()
                    }
                    baseRepository = FavoriteRepository()
                } else if (type == ProfileFetchType.PROFILE_FOLLOW) {
                    if (FollowRepository.instance == null) {
                        FollowRepository.instance = FollowRepository()
                    }
                    baseRepository = FollowRepository()
                } else {
                    if (ProfileRepository.instance == null) {
                        ProfileRepository.instance = ProfileRepository()
                    }
                    baseRepository = ProfileRepository()
                }
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            // Sends only the input's params to the feed repository's runRequest, with null for its
            // other two arguments; the input's url and multiPart are not used.
            15 -> {
                val viewModel = target as FeedViewModel
                val input = o as FetchInput
                viewModel.repository.runRequest(null, input.params, null)
            }
            16 -> {
                val input = o as FetchInput
                // The org chart screen's view model: its repository reads the chart request from
                // the input's params (people id and which levels to include).
                @Suppress("UNCHECKED_CAST")
                ((target as BaseViewModel).baseRepositorys as BaseShareHandler).createRequest(null, input.params as WeakHashMap<String, Any>?)
            }
            // The same double-checked lazy creation as the private helpers, written inline for
            // ContentRepository.
            17 -> {
                val input = o as FetchInput
                if (ContentRepository.instance == null) {
                    synchronized(ContentRepository::class.java) {
                        if (ContentRepository.instance == null) {
                            ContentRepository.instance = ContentRepository()
                        }
                    }
                }
                val baseRepository = ContentRepository.instance!!
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            // Kinds 18 and 20 take their repositories from RepositoryProvider, and the !! means a
            // provider that returns null throws NullPointerException here.
            18 -> {
                val input = o as FetchInput
                val baseRepository = RepositoryProvider.contentListRepository()!!
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            // Kind 19 goes through the private helper for the content detail repository.
            19 -> fetchFromBaseRepository(o)
            20 -> {
                val input = o as FetchInput
                val baseRepository = RepositoryProvider.contentStatsRepository()!!
                baseRepository.fetchValue(input.url, input.multiPart)
            }
            else -> fetchFromAltRepository(o)
        }
    }

    /**
     * Finishes the write-post screen only when the launched activity returns -1, the value of
     * Activity.RESULT_OK; a cancelled or any other result leaves the screen open.
     */
    override fun onActivityResult(o : Any?) {
        val activity = target as WritePostActivity
        val result = o as androidx.activity.result.ActivityResult
        if (result.resultCode == -1) {
            activity.finish()
        }
    }

    /**
     * Titles the show-all screen's tabs: position 0 gets the celebrations string and every other
     * position the new-hires string, so a third tab would repeat the new-hires title.
     */
    override fun onConfigureTab(tab : Tab, position : Int) {
        val activity = target as HomeShowAllActivity
        if (position == 0) {
            tab.setText(activity.getString(com.simpplr.cb.arcfield.R.string.people_celebrations))
        } else {
            tab.setText(activity.getString(com.simpplr.cb.arcfield.R.string.people_new_hires))
        }
    }

    /**
     * On any scroll of the about fragment, re-enables pull-to-refresh and stops any running
     * refresh indicator, then tells the host drawer activity whether the content is away from the
     * top.
     */
    override fun onScrollChange(v : NestedScrollView, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        val fragment = target as SitesDashBoardAboutFragment
        val layout: SwipeRefreshLayout? = fragment.pullRefreshLayout
        // A null refresh layout skips only this step; the host activity is still notified below.
        if (layout != null) {
            layout.isEnabled = true
            fragment.pullRefreshLayout!!.setRefreshing(false)
        }
        // Only a scrollY of 0 counts as the top, so an offset of 1 px already calls
        // onContentScrolled; the !! on the activity throws if the fragment has no
        // NavigationDrawerActivity host at that moment.
        if (scrollY > 0) {
            val activity = fragment.activity as NavigationDrawerActivity?
            activity!!.onContentScrolled()
        } else {
            val activity = fragment.activity as NavigationDrawerActivity?
            activity!!.onContentScrolledToTop()
        }
    }

    /**
     * Kind 25 clears the scope's transaction when it is the same object as the one read from the
     * target, and every other kind copies the current transaction into a Ref holder that the
     * caller reads after this callback returns.
     */
    override fun run(scope : IScope) {
        when (kind) {
            25 -> {
                val listener = target as io.sentry.android.core.internal.gestures.e_2
                // Holding the scope's lock makes the compare and the clear one step for any code
                // that also synchronizes on this scope, so a transaction set in between is not
                // cleared.
                synchronized(scope) {
                    if (scope.transaction == listener.Y) {
                        scope.clearTransaction()
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val transaction = target as Ref.ObjectRef<Any?>
                transaction.element = scope.transaction
            }
        }
    }

    /**
     * Starts an Rx observable by enqueuing an asynchronous call whose callback holds the emitter,
     * so the subscriber receives values from that callback and not from this method; kind 2
     * fetches custom field data for a ProfileRepository and any other kind fetches an upload key
     * for an UploadRepository.
     */
    override fun subscribe(emitter : ObservableEmitter<Any?>) {
        when (kind) {
            2 -> {
                val repository = target as ProfileRepository
                val apiInterface = repository.restApi
                // If the API object or the call it returns is null, nothing is enqueued and the
                // emitter neither emits nor completes.
                if (apiInterface != null) {
                    val customFieldData = apiInterface.getCustomFieldData()
                    if (customFieldData != null) {
                        customFieldData.enqueue(ProfileRequestCallback(repository, emitter, 0))
                    }
                }
            }
            else -> {
                val repository = target as UploadRepository
                val map = HashMap<String, Long>()
                // Sends the current time in milliseconds under the key "_", so two requests send
                // the same map only when made in the same millisecond.
                map["_"] = System.currentTimeMillis()
                val apiInterface = repository.apiInterface
                if (apiInterface != null) {
                    val uploadKey = apiInterface.getUploadKey(map)
                    if (uploadKey != null) {
                        uploadKey.enqueue(TaggedCallback(28, repository, emitter))
                    }
                }
            }
        }
    }

    /**
     * Adapts a five-argument Kotlin function held in target to RxJava's Function5; a null result
     * throws NullPointerException, because RxJava does not accept null values.
     */
    override fun apply(t1 : Any, t2 : Any, t3 : Any, t4 : Any, t5 : Any) : Any {
        @Suppress("UNCHECKED_CAST")
        val function = target as (Any?, Any?, Any?, Any?, Any?) -> Any?
        return function(t1, t2, t3, t4, t5)!!
    }

    /**
     * Passes target and the call to a static helper and returns that helper's result unchanged.
     */
    override fun a(call : sdk.pendo.io.y2.e_2) : sdk.pendo.io.y2.r_2 {
        return sdk.pendo.io.z2.b_2.c(target as sdk.pendo.io.y2.r_2?, call)
    }

    /**
     * Hands the animator to VisualAnimationManager's static handler, with target as the manager it
     * acts on.
     */
    override fun a(animator : Animator) {
        VisualAnimationManager.f(target as VisualAnimationManager?, animator)
    }

    /**
     * Each kind passes target and the argument to a different static helper, cast to the types
     * that helper takes. The casts are nullable, so a null target or argument reaches the helper,
     * and any kind other than 5 or 8 to 13 falls to the floating guide view's handler.
     */
    override fun accept(o : Any?) {
        when (kind) {
            5 -> GuidesManager.e(target as GuideModel?, o as GuideStatus?)
            8 -> VisualGuideBase.g(target as PendoCommand?, o as Boolean?)
            9 -> PendoGateActivity.b(target as String?, o as String?)
            10 -> sdk.pendo.io.e9.a_2.e(target as JSONObject?, o as Boolean?)
            11 -> sdk.pendo.io.f9.d_2.I(target as Activity?, o)
            12 -> {
                val intent = target as Intent?
                sdk.pendo.io.g9.c_2.b(o as Activity?, intent)
            }
            13 -> sdk.pendo.io.o8.c_2.a(target as sdk.pendo.io.o8.c_2?, o as sdk.pendo.io.t6.a_2?)
            else -> PendoFloatingVisualGuideView.c(target as PendoFloatingVisualGuideView?, o as PendoCommand?)
        }
    }

    /**
     * Returns the same EventListener held in target for every call, so one listener instance
     * observes every call that this factory is used for.
     */
    override fun create(call : okhttp3.Call) : EventListener {
        return target as EventListener
    }

    /**
     * Forwards the send outcome, with target as the manager, to AnalyticsManager's static handler.
     */
    override fun onAnalyticsSent(success : Boolean) {
        AnalyticsManager.a(target as AnalyticsManager?, success)
    }

    /**
     * Reports the view that failed to show to the floating guide manager held in target.
     */
    override fun onShowFailed(view : PendoFloatingVisualGuideView) {
        PendoFloatingVisualGuideManager.a(target as PendoFloatingVisualGuideManager?, view)
    }

    /**
     * Kind 22 runs the context through JavaAdapter with target as a Script; every other kind
     * treats target as a Global.
     */
    override fun run(context : external.sdk.pendo.io.mozilla.javascript.Context) : Any? {
        return when (kind) {
            22 -> JavaAdapter.a(target as Script?, context)
            else -> Global.a(target as Global?, context)
        }
    }

    /**
     * Each test overload casts target to the failable predicate of the same shape and lets its
     * support helper evaluate the value, so a target of the wrong shape throws ClassCastException.
     */
    override fun test(value : Double) : Boolean {
        return DoublePredicateSupport.test(target as FailableDoublePredicate<*>?, value)
    }

    override fun test(value : Int) : Boolean {
        return IntPredicateSupport.test(target as FailableIntPredicate<*>?, value)
    }

    override fun test(value : Long) : Boolean {
        return LongPredicateSupport.test(target as FailableLongPredicate<*>?, value)
    }

    override fun test(t : Any?) : Boolean {
        return PredicateSupport.test(target as FailablePredicate<*, *>?, t)
    }

    override fun test(t : Any?, u : Any?) : Boolean {
        return BiPredicateSupport.test(target as FailableBiPredicate<*, *, *>?, t, u)
    }

    /**
     * The inverse predicate, whichever of the predicate shapes it is tested through; one override
     * serves all five since this class is each of them.
     */
    override fun negate(): TaggedDispatcher = TaggedDispatcher(Negation(this), kind)

    /** Answers the opposite of [inner] for every predicate shape; negating it again gives [inner]. */
    private class Negation(val inner: TaggedDispatcher) : FailableBiPredicate<Any?, Any?, Throwable>,
        FailableDoublePredicate<Throwable>, FailableIntPredicate<Throwable>, FailableLongPredicate<Throwable>,
        FailablePredicate<Any?, Throwable> {
        // Each shape calls inner's test of the same shape and flips the answer; for example, if
        // inner.test(5) is true, test(5) here is false.
        override fun test(value: Double): Boolean = !inner.test(value)
        override fun test(value: Int): Boolean = !inner.test(value)
        override fun test(value: Long): Boolean = !inner.test(value)
        override fun test(t: Any?): Boolean = !inner.test(t)
        override fun test(t: Any?, u: Any?): Boolean = !inner.test(t, u)
        // Negating the dispatcher that wraps this Negation does not reach here; that builds a
        // further Negation layer around it instead.
        override fun negate(): TaggedDispatcher = inner
    }
}
