/*
 * Builds the survey screens' object graph once, in the constructor, and hands out parts of it
 * through three inject methods. One client module is shared by the logging-interceptor, Retrofit
 * and OkHttp factories. Each is wrapped with DaggerProvider.provide and chained into two
 * survey-service providers, which are combined into surveyPresenterProvider. The two view-model
 * injections wrap membersInjectorMap in a ViewModelFactory keyed by SurveyViewModel, while the
 * alert view gets the object from surveyPresenterProvider directly. Every field is assigned in the
 * constructor, so an inject call only needs a constructed instance.
 */
package app.di.provider;

import app.awards2.DependencyFactory;
import app.network4.LoggingInterceptorFactory;
import app.network4.OkHttpClientFactory;
import app.network4.RetrofitFactory;
import app.survey.state.SurveyViewModel;

import viewmodel.MultibindingFactory;
import app.clicks2.ViewModelFactory;

import com.oblalin.aurora.survey.base.BaseFragment;
import com.oblalin.aurora.survey.di.SurveyComponent;
import com.oblalin.aurora.survey.ui.PulseSurveyActivity;

import network.services.AppModule;

import retrofit2.a_2;

import survey.SurveyRepository;
import survey.alert.SurveyAlertView;

import scope.DaggerProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class AlertComponentBuilder implements SurveyComponent {
    public Provider repositoryProvider;
    public LoggingInterceptorFactory dataSourceHolder;
    public Provider apiProvider;
    public Provider networkProvider;
    public Provider serviceProvider;
    public Provider cacheProvider;
    public Provider presenterProvider;
    public Provider surveyPresenterProvider;
    public DependencyFactory membersInjectorMap;

    /**
     * The statements must stay in this order because each factory takes providers built above it.
     * repositoryProvider feeds the first CacheFactory, and networkProvider with dataSourceHolder
     * feed serviceProvider. serviceProvider then feeds cacheProvider, and both service chains meet
     * in surveyPresenterProvider.
     */
    public AlertComponentBuilder(AppModule appModule, AppModule networkModule, a_2 apiHelper, AppModule favouriteModule) {
        // Created first because both the retrofit provider and the OkHttp client provider below
        // are built from this same instance.
        // The network factories take the client module (as in the network component).
        utils.AppUtils clientModule = new utils.AppUtils();
        this.dataSourceHolder = new LoggingInterceptorFactory(clientModule, 0);
        Provider repositoryProvider = DaggerProvider.provide(new RetrofitFactory(clientModule, this.dataSourceHolder, 0));
        this.repositoryProvider = repositoryProvider;

        CacheFactory cacheFactory = new CacheFactory(repositoryProvider, 1);

        this.apiProvider = DaggerProvider.provide(new SurveyServiceFactory(apiHelper, cacheFactory, 1));

        Provider networkProvider = DaggerProvider.provide(new LoggingInterceptorFactory(clientModule, 2));
        this.networkProvider = networkProvider;

        LoggingInterceptorFactory dataSourceHolder = this.dataSourceHolder;
        this.serviceProvider = DaggerProvider.provide(new OkHttpClientFactory(clientModule, dataSourceHolder, networkProvider, 1));
        Provider cacheProvider = DaggerProvider.provide(new RetrofitFactory(clientModule, serviceProvider, 6));
        this.cacheProvider = cacheProvider;


        // Mirrors the first CacheFactory, but wraps the Retrofit provider built on serviceProvider
        // instead of the one built on dataSourceHolder.
        CacheFactory cacheFactory2 = new CacheFactory(cacheProvider, 5);

        Provider presenterProvider = DaggerProvider.provide(new SurveyServiceFactory(apiHelper, cacheFactory2, 0));
        this.presenterProvider = presenterProvider;

        MultibindingFactory multibindingFactory = new MultibindingFactory(appModule, 1);

        Provider apiProvider = this.apiProvider;

        // Joins the two chains: apiProvider comes from the first cache path and presenterProvider
        // from the second.
        this.surveyPresenterProvider = DaggerProvider.provide(new FavouriteRepositoryFactory(favouriteModule, apiProvider, presenterProvider, multibindingFactory));

        MultibindingFactory multibindingFactory2 = new MultibindingFactory(appModule, 0);

        // Built on surveyPresenterProvider, so the view models and SurveyAlertView draw from the
        // same provider.
        this.membersInjectorMap = new DependencyFactory(surveyPresenterProvider, multibindingFactory2, 2);

    }

    @Override
    public final void inject(BaseFragment baseFragment) {
        // Each call builds a new one-entry map and factory, so every fragment gets its own
        // ViewModelFactory, but all of them share membersInjectorMap.
        Map<Class, Provider> members = Collections.singletonMap(SurveyViewModel.class, membersInjectorMap);
        baseFragment.viewModelFactory = new ViewModelFactory(members, 0);
    }

    @Override
    public final void inject(PulseSurveyActivity surveyActivity) {
        Map<Class, Provider> members = Collections.singletonMap(SurveyViewModel.class, membersInjectorMap);
        surveyActivity.viewModelFactory = new ViewModelFactory(members, 0);
    }

    @Override
    public final void inject(SurveyAlertView instance) {
        // The cast throws ClassCastException if the provider yields anything other than a
        // SurveyRepository.
        instance.surveyRepository = (SurveyRepository) surveyPresenterProvider.get();
    }
}
