/*
 * Builds a hand-wired graph of network service providers and fills the fields of many app classes
 * with values from it. The init block calls initialize once, and initialize chains interceptor,
 * client, Retrofit, cache and service factories in order of dependency, then wraps them in view
 * model factories. Most inject overloads call get() on one or more providers and cast each result
 * to the interface the target field expects. Screens that need view models get a fresh
 * ViewModelFactory from buildMultibindingMap, which maps view model classes to factories made in
 * initialize. Every field but module is lateinit, so nothing here may run before initialize has
 * finished.
 */
package app.di.network

import network.services.AppModule
import network.services.RetrofitServiceFactory
import app.awareness.AwarenessCheckViewModel
import app.awareness2.ServiceFactory
import app.events.TransactCallback
import app.api2.CacheFactory
import app.carousel2.CarouselViewModel
import chat.ChatInjector
import utils.AppUtils as ClientModule
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.di.components.NetworkComponent
import com.oblalin.aurora.zeus.network.IListenerSuitService
import com.oblalin.aurora.zeus.network.IRestApiService
import com.oblalin.aurora.zeus.network.IRestExternalApiService
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.album2.AlbumMediaViewModel
import app.album2.ContentDetailViewModel
import app.album2.SentimentRepository
import app.profile.listeners.ContentAdapter
import approval.SiteDashboardBase
import app.awards2.DependencyFactory
import app.feed.viewmodel2.FeedViewModelOwner
import app.files.paging.FileListingAdapter
import viewmodel.FileViewModel
import app.search3.SearchViewModel as GlobalSearchViewModel
import app.network4.LoggingInterceptorFactory
import app.network4.OkHttpClientFactory
import app.network4.RetrofitFactory
import java.util.Collections
import javax.inject.Provider
import listeners.ListenerInjector
import app.feed.viewmodel.MentionsViewModel
import app.newsletter3.NewsletterViewModel
import sites.pages.PageListAdapter
import people2.PeopleViewModel
import app.people10.PeopleAdapter
import app.di.ProviderFactory
import app.push.PushNotifier
import app.recognition3.RecognitionViewModel
import app.database.queries2.CacheRepository
import scope.DaggerProvider
import app.people2.SearchViewModel
import app.network.flows.UserSessionSync
import app.share.BaseShareHandler
import app.share.NetworkErrorMapper
import app.share.RestShareHandler
import app.content.feed.ContentViewModel
import app.content.feed.PageCategoriesViewModel
import app.content.feed.PeopleViewModel as SiteDetailViewModel
import app.content.feed.SiteViewModel
import app.content.feed.TilesViewModel
import app.content.callbacks.SyncServerOperations
import viewmodel.MultibindingFactory
import app.clicks2.ViewModelFactory

/**
 * apiHelper reaches only the RetrofitServiceFactory instances, appUtils feeds the interceptor,
 * client and Retrofit factories, and appUtils2 is used only by the MultibindingFactory instances.
 */
