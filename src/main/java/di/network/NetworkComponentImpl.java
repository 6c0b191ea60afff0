/*
 * Wires the network layer by hand. The constructor builds every provider once, in a chain:
 * interceptor, OkHttp client, Retrofit instance, API service, repository, view-model factory, with
 * each stage taking the one before it. Several stages are wrapped with DaggerProvider.of, while
 * other CacheFactory objects are passed on bare. The provider-map method gathers the view-model
 * factories into a map keyed by view-model class, and each ViewModelFactory is built over that
 * map. The inject methods read services from the providers and store them in the fields of
 * screens, adapters, repositories and sync code.
 */
package di.network;

import app.attachments.AttachmentViewModel;
import app.awareness.MediaUploadViewModel;
import app.awards2.DependencyFactory;
import app.base.ApiTask;
import app.base.BaseRestRepository;
import profile.viewmodel.ProfileFollowViewModel;
import app.fentelio.DorlaZaViewModel;
import app.garlanix.GarlanixViewModel;
import app.crash.CrashReporter;
import app.database.queries.DatabaseCache;
import app.di.ProviderFactory;
import app.expertise2.ExpertiseViewModel;
import app.network4.LoggingInterceptorFactory;
import app.network4.OkHttpClientFactory;
import app.network4.RetrofitFactory;
import app.network9.PushTokenRepository;
import app.people8.PeopleViewModel;
import app.profile.ui.ContentAdapter;
import app.pushnotify.PushNotificationHelper;
import app.question3.QuestionDetailViewModel;
import app.recognition.AwardRecognitionViewModel;
import app.recognition.hub2.LoadMoreViewModel;
import app.recognition.hub2.NominateColleagueViewModel;
import app.recognition.hub2.NominationsViewModel;
import app.recognition.hub2.RecognitionComposeViewModel;
import app.sync2.SyncManager;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.sitepages.SitePageListAdapter;
import app.ui2.ScreenViewModel;
import app.album.viewmodel.SearchViewModel;
import utils.AppUtils;
import app.livedata2.UserInfoRepository;
import app.clicks2.ViewModelFactory;
import adapters2.BaseListAdapter;
import content.report.ReportViewModel;
import datasync.DataSyncJob;
import mentions.FragmentViewBinder;
import di.provider.DaggerProvider;
import di.provider.MapBuilder;
import eventlisting.EventsAdapter;
import network2.RetrofitServiceFactory;

