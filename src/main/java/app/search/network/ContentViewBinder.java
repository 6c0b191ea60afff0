package app.search.network;

import app.base.ApiTask;
import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared slot, null until assigned elsewhere.
 */
public final class ContentViewBinder extends ApiTask {

    public static ContentViewBinder instance = null;

    /**
     * One page of the user's favourite files: [requestJson] is the page request (nextPageToken,
     * size) sent as the "data" field. Emits the reply read as a FavoriteListing, an error for a
     * failed status or a reply whose status is "error".
     */
    public final Observable<Object> getFavouriteFiles(String requestJson) {
        return Observable.create(emitter -> apiService.getFiles_Favourite(requestJson).enqueue(new Callback<Object>() {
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
