/*
 * Runs the people, site and topic searches behind mention suggestions and exposes their results,
 * and the recently used entries, as LiveData. searchMentions fires the people and site calls
 * together and zips them, while getTopicMentions fires a single topic call. Each result reaches
 * its LiveData through a ViewModelObserver built with mode 0 or 1. Every search first disposes the
 * one of its kind still running, and onCleared disposes both.
 */
package app.feed.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import app.balloon.BalloonBuilder;

import app.di.ComponentBuilder;
import app.di.Injector;

import app.coroutines.CoroutineLauncher;

public final class MentionsViewModel extends ViewModel {

    public RestAPIInterface apiService;
    public final ArrayList peopleList;
    public final ArrayList mentionsList;
    public MutableLiveData mentionsLiveData;
    public MutableLiveData topicsLiveData;
    public Single siteMentionCall;
    public Disposable peopleDisposable;
    public Disposable topicDisposable;
    public final MutableLiveData recentMentionsLiveData;
    public final MutableLiveData recentTopicsLiveData;

    public MentionsViewModel() {
        mentionsList = new ArrayList();
        peopleList = new ArrayList();
        siteMentionCall = null;
        peopleDisposable = null;
        topicDisposable = null;
        recentMentionsLiveData = new MutableLiveData();
        recentTopicsLiveData = new MutableLiveData();

        // The component is built with its module and given this view model before any search can
        // run, since every search calls apiService.
        ComponentBuilder componentBuilder = Injector.builder();
        componentBuilder.module = new retrofit2.a_2();
        componentBuilder.build().inject(this);
    }

    /**
     * A null or already disposed subscription is left alone, so this can be called before the
     * first search or twice in a row.
     */
    public final void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** The reply screen's name for disposeIfActive: stops a search still running. */
    public final void clearDisposable(Disposable disposable) {
        disposeIfActive(disposable);
    }

    /** The people/site and topic suggestions found so far (null until the first search). */
    public final MutableLiveData getMentionSuggestions() {
        return mentionsLiveData;
    }

    public final MutableLiveData getTopicSuggestions() {
        return topicsLiveData;
    }

    /** The recent mentions and topics RecentDataTask loads (modes 3 and 4). */
    public final MutableLiveData getRecentMentions() {
        return recentMentionsLiveData;
    }

    public final MutableLiveData getRecentTopics() {
        return recentTopicsLiveData;
    }

    /** Empties a suggestions list once a pick is made; a list not searched yet stays as it is. */
    public final void clearLiveData(MutableLiveData liveData) {
        if (liveData != null) {
            // The null arrives on the main thread after this returns, so an observer that reads
            // right after the call can still see the old list.
            liveData.postValue(null);
        }
    }

    /** The reply screen's names for the people/site search and the topic search. */
    public final MutableLiveData searchPeopleOrSites(String text) {
        return searchMentions(text);
    }

    public final MutableLiveData searchTopics(String term) {
        return getTopicMentions(term);
    }

    public final MutableLiveData searchMentions(String text) {
        // Created on the first search and then kept, so every later search posts into the same
        // LiveData the caller already observes.
        if (mentionsLiveData == null) {
            mentionsLiveData = new MutableLiveData();
        }
        if (peopleList != null)
            peopleList.clear();
        if (mentionsList != null)
            mentionsList.clear();

        // Cancels the previous zipped people and site search, so a slow reply for an older term
        // cannot overwrite this one.
        disposeIfActive(peopleDisposable);

        HashMap<String, Object> peopleParams = new HashMap<>();
        peopleParams.put("term", text);
        peopleParams.put("size", 10);

        HashMap<String, Object> sitesParams = new HashMap<>();
        sitesParams.put("term", text);
        sitesParams.put("size", 10);
        sitesParams.put("canAccess", true);

        // Both calls ask for at most 10 results, and the site call asks only for sites the user
        // can access.
        siteMentionCall = apiService.getSiteMention(sitesParams);
        Single peopleMentionCall = apiService.getPeopleMention(peopleParams);

        // Each call subscribes on its own new thread, so the two run at the same time. zip waits
        // for both replies and combines them with the BalloonBuilder function; if either call
        // fails, the observer posts null instead.
        peopleDisposable = (Disposable) Single.zip(peopleMentionCall.subscribeOn(Schedulers.newThread()),
                siteMentionCall.subscribeOn(Schedulers.newThread()), new BalloonBuilder(24, this, text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ViewModelObserver(this, 0));


        return mentionsLiveData;
    }

    public final MutableLiveData getTopicMentions(final String term) {
        if (topicsLiveData == null) {
            topicsLiveData = new MutableLiveData();
        }
        HashMap<String, Object> peopleParams = new HashMap<>();
        peopleParams.put("term", term);
        peopleParams.put("sourcePage", "feed");
        // Topics ask for up to 999 results for the feed page, in one call with no zip.
        peopleParams.put("size", 999);

        disposeIfActive(topicDisposable);

        topicDisposable = apiService.getHashTopicMention(peopleParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ViewModelObserver(this, 1));


        return topicsLiveData;
    }

    @Override
    protected void onCleared() {
        // Stops both searches when the view model is destroyed, so neither observer posts after
        // the screen is gone.
        disposeIfActive(peopleDisposable);
        disposeIfActive(topicDisposable);
        super.onCleared();
    }

}
