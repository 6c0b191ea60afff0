/*
 * Holds the FeedInteractionLoader it is given as repository and passes it to BaseViewModel. Unlike
 * the sibling view models, it has no method that builds or posts a request, and onCleared only
 * defers to the superclass.
 */
package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.feed.loader.FeedInteractionLoader;
import app.feed.viewmodel.BaseViewModel;
import app.network6.RequestCache;
import app.share.BaseShareHandler;

public final class PreviewViewModel extends BaseViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public PreviewViewModel(FeedInteractionLoader feedShareDownloadProvider) {
        super(feedShareDownloadProvider);
        this.repository = feedShareDownloadProvider;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