import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.di.components.NetworkComponent;
import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog;
import com.oblalin.aurora.sfcore.utils.BaseFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class NetworkComponentImpl implements NetworkComponent {
  public final retrofit2.a_2 retrofit;

  public LoggingInterceptorFactory networkConfigFactory;

  public Provider interceptorProvider;

  public Provider okHttpClientProvider;

  public Provider retrofitProvider;

  public CacheFactory retrofitFactory;

  public Provider restApiInterfaceProvider;

  public Provider restApiServiceProvider;

  public Provider reportRepositoryProvider;

  public CacheFactory reportViewModelFactory;

  public Provider awsRetrofitProvider;

  public Provider awsEnvServiceProvider;

  public Provider awardRecognitionRepositoryProvider;

  public CacheFactory awardRecognitionViewModelFactory;

  public Provider peopleRepositoryProvider;

  public CacheFactory peopleViewModelFactory;

  public Provider attachmentRepositoryProvider;

  public CacheFactory attachmentViewModelFactory;

  public CacheFactory mediaUploadViewModelFactory;

  public CacheFactory expertiseViewModelFactory;

  public CacheFactory dorlaZaViewModelFactory;

  public CacheFactory questionDetailViewModelFactory;

  public Provider externalRetrofitProvider;

  public Provider externalServiceProvider;

  public Provider externalInterceptorProvider;

  public Provider externalOkHttpClientProvider;

  public Provider externalApiServiceProvider;

  public CacheFactory garlanixViewModelFactory;

  public Provider sharedRepositoryProvider;

  public CacheFactory sharedViewModelFactory;

  public Provider recognitionRepositoryProvider;

  public CacheFactory recognitionComposeViewModelFactory;

  public CacheFactory nominationsViewModelFactory;

  public CacheFactory loadMoreViewModelFactory;

  public CacheFactory nominateColleagueViewModelFactory;

  public Provider fallbackRetrofitProvider;

  public Provider fallbackRestApiProvider;

  public Provider externalAwsRetrofitProvider;

  public Provider externalAwsEnvServiceProvider;

  /**
   * Builds the whole graph eagerly. Order matters: each factory receives the field values as they
   * stand at that moment, so a provider must be assigned before any factory that takes it, or that
   * factory gets null.
   */
  public NetworkComponentImpl(retrofit2.a_2 serviceModule, AppUtils appUtils,
      retrofit2.a_2 retrofit) {
    this.retrofit = retrofit;
    // Used as a plain factory and never wrapped. It is shared by the primary client, the external
    // client and the AWS, external and external-AWS Retrofit builders.
    networkConfigFactory = new LoggingInterceptorFactory(appUtils, 0);
    interceptorProvider = DaggerProvider.of(new LoggingInterceptorFactory(appUtils, 2));
    // The primary client feeds both retrofitProvider and, later, fallbackRetrofitProvider, so both
    // Retrofit instances draw on one client provider.
    okHttpClientProvider = DaggerProvider.of(new OkHttpClientFactory(appUtils, networkConfigFactory, interceptorProvider, 1));
    retrofitProvider = DaggerProvider.of(new RetrofitFactory(appUtils, okHttpClientProvider, 3));
    // Wrapped in a CacheFactory before RetrofitServiceFactory receives it. The two primary
    // services below both come from this single Retrofit source.
    retrofitFactory = new CacheFactory(retrofitProvider, 2);
    // The inject methods cast this provider's output to RestAPIInterface and the next one's to
    // IRestApiService, so one Retrofit yields two service interfaces.
    restApiInterfaceProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, retrofitFactory, 0));
    restApiServiceProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, retrofitFactory, 2));
    // Report chain: the REST service feeds a repository provider, which feeds the view-model
    // factory that the map binds to ReportViewModel.
    reportRepositoryProvider = DaggerProvider.of(new CacheFactory(restApiServiceProvider, 27));
    reportViewModelFactory = new CacheFactory(reportRepositoryProvider, 28);
    // The AWS Retrofit is built from networkConfigFactory directly, not through
    // okHttpClientProvider, so it does not reuse the primary client provider.
    awsRetrofitProvider = DaggerProvider.of(new RetrofitFactory(appUtils, networkConfigFactory, 1));
    awsEnvServiceProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, new CacheFactory(awsRetrofitProvider, 6), 5));
    // The award-recognition and people repositories each take both the primary REST service and
    // the AWS environment service.
    awardRecognitionRepositoryProvider = DaggerProvider.of(new DependencyFactory(restApiServiceProvider, awsEnvServiceProvider, 0));
    awardRecognitionViewModelFactory = new CacheFactory(awardRecognitionRepositoryProvider, 20);
    peopleRepositoryProvider = DaggerProvider.of(new DependencyFactory(restApiServiceProvider, awsEnvServiceProvider, 1));
    peopleViewModelFactory = new CacheFactory(peopleRepositoryProvider, 29);
    attachmentRepositoryProvider = DaggerProvider.of(new CacheFactory(restApiServiceProvider, 18));
    attachmentViewModelFactory = new CacheFactory(attachmentRepositoryProvider, 16);
    // Here, and in the next three chains, the inner repository CacheFactory is not wrapped in
    // DaggerProvider.of, unlike the report and attachment repositories.
    mediaUploadViewModelFactory = new CacheFactory(new CacheFactory(restApiServiceProvider, 11), 10);
    expertiseViewModelFactory = new CacheFactory(new CacheFactory(restApiServiceProvider, 13), 14);
    // The DorlaZa and question-detail chains start from the AWS environment service rather than
    // the primary REST service.
    dorlaZaViewModelFactory = new CacheFactory(new CacheFactory(awsEnvServiceProvider, 8), 9);
    questionDetailViewModelFactory = new CacheFactory(new CacheFactory(awsEnvServiceProvider, 19), 17);
    // External Retrofit chain; its service is read only by the Garlanix factory below.
    externalRetrofitProvider = DaggerProvider.of(new RetrofitFactory(appUtils, networkConfigFactory, 2));
    externalServiceProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, new CacheFactory(externalRetrofitProvider, 7), 4));
    externalInterceptorProvider = DaggerProvider.of(new LoggingInterceptorFactory(appUtils, 1));
    // The arguments come in the reverse order of the primary client's: the external interceptor
    // provider first, networkConfigFactory second. The external API service below is built from
    // this client provider.
    externalOkHttpClientProvider = DaggerProvider.of(new OkHttpClientFactory(appUtils, externalInterceptorProvider, networkConfigFactory, 0));
    externalApiServiceProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, new CacheFactory(externalOkHttpClientProvider, 0), 1));
    // Garlanix needs three services at once: the external service, the primary REST service and
    // the external API service.
    garlanixViewModelFactory = new CacheFactory(new ProviderFactory(externalServiceProvider, restApiServiceProvider, externalApiServiceProvider, 0), 12);
    // The shared repository (the follow view model's) has no API dependency.
    sharedRepositoryProvider = DaggerProvider.of(UserInfoRepository::new);
    sharedViewModelFactory = new CacheFactory(sharedRepositoryProvider, 15);
    // One recognition repository provider backs three view models: compose, nominations and
    // nominate-colleague. Load-more instead gets its own inner CacheFactory over the AWS service.
    recognitionRepositoryProvider = DaggerProvider.of(new CacheFactory(awsEnvServiceProvider, 22));
    recognitionComposeViewModelFactory = new CacheFactory(recognitionRepositoryProvider, 25);
    nominationsViewModelFactory = new CacheFactory(recognitionRepositoryProvider, 26);
    loadMoreViewModelFactory = new CacheFactory(new CacheFactory(awsEnvServiceProvider, 21), 24);
    nominateColleagueViewModelFactory = new CacheFactory(recognitionRepositoryProvider, 23);
    // The fallback chain reuses the primary client provider but builds its own Retrofit and
    // RestAPIInterface. SyncManager, SearchViewModel and ApiTask read it.
    fallbackRetrofitProvider = DaggerProvider.of(new RetrofitFactory(appUtils, okHttpClientProvider, 4));
    fallbackRestApiProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, new CacheFactory(fallbackRetrofitProvider, 3), 6));
    // Like the AWS Retrofit, the external-AWS Retrofit is built straight from
    // networkConfigFactory. ApiTask and BaseRestRepository read its service.
    externalAwsRetrofitProvider = DaggerProvider.of(new RetrofitFactory(appUtils, networkConfigFactory, 0));
    externalAwsEnvServiceProvider = DaggerProvider.of(new RetrofitServiceFactory(serviceModule, new CacheFactory(externalAwsRetrofitProvider, 1), 3));
  }

  /**
   * Builds a new map on every call, so each injected ViewModelFactory gets its own instance. Each
   * key is a view-model class and each value is a provider for it. An empty builder yields
   * Collections.emptyMap(); otherwise the result is an unmodifiable view, so callers cannot add or
   * remove entries.
   */
  public final Map providerMapOfClassOfAndProviderOfFactoryProvider() {
    // Sixteen entries are expected, one per view model below.
    MapBuilder builder = new MapBuilder(16);
    builder.put(ReportViewModel.class, reportViewModelFactory);
    builder.put(AwardRecognitionViewModel.class, awardRecognitionViewModelFactory);
    builder.put(PeopleViewModel.class, peopleViewModelFactory);
    builder.put(AttachmentViewModel.class, attachmentViewModelFactory);
    builder.put(MediaUploadViewModel.class, mediaUploadViewModelFactory);
    // ScreenViewModel is the one entry served by a static factory, CrashReporter.FACTORY, rather
    // than by a factory built in the constructor.
    builder.put(ScreenViewModel.class, CrashReporter.FACTORY);
    builder.put(ExpertiseViewModel.class, expertiseViewModelFactory);
    builder.put(DorlaZaViewModel.class, dorlaZaViewModelFactory);
    builder.put(QuestionDetailViewModel.class, questionDetailViewModelFactory);
    builder.put(GarlanixViewModel.class, garlanixViewModelFactory);
    builder.put(ProfileFollowViewModel.class, sharedViewModelFactory);
    builder.put(RecognitionComposeViewModel.class, recognitionComposeViewModelFactory);
    builder.put(NominationsViewModel.class, nominationsViewModelFactory);
    builder.put(LoadMoreViewModel.class, loadMoreViewModelFactory);
    builder.put(NominateColleagueViewModel.class, nominateColleagueViewModelFactory);
    // The reply and recognition screens ask this factory for the toxicity check of what is typed.
    builder.put(moderation.ContentModerationViewModel.class, (Provider) () -> new moderation.ContentModerationViewModel(
            new moderation2.ContentRepository((IRestApiService) restApiServiceProvider.get())));
    // The launchpad screen's tap tracker, on the launchpad analytics repository.
    builder.put(launchpad2.LaunchpadRepoViewModel.class, (Provider) () -> new launchpad2.LaunchpadRepoViewModel(
            (app.factory.LaunchpadApiRepository) app.util4.StringUtilsKt.getEmptyPool().get()));
    // The two lambda entries read restApiServiceProvider and the launchpad repository only when
    // their provider is called, not while the map is built, and each call creates a new view
    // model.
    Map map = builder.map;
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }

  @Override
