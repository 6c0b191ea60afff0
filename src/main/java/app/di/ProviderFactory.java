/*
 * Dagger Factory that builds one of two objects from three providers, choosing by an int kind
 * fixed at construction. get() reads that kind, calls get() once on each of the three providers,
 * casts the results by position and passes them to the matching constructor, so every call returns
 * a new object.
 */
package app.di;

import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.carousel2.CarouselViewModel;
import app.content.flow2.ContentRepository;
import app.content.flow2.HomeRepository;
import app.content.flow2.TileRepository2;

public final class ProviderFactory implements Factory {
    /**
     * The providers must follow the argument order of the target constructor for this kind. For
     * kind 0 that is the AWS env, REST API and external API services; for any other kind it is the
     * home, content and tile repositories.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    // kind 0 builds the RemoteRepository, any other value the CarouselViewModel
    @Override
    public final Object get() {
        int kind = this.kind;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        switch (kind) {
            case 0:
                // A provider of the wrong type fails here with a ClassCastException when get()
                // runs, because the raw Provider types are not checked at construction.
                IRestAwsEnvService iRestAwsEnvService = (IRestAwsEnvService) first.get();
                IRestApiService iRestApiService = (IRestApiService) second.get();
                IRestExternalApiService iRestExternalApiService = (IRestExternalApiService) third.get();
                return new RemoteRepository(iRestAwsEnvService, iRestApiService, iRestExternalApiService);
            default:
                HomeRepository homeRepository = (HomeRepository) first.get();
                ContentRepository contentRepository = (ContentRepository) second.get();
                return new CarouselViewModel(homeRepository, contentRepository, (TileRepository2) third.get());
        }
    }

    public final int kind;
    public final Provider thirdProvider;
    public final Provider secondProvider;
    public final Provider firstProvider;
}
