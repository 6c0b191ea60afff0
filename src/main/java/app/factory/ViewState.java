package app.factory;

import app.base.ApiTask;
import app.sync2.ApiCallback2;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewState extends ApiTask {

    /**
     * Two static slots that start null and are shared app-wide. Assigning one replaces the
     * previous object for every caller.
     */
    public static ViewState leftInstance;
    public static ViewState rightInstance;

    /** The app-wide repository of the launchpad apps, kept in leftInstance once made. */
    public static ViewState getAppsRepository() {
        if (leftInstance == null) {
            synchronized (ViewState.class) {
                if (leftInstance == null) {
                    leftInstance = new ViewState();
                }
            }
        }
        return leftInstance;
    }

    /**
     * The launchpad's apps and links: emits the reply (a LaunchpadData) when its status is not
     * "error"; an error reply or a 5xx answer ends in an error (see ApiCallback2 kind 2).
     */
    public final Observable<Object> GetMedaTabHttpRequest() {
        return Observable.create(emitter -> apiService.getLaunchpadApps().enqueue(new ApiCallback2(2, this, emitter)));
    }

    /**
     * Marks or unmarks a content item as favourite ([params] carries the content id and the
     * favourite flag); emits the reply body, or the failure, once the request ends.
     */
    public final Observable<Object> updateFavourite(Map<String, Object> params) {
        return Observable.create(emitter -> apiService.favoriteContent(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && response.body() != null) {
                    emitter.onNext(response.body());
                    emitter.onComplete();
                } else if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable(String.valueOf(response.code())));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!emitter.isDisposed()) {
                    emitter.onError(t);
                }
            }
        }));
    }

    /**
     * One page of the user's favourite content: [requestJson] is the page request (term, filter,
     * nextPageToken, size) as JSON. Emits the reply read as a FavoriteListing, an error for a
     * failed status or a reply whose status is "error".
     */
    public final Observable<Object> getFavouriteContent(String requestJson) {
        return Observable.create(emitter -> apiService.getFavriouteData_Content(
                new com.google.gson.Gson().fromJson(requestJson, java.util.Map.class)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (emitter.isDisposed()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    app.favorites.FavoriteListing listing =
                            gson.fromJson(gson.toJson(response.body()), app.favorites.FavoriteListing.class);
                    if (listing != null && "error".equalsIgnoreCase(listing.getStatus())) {
                        emitter.onError(new Throwable(listing.getMessage() != null ? listing.getMessage() : "Genric"));
                    } else {
                        emitter.onNext(listing);
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new Throwable(String.valueOf(response.code())));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!emitter.isDisposed()) {
                    emitter.onError(t);
                }
            }
        }));
    }
}
