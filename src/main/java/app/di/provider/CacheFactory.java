package app.di.provider;

import app.network.ApiServiceProvider;
import app.network.MainApiService;
import app.network.SecondaryApiService;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * The survey component's switching provider for its API clients: wraps the Retrofit that the
 * provider builds into the client that id names, for {@link SurveyServiceFactory} to create the
 * survey service on. Id 1 is the secondary client over the plain Retrofit, id 5 the main client over
 * the sentiment Retrofit. The provider is read on every call, so the client is only as cached as
 * the provider is.
 */
public final class CacheFactory implements ApiServiceProvider {
    public final Provider provider;
    public final int id;

    public CacheFactory(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1: return new SecondaryApiService((Retrofit) provider.get());
            case 5: return new MainApiService((Retrofit) provider.get());
            default: throw new AssertionError(id);
        }
    }
}
