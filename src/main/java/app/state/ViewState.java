package app.state;

import app.base.ApiTask;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewState extends ApiTask {

    /**
     * Static slot with no initializer, so it holds null until assigned elsewhere.
     */
    public static ViewState primary;

    public static ViewState secondary;

    /**
     * One page of the user's favourite people: [requestJson] is the page request (term, filter,
     * nextPageToken, size) sent as the request body. Emits the reply read as a FavoriteListing, an
     * error for a failed status or a reply whose status is "error".
     */
    public final Observable<Object> getFavouritePeopleTask(String requestJson) {
        return Observable.create(emitter -> apiService
                .getFavriouteData_People(com.google.gson.JsonParser.parseString(requestJson))
                .enqueue(new Callback<Object>() {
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

    /**
     * Marks or unmarks one person as a favourite: [params] carries the peopleId and the action and
     * is sent as the body of that person's favourite request. Emits the reply body once; a failed
     * call or an unsuccessful reply ends the stream with an error.
     */
    public final Observable<Object> favourPeople(Map<String, String> params) {
        return Observable.create(emitter -> apiService.favoritePeople(params.get("peopleId"), params)
                .enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (emitter.isDisposed()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    emitter.onNext(response.body());
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("Genric"));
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
