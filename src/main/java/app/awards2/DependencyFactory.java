/*
 * Serves as a Dagger Factory whose get builds a new object on each call, picking one of ten
 * constructors by the type code fixed at construction. Each case reads one value from each
 * provider, primary first and then secondary, and casts them to that constructor's parameter
 * types. The providers must therefore be wired to match the chosen code, or the cast throws
 * ClassCastException.
 */
package app.awards2;

import app.content.feed.ContentViewModel;
import app.content.feed.PeopleViewModel;
import app.content.flow2.ContentRepository;
import app.content.flow2.HomeRepository;
import app.content.flow2.TileRepository2;
import app.awareness2.AwarenessCheckRepository;
import app.newsletter.NewsletterRepository;
import app.people.PeopleRepository;
import app.survey.state.SurveyViewModel;
import analytics2.AnalyticsTracker;
import survey.SurveyRepository;

import com.oblalin.aurora.commons.database.common.AppCommonDatabase;
import com.oblalin.aurora.commons.database.zeus.AppDatabase;
import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.zeus.network.IListenerSuitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    /**
     * Selects the constructor in get: 0 through 8 each have their own case, and any other value,
     * negative or larger, falls to the default case.
     */
    public final int type;

    @Override
    public Object get() {
        switch (type) {
            case 0: return new RecognitionRepository((IRestApiService) primaryProvider.get(), (IRestAwsEnvService) secondaryProvider.get());
            case 1: return new app.people8.PeopleRepository((IRestApiService) primaryProvider.get(), (IRestAwsEnvService) secondaryProvider.get());
            case 2: return new SurveyViewModel((SurveyRepository) primaryProvider.get(), (AnalyticsTracker) secondaryProvider.get());
            case 3: return new AwarenessCheckRepository((IListenerSuitService) primaryProvider.get(), (AppCommonDatabase) secondaryProvider.get());
            case 4: return new ContentRepository((com.oblalin.aurora.zeus.network.IRestApiService) primaryProvider.get(), (AppDatabase) secondaryProvider.get());
            case 5: return new HomeRepository((com.oblalin.aurora.zeus.network.IRestApiService) primaryProvider.get(), (AppDatabase) secondaryProvider.get());
            case 6: return new NewsletterRepository((com.oblalin.aurora.zeus.network.IRestApiService) primaryProvider.get(), (AppCommonDatabase) secondaryProvider.get());
            case 7: return new PeopleRepository((com.oblalin.aurora.zeus.network.IRestApiService) primaryProvider.get(), (AppDatabase) secondaryProvider.get());
            case 8: return new ContentViewModel((ContentRepository) primaryProvider.get(), (TileRepository2) secondaryProvider.get());
            // Builds the view model from the app.people PeopleRepository, the same class case 7
            // returns, not the app.people8 one from case 1.
            default: return new PeopleViewModel((PeopleRepository) primaryProvider.get(), (TileRepository2) secondaryProvider.get());
        }
    }

    /**
     * Stores the providers without calling them, so nothing is built until get runs.
     */
    public DependencyFactory(Provider provider, Provider provider2, int i) {
        type = i;
        primaryProvider = provider;
        secondaryProvider = provider2;
    }

}
