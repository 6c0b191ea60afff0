/*
 * Dagger Factory that builds one view model, repository or data source per call, chosen by kind,
 * from the single dependency its Provider yields. Kinds 2, 3, 4, 6, 8, 9, 10 and 15 build
 * repositories or sources from the REST service; the view-model kinds take the matching repository
 * or source. Every get() creates a new object, so any sharing of instances has to come from the
 * provider side.
 */
package app.awareness2;

import app.album.data.AlbumRepository;
import app.album2.AlbumMediaViewModel;
import app.content.feed.PageCategoriesViewModel;
import app.content.feed.SiteViewModel;
import app.content.feed.TilesViewModel;
import app.content.flow2.TileRepository;
import app.content.flow2.TileRepository2;
import app.newsletter.NewsletterRepository;
import app.newsletter3.NewsletterViewModel;
import people2.PeopleRepository;
import people2.PeopleViewModel;
import app.people2.SearchViewModel;
import app.recognition.remote.RecognitionRepository;
import app.recognition3.RecognitionViewModel;
import app.search.provider.FileRemoteSource;
import app.share.VideoRepository;
import viewmodel.FileViewModel;
import app.people2.SearchRepository;

import com.oblalin.aurora.zeus.network.IRestApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    /**
     * The object it yields must match the cast for the chosen kind; a provider of the wrong type
     * fails with ClassCastException inside get().
     */
    public final Provider provider;
    public final int kind;

    @Override
    public final Object get() {
        // Kinds 0 to 17 are listed; every other value, negative ones included, falls to the
        // default and builds a FileViewModel from a VideoRepository.
        switch (kind) {
            case 0:
                AwarenessCheckRepository awarenessRepository = (AwarenessCheckRepository) provider.get();
                return new AwarenessViewModel(awarenessRepository);
            case 1:
                AlbumRepository albumRepository = (AlbumRepository) provider.get();
                return new AlbumMediaViewModel(albumRepository);
            case 2:
                IRestApiService restApiService = (IRestApiService) provider.get();
                return new AlbumRepository(restApiService);
            case 3:
                restApiService = (IRestApiService) provider.get();
                return new TileRepository(restApiService);
            case 4:
                restApiService = (IRestApiService) provider.get();
                return new TileRepository2(restApiService);
            case 5:
                NewsletterRepository newsletterRepository = (NewsletterRepository) provider.get();
                return new NewsletterViewModel(newsletterRepository);
            case 6:
                restApiService = (IRestApiService) provider.get();
                return new RecognitionRepository(restApiService);
            case 7:
                RecognitionRepository recognitionRepository = (RecognitionRepository) provider.get();
                return new RecognitionViewModel(recognitionRepository);
            case 8:
                restApiService = (IRestApiService) provider.get();
                return new VideoRepository(restApiService);
            case 9:
                restApiService = (IRestApiService) provider.get();
                return new FileRemoteSource(restApiService);
            case 10:
                restApiService = (IRestApiService) provider.get();
                return new PeopleRepository(restApiService);
            case 11:
                PeopleRepository peopleRepository = (PeopleRepository) provider.get();
                return new PeopleViewModel(peopleRepository);
            case 12:
                // Kinds 12 and 14 both take a TileRepository2, while 13 takes a TileRepository;
                // pairing a kind with the other provider breaks the cast.
                TileRepository2 tileRepository2 = (TileRepository2) provider.get();
                return new PageCategoriesViewModel(tileRepository2);
            case 13:
                TileRepository tileRepository = (TileRepository) provider.get();
                return new SiteViewModel(tileRepository);
            case 14:
                tileRepository2 = (TileRepository2) provider.get();
                return new TilesViewModel(tileRepository2);
            case 15:
                restApiService = (IRestApiService) provider.get();
                return new SearchRepository(restApiService);
            // Kind 16 builds the SearchViewModel of app.people2 from a SearchRepository; kind 17
            // builds a different class of the same simple name, app.search3.SearchViewModel, from
            // a FileRemoteSource, hence its qualified name.
            case 16:
                SearchRepository searchRepository = (SearchRepository) provider.get();
                return new SearchViewModel(searchRepository);
            case 17:
                FileRemoteSource fileRemoteSource = (FileRemoteSource) provider.get();
                return new app.search3.SearchViewModel(fileRemoteSource);
            default:
                VideoRepository videoRepository = (VideoRepository) provider.get();
                return new FileViewModel(videoRepository);
        }
    }

    public ServiceFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }
}
