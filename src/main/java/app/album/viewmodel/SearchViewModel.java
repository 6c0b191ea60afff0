/*
 * Serves the mention and hashtag search on the search screen and the recent-mention list.
 * searchPeople and searchHashTopics send REST requests and return the LiveData their
 * SearchResultObserver fills. loadRecentMentions queues RecentCacheTask jobs that read the local
 * cache into recentMentionsResult. onCleared disposes both request subscriptions.
 */
package app.album.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common.CommonUtils;
import app.core.state.AppPreferences;
import base.AppContext;
import app.home2.ViewUtils;
import util.DrawableUtils;

import com.google.firebase.database.logging.c_2;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Each search keeps its own Disposable so a new query cancels the one still in flight. The four
 * MutableLiveData fields are the streams the UI observes.
 */
public final class SearchViewModel extends ViewModel {
    public Disposable hashTopicDisposable = null;
    public RestAPIInterface api;
    public final ArrayList peopleResults = new ArrayList<>();
    public final ArrayList siteResults = new ArrayList<>();
    public Single siteMentionRequest = null;
    public Disposable searchDisposable = null;
    public final MutableLiveData recentMentionsResult = new MutableLiveData();
    public final MutableLiveData recentTopicsResult = new MutableLiveData();
    public final MutableLiveData peopleSearchResult = new MutableLiveData();
    public final MutableLiveData hashTopicResult = new MutableLiveData();

    /**
     * api is assigned nowhere else in this class, so every search depends on the component's
     * inject(this) filling it here.
     */
    public SearchViewModel() {
        c_2 builder = DrawableUtils.componentBuilder();
        builder.s = new retrofit2.a_2();
        builder.e().inject(this);
    }

    /**
     * Accepts null and skips subscriptions that are already disposed, so it can be called before
     * any search has run.
     */
    public final void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        // Disposing here stops late replies from posting into a model whose screen is gone.
        disposeSafely(this.searchDisposable);
        disposeSafely(this.hashTopicDisposable);
        super.onCleared();
    }

    public final MutableLiveData searchPeople(String str) {
        Single siteMention;
        ArrayList arrayList = this.siteResults;
        if (arrayList != null) {
            // The previous query's people and site results are dropped before the new query
            // starts.
            arrayList.clear();
        }
        ArrayList arrayList2 = this.peopleResults;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
        disposeSafely(this.searchDisposable);
        // Both bodies use size 10. The site request also adds canAccess:true, so it returns only
        // sites the user can open. The service writes the maps as the JSON bodies.
        java.util.HashMap<String, Object> concat = new java.util.HashMap<>();
        concat.put("term", str);
        concat.put("size", 10);
        // Copying concat keeps canAccess out of the people body: people get {term, size 10}, and
        // sites get the same plus canAccess true.
        java.util.HashMap<String, Object> concatThree = new java.util.HashMap<>(concat);
        concatThree.put("canAccess", true);
        siteMention = this.api.getSiteMention(concatThree);
        this.siteMentionRequest = siteMention;
        // zip waits for both requests, each subscribed on its own new thread, then merges them and
        // delivers on the main thread. If either request fails, the whole zip fails and the
        // observer posts null to peopleSearchResult.
        this.searchDisposable = (Disposable) Single.zip(this.api.getPeopleMention(concat).subscribeOn(Schedulers.newThread()), this.siteMentionRequest.subscribeOn(Schedulers.newThread()), new app.net.AppPreferences(this, str, 26)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SearchResultObserver(this, 0));
        return peopleSearchResult;
    }

    public final MutableLiveData searchHashTopics(String str) {
        java.util.HashMap<String, Object> concatThree = new java.util.HashMap<>();
        concatThree.put("term", str);
        // Hashtags ask for up to 999 results in one call, against 10 for people and sites.
        concatThree.put("size", 999);
        // Disposing the old hashtag subscription first keeps a slow earlier reply from overwriting
        // a newer one.
        disposeSafely(this.hashTopicDisposable);
        this.hashTopicDisposable = (Disposable) this.api.getHashTopicMention(concatThree).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SearchResultObserver(this, 1));
        return hashTopicResult;
    }

    public final MutableLiveData loadRecentMentions() {
        boolean z = true;
        AppPreferences.getInstance().getClass();
        SharedPreferences sharedPreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
        // The flag defaults to true, so the first call treats the cache as stale. Reading it sets
        // it to false, so a later call skips the clear until something sets the flag again.
        if (sharedPreferences.getBoolean("isMentionedDataStale", true)) {
            ViewUtils.putBooleanPref(sharedPreferences, "isMentionedDataStale", false);
        } else {
            z = false;
        }
        if (z) {
            // execute queues tasks on AsyncTask's serial executor, so this clear finishes before
            // the mode 3 load below reads the table.
            new RecentCacheTask(this, 0, 0).execute(new Void[0]);
        }
        new RecentCacheTask(this, 3, 0).execute(new Void[0]);
        return recentMentionsResult;
    }

    /**
     * The auto-complete search of the search screen: each query (searchQuery, the shared
     * requestCache holding the query params) turns into results (searchResults) through the
     * global search source, the repository the factory names for "searchAutoComplete".
     */
    public final app.share.BaseShareHandler repository = app.data.search.GlobalSearchDataSource.getInstance();
    public final MutableLiveData searchQuery = new MutableLiveData();
    public androidx.lifecycle.LiveData searchResults;
    public final app.network6.RequestCache requestCache = new app.network6.RequestCache();
}
