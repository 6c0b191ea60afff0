/*
 * Handles the reply to a favourite request and records the outcome in results[0], a one-element
 * array owned and read by the caller. Success means an HTTP success with no error body whose
 * parsed status equals "success", ignoring case. Kinds 0 and 1 parse the body as Favourite and,
 * for a reply that passes the HTTP checks but is not a success, publish a content event through
 * SyncServerOperations. Other kinds parse FavouriteResponse and publish through SyncManager. Each
 * event carries the negation of notify, plus key and type.
 */
package app.content.callbacks;

import json.JsonUtils;

import app.content7.ContentType;
import app.model.favourite.FavouriteResponse;
import app.sync2.SyncManager;

import favourite.Favourite;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared favourite-status callback: kinds 0 and 1 cast target to SyncServerOperations, other kinds
 * to SyncManager; type is the ContentType for every kind. The constructor caller must pair them
 * this way or the casts throw.
 */
public final class StatusCallback implements Callback {
    /**
     * Selects the branch in both callbacks; kinds 0 and 1 run identical code.
     */
    public final int kind;
    public final Object target;
    /**
     * Only index 0 is written, and every path through either callback sets it: true on a confirmed
     * success, false otherwise.
     */
    public final boolean[] results;
    /**
     * Passed inverted to every publish call, so notify true sends false.
     */
    public final boolean notify;
    public final String key;
    public final Enum type;

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Each failure logs the throwable, publishes an event with !notify and sets results[0] to
        // false; the kinds differ only in which target publishes.
        switch (kind) {
            case 0: {
                throwable.printStackTrace();
                SyncServerOperations syncServerOperations = (SyncServerOperations) target;

                syncServerOperations.publishContentEvent(!notify, key, (ContentType) type);
                results[0] = false;

                return;
            }

            case 1: {
                throwable.printStackTrace();
                SyncServerOperations syncServerOperations = (SyncServerOperations) target;

                syncServerOperations.publishContentEvent(!notify, key, (ContentType) type);
                results[0] = false;

                return;
            }

            default: {
                throwable.printStackTrace();
                SyncManager syncManager = (SyncManager) target;
                boolean active = SyncManager.isRefreshing;

                syncManager.publishFavouriteEvent(!notify, key, (ContentType) type);
                results[0] = false;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                // The body status is read here before the null check below; a null body or
                // status is not treated as an error.
                if (response != null && response.isSuccessful() && response.errorBody() == null
                        && !isError(JsonUtils.asReply(response.body(), Favourite.class))) {
                    // The body is converted a second time here; the conversion inside the
                    // condition served only the error check.
                    Favourite favourite = JsonUtils.asReply(response.body(), Favourite.class);

                    if (favourite != null) {
                        // Example: status "SUCCESS" gives true and no event. Status "pending", a
                        // null status or a body that converts to null publishes the event and
                        // gives false.
                        if ((favourite.getStatus() != null)
                                && favourite.getStatus().equalsIgnoreCase("success")) {
                            results[0] = true;
                            return;
                        }
                    }

                    SyncServerOperations syncServerOperations = (SyncServerOperations) target;

                    syncServerOperations.publishContentEvent(!notify, key, (ContentType) type);
                    results[0] = false;
                    return;
                }
                // When the HTTP checks fail or the status is "error", the result is false but no
                // event is published, unlike in onFailure.
                results[0] = false;
                return;
            }

            case 1: {
                if (response != null && response.isSuccessful() && response.errorBody() == null
                        && !isError(JsonUtils.asReply(response.body(), Favourite.class))) {
                    Favourite favourite = JsonUtils.asReply(response.body(), Favourite.class);

                    if (favourite != null) {
                        if ((favourite.getStatus() != null)
                                && favourite.getStatus().equalsIgnoreCase("success")) {
                            results[0] = true;
                            return;
                        }
                    }

                    SyncServerOperations syncServerOperations = (SyncServerOperations) target;

                    syncServerOperations.publishContentEvent(!notify, key, (ContentType) type);
                    results[0] = false;
                    return;
                }
                results[0] = false;
                return;
            }

            default: {
                // Same rules as kinds 0 and 1, except that the body converts to FavouriteResponse
                // and the event goes through the SyncManager instance.
                if (response != null && response.isSuccessful() && response.errorBody() == null
                        && !isError(JsonUtils.asReply(response.body(), FavouriteResponse.class))) {
                    FavouriteResponse favouriteResponseModel = JsonUtils.asReply(response.body(), FavouriteResponse.class);

                    if (favouriteResponseModel != null) {
                        if ((favouriteResponseModel.getStatus() != null)
                                && favouriteResponseModel.getStatus().equalsIgnoreCase("success")) {
                            results[0] = true;
                            return;
                        }
                    }

                    SyncManager syncManager = (SyncManager) target;
                    boolean active = SyncManager.isRefreshing;

                    syncManager.publishFavouriteEvent(!notify, key, (ContentType) type);
                    results[0] = false;
                    return;
                }
                results[0] = false;
            }
        }
    }

    /**
     * results must have at least one element, and target and type must match kind as the class
     * comment describes.
     */
    public StatusCallback(Object target, boolean[] results, boolean notify, String key, Enum type, int kind) {
        this.kind = kind;
        this.target = target;
        this.results = results;
        this.notify = notify;
        this.key = key;
        this.type = type;
    }

    /**
     * A null reply does not count as an error, so the success check that follows decides the
     * outcome.
     */
    private static boolean isError(Favourite reply) {
        return reply != null && "error".equalsIgnoreCase(reply.getStatus());
    }

    private static boolean isError(FavouriteResponse reply) {
        return reply != null && "error".equalsIgnoreCase(reply.getStatus());
    }
}