public final void inject(PushNotificationHelper helper) {
    // Both fields get objects built here rather than from a provider, so every injection creates
    // new instances.
    helper.repository = new FragmentViewBinder();
    helper.component = new PushTokenRepository();
  }

  @Override
public final void inject(RecognitionPeopleListBottomSheetDialog dialog) {
    // Each dialog gets a ViewModelFactory over a newly built provider map.
    dialog.viewModelFactory = new ViewModelFactory(this.providerMapOfClassOfAndProviderOfFactoryProvider());
  }

  @Override
public final void inject(BaseFragment baseFragment) {
    // Uses the same map, but through the two-argument ViewModelFactory constructor, passing 0.
    baseFragment.viewModelFactory = new ViewModelFactory(this.providerMapOfClassOfAndProviderOfFactoryProvider(), 0);
  }

  @Override
public final void inject(NetworkActivity networkActivity) {
    networkActivity.restInterface = (RestAPIInterface) restApiInterfaceProvider.get();
    networkActivity.viewModelFactory = new ViewModelFactory(this.providerMapOfClassOfAndProviderOfFactoryProvider());
  }

  @Override
public final void inject(SyncManager syncManager) {
    // SyncManager receives four services: the primary interface, the primary REST service, the
    // external API service and the fallback interface as apiFallback.
    syncManager.api = (RestAPIInterface) restApiInterfaceProvider.get();
    syncManager.restApiService = (IRestApiService) restApiServiceProvider.get();
    syncManager.externalApiService = (IRestExternalApiService) externalApiServiceProvider.get();
    syncManager.apiFallback = (RestAPIInterface) fallbackRestApiProvider.get();
  }

  @Override
