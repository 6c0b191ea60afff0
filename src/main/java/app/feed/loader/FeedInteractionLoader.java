/*
 * Serves two lazily created singletons from one class: type 0 sends like and favorite requests for
 * feed posts, and type 1 runs a SharePoint global file search. Callers get a MutableLiveData at
 * once, and the enqueued Retrofit call fills it later through its callback. Each of the two types
 * answers only one of createRequest() and createResult(); the other method returns a LiveData that
 * nothing sets.
 */
package app.feed.loader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.coroutines.CoroutineLauncher;
import app.di.ComponentBuilder;
import app.di.Injector;
import app.network.callbacks.CallbackHandler;
import app.search.provider.DriveSearchProvider;
import app.share.BaseShareHandler;

import java.util.WeakHashMap;

import retrofit2.Call;

public final class FeedInteractionLoader extends BaseShareHandler {
    public static FeedInteractionLoader interactionInstance;
    public static FeedInteractionLoader sharePointSearchInstance;
    // 0: like/favorite interactions, 1: SharePoint global search
    public final int type;

    public FeedInteractionLoader(int type) {
        this.type = type;
        // Only the interaction loader gets its dependencies injected
        switch (type) {
            case 1:
                break;
            default:
                ComponentBuilder builder = Injector.builder();
                builder.networkModule = new retrofit2.a_2();
                builder.build().inject(this);
                break;
        }
    }

    public static FeedInteractionLoader getInteractionInstance() {
        // Double-checked locking: the null check is repeated inside the lock so that two threads
        // racing here create only one instance.
        if (interactionInstance == null) {
            synchronized (FeedInteractionLoader.class) {
                if (interactionInstance == null) {
                    interactionInstance = new FeedInteractionLoader(0);
                }
            }
        }
        return interactionInstance;
    }

    public static FeedInteractionLoader getSharePointSearchInstance() {
        if (sharePointSearchInstance == null) {
            // Locks on DriveSearchProvider.class, the same monitor that
            // FeedReplyLoader.getGlobalSearchInstance() uses, so these two getters serialize with
            // each other.
            synchronized (DriveSearchProvider.class) {
                if (sharePointSearchInstance == null) {
                    sharePointSearchInstance = new FeedInteractionLoader(1);
                }
            }
        }
        return sharePointSearchInstance;
    }

    @Override
    public final LiveData createRequest(String action, WeakHashMap parameters) {
        switch (type) {
            case 0:
                MutableLiveData resultObj0 = new MutableLiveData();
                // parameters must hold a String under request. That entry is removed before the
                // map goes to the API call, and for likereplyadapter the Integer adapterPosition
                // is removed too.
                String requestType = (String) parameters.get("request");
                int adapterPosition = 0;
                Call call;
                if (requestType.equals("like")) {
                    parameters.remove("request");
                    call = restApi.interactWithFeed(parameters);
                } else if (requestType.equals("likereplyadapter")) {
                    adapterPosition = (Integer) parameters.get("adapterPosition");
                    parameters.remove("adapterPosition");
                    parameters.remove("request");
                    call = restApi.interactWithFeed(parameters);
                } else {
                    parameters.remove("request");
                    // Any request value other than like or likereplyadapter is sent as a favorite
                    // request.
                    call = restApi.favoriteFeedPost(parameters);
                }
                // The callback receives the stripped map plus requestType and adapterPosition,
                // which is 0 unless the request is likereplyadapter, so it can put them back into
                // the result.
                call.enqueue(new InteractionCallback(requestType, parameters, adapterPosition, resultObj0));
                return resultObj0;

            default:
                return new MutableLiveData();
        }
    }


    @Override
    public final MutableLiveData createResult(QueryParams queryParams) {
        switch (type) {
            case 1:
                MutableLiveData resultObj1 = new MutableLiveData();
                restApi.getGlobalSearchResultsSharePointFiles(queryParams).enqueue(new CallbackHandler(this, resultObj1, 19));
                return resultObj1;
            default:
                return new MutableLiveData();
        }
    }
}
