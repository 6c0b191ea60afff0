package androidx.core.text;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.DatabaseUtility;

/**
 * Result of sending the push token to the server ({@code kind} 0). As with the other variant's
 * upload, the outcome changes nothing on the device: a refused or failed upload is only logged.
 * {@code refreshFeed} tells whether the upload was made while the feed was being refreshed.
 */
@SuppressWarnings("rawtypes")
public class a_2 implements Callback {
    private final int kind;
    private final Object owner;
    private final boolean refreshFeed;

    public a_2(int kind, Object owner, boolean refreshFeed) {
        this.kind = kind;
        this.owner = owner;
        this.refreshFeed = refreshFeed;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind != 0) {
            throw new IllegalArgumentException("No callback of kind " + kind + " for " + owner);
        }
        if (!response.isSuccessful()) {
            DatabaseUtility.logException(new IllegalStateException("Push token upload refused with HTTP "
                    + response.code() + (refreshFeed ? " during a feed refresh" : "")));
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        error.printStackTrace();
        DatabaseUtility.logException(error);
    }
}