public final void inject(DataSyncJob dataSyncJob) {
    RestAPIInterface restApi = (RestAPIInterface) restApiInterfaceProvider.get();
    throw null;
  }

  @Override
public final void inject(SitePageListAdapter siteHubListAdapter) {
    // Each injected adapter stores the service object returned at this moment; reassigning the
    // provider field later does not reach it.
    siteHubListAdapter.restApi = (RestAPIInterface) restApiInterfaceProvider.get();
  }

  @Override
public final void inject(BaseListAdapter baseListAdapter) {
    RestAPIInterface restApi = (RestAPIInterface) restApiInterfaceProvider.get();
    throw null;
  }

  @Override
public final void inject(EventsAdapter eventsAdapter) {
    eventsAdapter.apiService = (RestAPIInterface) restApiInterfaceProvider.get();
  }

  @Override
public final void inject(SearchViewModel searchViewModel) {
    // Search reads the fallback RestAPIInterface, not the primary one.
    searchViewModel.api = (RestAPIInterface) fallbackRestApiProvider.get();
  }

  @Override
public final void inject(ApiTask apiTask) {
    // ApiTask gets the same four services as BaseRestRepository, plus the fallback interface as
    // apiService.
    apiTask.restService = (IRestApiService) restApiServiceProvider.get();
    apiTask.externalRestService = (IRestExternalApiService) externalApiServiceProvider.get();
    apiTask.externalRestServiceAws = (IRestAwsEnvService) externalAwsEnvServiceProvider.get();
    apiTask.restAwsService = (IRestAwsEnvService) awsEnvServiceProvider.get();
    apiTask.apiService = (RestAPIInterface) fallbackRestApiProvider.get();
    apiTask.apiService = (RestAPIInterface) fallbackRestApiProvider.get();
  }

  @Override
public final void inject(ContentAdapter adapter) {
    adapter.restApiInterface = (RestAPIInterface) restApiInterfaceProvider.get();
  }

  @Override
public final void inject(BaseRestRepository baseRestRepository) {
    // The four services are read from their providers at injection time and stored in fields;
    // later reassignment of a provider field does not reach this object.
    baseRestRepository.restService = (IRestApiService) restApiServiceProvider.get();
    baseRestRepository.externalRestService = (IRestExternalApiService) externalApiServiceProvider.get();
    baseRestRepository.externalRestServiceAws = (IRestAwsEnvService) externalAwsEnvServiceProvider.get();
    baseRestRepository.restAwsService = (IRestAwsEnvService) awsEnvServiceProvider.get();
  }

  @Override
public final void inject(DatabaseCache databaseCache) {}

  @Override
public final void inject(BaseRecyclerAdapter adapter) {}
}