class NetworkComponentImpl(
    apiHelper: retrofit2.a_2,
    appUtils: ClientModule,
    appUtils2: ClientModule,
    appModule: AppModule
): NetworkComponent {
    /**
     * module is the one field not set in initialize; it holds the constructor's AppModule as
     * passed.
     */
    val module = appModule
    /**
     * tokenStore is kept as a plain factory, not wrapped by DaggerProvider.provide, and is passed
     * into both clientProvider and mediaProvider.
     */
    lateinit var tokenStore: LoggingInterceptorFactory
    lateinit var sessionProvider: Provider<*>
    lateinit var clientProvider: Provider<*>
    lateinit var cacheProvider: Provider<*>
    lateinit var cacheFactory: CacheFactory
    lateinit var restApiProvider: Provider<*>
    lateinit var interceptorProvider: Provider<*>
    /**
     * restExternalApiProvider and externalRestProvider are different providers: the first is built
     * over interceptorProvider, the second over uploadFactory. inject(NetworkActivity) and
     * RestShareHandler.apiClient use the first, while the mention and share targets use the
     * second.
     */
    lateinit var restExternalApiProvider: Provider<*>
    lateinit var apiServiceProvider: Provider<*>
    /**
     * Most factory fields from here to recognitionFactory, together with pageFactory, are the
     * values registered in buildMultibindingMap, so they must all be assigned before that method
     * is called.
     */
    lateinit var viewModelFactory: ServiceFactory
    lateinit var analyticsProvider: Provider<*>
    lateinit var fragmentMapper: ServiceFactory
    lateinit var workerFactory: ServiceFactory
    lateinit var contentFactory: ServiceFactory
    lateinit var multibindingFactory: MultibindingFactory
    lateinit var dialogFactory: ServiceFactory
    lateinit var webViewProvider: Provider<*>
    lateinit var listenerSuitServiceProvider: Provider<*>
    lateinit var feedFactory: ServiceFactory
    lateinit var chatFactory: DependencyFactory
    lateinit var activityFactory: DependencyFactory
    lateinit var pollFactory: ServiceFactory
    lateinit var notificationFactory: ServiceFactory
    lateinit var peopleFactory: ProviderFactory
    lateinit var searchFactory: ServiceFactory
    lateinit var recognitionFactory: ServiceFactory
    lateinit var uploadProvider: Provider<*>
    lateinit var uploadFactory: CacheFactory
    lateinit var downloadProvider: Provider<*>
    lateinit var pageFactory: ServiceFactory
    lateinit var externalRestProvider: Provider<*>
    lateinit var configProvider: Provider<*>
    lateinit var mediaProvider: Provider<*>
    lateinit var shareProvider: Provider<*>

    /**
     * The UserSessionSync is built here with its constructor, so the fields set by
     * inject(UserSessionSync) are filled only if that overload is also called on it.
     */
    override fun inject(pushNotifier: PushNotifier) {
        var source: PushNotifier = pushNotifier
        source.sessionSync = UserSessionSync()
    }

    /**
     * The repository gets its service from listenerSuitServiceProvider, whose chain runs through
     * webViewProvider rather than through cacheProvider.
     */
    override fun inject(contentDetailViewModel: ContentDetailViewModel) {
        var source: ContentDetailViewModel = contentDetailViewModel
        source.sentimentRepository =
            SentimentRepository(listenerSuitServiceProvider.get() as IListenerSuitService)
    }

    /**
     * The two API fields come from different providers, and appComponent gets its own newly built
     * factory map. Each cast throws ClassCastException if a provider yields a value that is not a
     * RestAPIInterface.
     */
    override fun inject(activity: NetworkActivity) {
        var source: NetworkActivity = activity
        source.restApi = restApiProvider.get() as RestAPIInterface
        source.restApiAlt = restExternalApiProvider.get() as RestAPIInterface
        source.appComponent = buildMultibindingMap()
    }

    /**
     * api and mentionApi share the RestAPIInterface type but come from separate provider chains:
     * restApiProvider over cacheFactory and externalRestProvider over uploadFactory.
     */
    override fun inject(syncServerOperations: SyncServerOperations) {
        var source: SyncServerOperations = syncServerOperations
        source.api = restApiProvider.get() as RestAPIInterface
        source.mentionApi = externalRestProvider.get() as RestAPIInterface
    }

    override fun inject(listenerInjector: ListenerInjector) {
        val rapii = restApiProvider.get() as RestAPIInterface
        // injecting this target always ends in a NullPointerException
        throw NullPointerException()
    }

    override fun inject(pageListAdapter: PageListAdapter) {
        var source: PageListAdapter = pageListAdapter
        source.apiService = restApiProvider.get() as RestAPIInterface
    }

    override fun inject(chatInjector: ChatInjector) {
        val rapii = restApiProvider.get() as RestAPIInterface
        // injecting this target always ends in a NullPointerException
        throw NullPointerException()
    }

    /**
     * Unlike the adapters, which take restApiProvider, this view model reads externalRestProvider.
     */
    override fun inject(mentionsViewModel: MentionsViewModel) {
        var source: MentionsViewModel = mentionsViewModel
        source.apiService = externalRestProvider.get() as RestAPIInterface
    }

    /**
     * restService and restService2 each come from a separate get() call on apiServiceProvider, so
     * whether they end up as one instance depends on what DaggerProvider.provide returns.
     */
    override fun inject(baseShareHandler: BaseShareHandler) {
        var source: BaseShareHandler = baseShareHandler
        source.restService = apiServiceProvider.get() as IRestApiService
        source.externalRestService = shareProvider.get() as IRestExternalApiService
        source.restApi = externalRestProvider.get() as RestAPIInterface
        source.restService2 = apiServiceProvider.get() as IRestApiService
        source.restApi = externalRestProvider.get() as RestAPIInterface
    }

    /**
     * Sets the same fields as the BaseShareHandler overload, plus apiClient from
     * restExternalApiProvider.
     */
    override fun inject(restShareHandler: RestShareHandler) {
        var source: RestShareHandler = restShareHandler
        source.restService = apiServiceProvider.get() as IRestApiService
        source.externalRestService = shareProvider.get() as IRestExternalApiService
        source.restApi = externalRestProvider.get() as RestAPIInterface
        source.restService2 = apiServiceProvider.get() as IRestApiService
        source.restApi = externalRestProvider.get() as RestAPIInterface
        source.apiClient = restExternalApiProvider.get() as RestAPIInterface
        source.apiClient = restExternalApiProvider.get() as RestAPIInterface
    }

    override fun inject(fileListingAdapter: FileListingAdapter) {
        var source: FileListingAdapter = fileListingAdapter
        source.apiService = restApiProvider.get() as RestAPIInterface
    }

    override fun inject(repository: CacheRepository) {
        // nothing to inject
    }

    override fun inject(peopleAdapter: PeopleAdapter) {
        // nothing to inject
    }

    override fun inject(contentAdapter: ContentAdapter) {
        var source: ContentAdapter = contentAdapter
        source.apiInterface = restApiProvider.get() as RestAPIInterface
    }

    /**
     * This overload and the next three set the same pair: restService from apiServiceProvider and
     * externalRestService from shareProvider, whose chain runs through mediaProvider instead of
     * clientProvider.
     */
    override fun inject(feedViewModelOwner: FeedViewModelOwner) {
        var source: FeedViewModelOwner = feedViewModelOwner
        source.restService = apiServiceProvider.get() as IRestApiService
        source.externalRestService = shareProvider.get() as IRestExternalApiService
    }

    override fun inject(userSessionSync: UserSessionSync) {
        var source: UserSessionSync = userSessionSync
        source.restService = apiServiceProvider.get() as IRestApiService
        source.externalRestService = shareProvider.get() as IRestExternalApiService
    }

    override fun inject(networkErrorMapper: NetworkErrorMapper) {
        var source: NetworkErrorMapper = networkErrorMapper
        source.restService = apiServiceProvider.get() as IRestApiService
        source.externalRestService = shareProvider.get() as IRestExternalApiService
    }

    override fun inject(siteDashboardBase: SiteDashboardBase) {
        var source: SiteDashboardBase = siteDashboardBase
        source.restService = apiServiceProvider.get() as IRestApiService
        source.externalRestService = shareProvider.get() as IRestExternalApiService
    }

    /**
     * Each call builds a new map and factory, so no two fragments share a ViewModelFactory
     * instance.
     */
    override fun inject(fragment: BaseFragment) {
        var source: BaseFragment = fragment
        source.viewModelFactory = buildMultibindingMap()
    }

    override fun inject(dialog: RecognitionPeopleListBottomSheetDialog) {
        var source: RecognitionPeopleListBottomSheetDialog = dialog
        source.viewModelFactory = buildMultibindingMap()
    }

    /**
     * Keys are view model Class objects and values are factories. The method reads fourteen
     * lateinit factory fields plus apiServiceProvider, so calling it before initialize completes
     * throws UninitializedPropertyAccessException.
     */
    fun buildMultibindingMap(): ViewModelFactory {
        // The 15 matches the number of register calls below. Keep the two in step when adding or
        // removing a binding.
        val tempMap = TransactCallback(15)
        tempMap.register(RecognitionViewModel::class.java, viewModelFactory)
        tempMap.register(PeopleViewModel::class.java, fragmentMapper)
        tempMap.register(SearchViewModel::class.java, workerFactory)
        tempMap.register(AlbumMediaViewModel::class.java, contentFactory)
        tempMap.register(NewsletterViewModel::class.java, dialogFactory)
        tempMap.register(app.awareness2.AwarenessViewModel::class.java, feedFactory)
        tempMap.register(SiteDetailViewModel::class.java, chatFactory)
        tempMap.register(ContentViewModel::class.java, activityFactory)
        tempMap.register(TilesViewModel::class.java, pollFactory)
        tempMap.register(PageCategoriesViewModel::class.java, notificationFactory)
        tempMap.register(CarouselViewModel::class.java, peopleFactory)
        tempMap.register(FileViewModel::class.java, searchFactory)
        tempMap.register(SiteViewModel::class.java, recognitionFactory)
        tempMap.register(GlobalSearchViewModel::class.java, pageFactory)
        // the reply screen's recognition award, over the recognition repository of the REST service
        tempMap.register(recognition.RecognitionAwardViewModel::class.java, dagger.internal.Factory {
            // This lambda runs each time the binding is asked for a view model, building a new
            // ServiceFactory and view model every time. The cast throws ClassCastException if
            // get() returns something other than a RecognitionRepository.
            recognition.RecognitionAwardViewModel(ServiceFactory(apiServiceProvider, 6).get() as app.recognition.remote.RecognitionRepository) })
        // an unmodifiable view of the collected bindings, or the shared empty map
        val target = tempMap.target as Map<Any?, Any?>
        val map: Map<Any?, Any?> =
            if (target.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(target)
        return ViewModelFactory(map, 1)
    }

    /**
     * Init blocks run in textual order with property initializers, so module is already set here
     * and every lateinit field is assigned before the constructor returns.
     */
    init {
        initialize(apiHelper, appUtils, appUtils2)
    }

    /**
     * Each assignment reads only fields set above it. For example, clientProvider needs tokenStore
     * and sessionProvider, cacheProvider needs clientProvider, cacheFactory needs cacheProvider,
     * and restApiProvider needs cacheFactory. Moving a line above its inputs makes construction
     * throw UninitializedPropertyAccessException.
     */
    private fun initialize(apiHelper: retrofit2.a_2, appUtils: ClientModule, appUtils2: ClientModule) {
        this.tokenStore = LoggingInterceptorFactory(appUtils, 0)
        this.sessionProvider = DaggerProvider.provide(LoggingInterceptorFactory(appUtils, 2))
        // clientProvider is shared by the RetrofitFactory instances behind cacheProvider,
        // interceptorProvider, webViewProvider and uploadProvider.
        this.clientProvider = DaggerProvider.provide(
            OkHttpClientFactory(
                appUtils,
                tokenStore,
                sessionProvider,
                1
            )
        )
        this.cacheProvider = DaggerProvider.provide(
            RetrofitFactory(
                appUtils,
                clientProvider,
                3
            )
        )
        // cacheFactory is shared by restApiProvider and apiServiceProvider, while the other
        // service providers get CacheFactory instances of their own.
        this.cacheFactory = CacheFactory(cacheProvider, 2)
        this.restApiProvider = DaggerProvider.provide(
            RetrofitServiceFactory(
                apiHelper,
                cacheFactory,
                0
            )
        )
        this.interceptorProvider = DaggerProvider.provide(
            RetrofitFactory(
                appUtils,
                clientProvider,
                5
            )
        )
        this.restExternalApiProvider = DaggerProvider.provide(
            RetrofitServiceFactory(
                apiHelper,
                CacheFactory(interceptorProvider, 4),
                6
            )
        )
        // apiServiceProvider is the root of most view model factories below, and
        // buildMultibindingMap reads it directly as well.
        this.apiServiceProvider = DaggerProvider.provide(
            RetrofitServiceFactory(
            apiHelper,
            cacheFactory,
            3))
        this.viewModelFactory = ServiceFactory(ServiceFactory(apiServiceProvider, 6), 7)
        this.analyticsProvider = DaggerProvider.provide(ServiceFactory(apiServiceProvider, 10))
        this.fragmentMapper = ServiceFactory(analyticsProvider, 11)
        this.workerFactory = ServiceFactory(ServiceFactory(apiServiceProvider, 15), 16)
        this.contentFactory = ServiceFactory(ServiceFactory(apiServiceProvider, 2), 1)
        // This instance is used by dialogFactory and feedFactory only; the site bindings build a
        // separate one with a different number.
        this.multibindingFactory = MultibindingFactory(appUtils2, 1)
        this.dialogFactory =
            ServiceFactory(
                DependencyFactory(
                    apiServiceProvider,
                    multibindingFactory,
                    6
                ), 5
            )
        this.webViewProvider = DaggerProvider.provide(RetrofitFactory(appUtils, clientProvider, 6))
        // listenerSuitServiceProvider feeds feedFactory and inject(ContentDetailViewModel).
        this.listenerSuitServiceProvider = DaggerProvider.provide(RetrofitServiceFactory(apiHelper, CacheFactory(webViewProvider, 5), 1))
        this.feedFactory = ServiceFactory(DependencyFactory(listenerSuitServiceProvider, multibindingFactory, 3), 0)
        // shared by the site view model bindings below
        val siteMultibindingFactory = MultibindingFactory(appUtils2, 2)
        // siteServiceFactory goes into chatFactory, activityFactory, pollFactory,
        // notificationFactory and peopleFactory.
        val siteServiceFactory = ServiceFactory(apiServiceProvider, 4)
        this.chatFactory = DependencyFactory(DependencyFactory(apiServiceProvider, siteMultibindingFactory, 7), siteServiceFactory, 9)
        // siteDependencyFactory is reused by activityFactory and peopleFactory.
        val siteDependencyFactory = DependencyFactory(apiServiceProvider, siteMultibindingFactory, 4)
        this.activityFactory =
            DependencyFactory(
                siteDependencyFactory,
                siteServiceFactory,
                8
            )
        this.pollFactory = ServiceFactory(siteServiceFactory, 14)
        this.notificationFactory =
            ServiceFactory(siteServiceFactory, 12)
        // peopleFactory is the only ProviderFactory and takes three inner factories, two of them
        // shared with the bindings above.
        this.peopleFactory =
            ProviderFactory(
                DependencyFactory(
                    apiServiceProvider,
                    siteMultibindingFactory,
                    5
                ), siteDependencyFactory, siteServiceFactory, 1
            )
        this.searchFactory = ServiceFactory(ServiceFactory(apiServiceProvider, 8), 18)
        this.recognitionFactory = ServiceFactory(ServiceFactory(apiServiceProvider, 3), 13)
        this.uploadProvider = DaggerProvider.provide(RetrofitFactory(appUtils, clientProvider, 4))
        // uploadFactory is shared by downloadProvider and externalRestProvider, and pageFactory is
        // built over downloadProvider rather than apiServiceProvider.
        this.uploadFactory = CacheFactory(uploadProvider, 3)
        this.downloadProvider = DaggerProvider.provide(RetrofitServiceFactory(apiHelper, uploadFactory, 4))
        this.pageFactory = ServiceFactory(ServiceFactory(downloadProvider, 9), 17)
        this.externalRestProvider = DaggerProvider.provide(RetrofitServiceFactory(apiHelper, uploadFactory, 5))
        this.configProvider = DaggerProvider.provide(LoggingInterceptorFactory(appUtils, 1))
        // This second OkHttpClientFactory takes configProvider and then tokenStore, whereas
        // clientProvider takes tokenStore and then sessionProvider. It feeds only shareProvider.
        this.mediaProvider = DaggerProvider.provide(OkHttpClientFactory(appUtils, configProvider, tokenStore, 0))
        this.shareProvider = DaggerProvider.provide(RetrofitServiceFactory(apiHelper, CacheFactory(mediaProvider, 0), 2))
    }


}
