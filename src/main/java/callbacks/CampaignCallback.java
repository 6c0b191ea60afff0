package callbacks;

import app.content.callbacks.SyncServerOperations;
import app.site.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.DatabaseUtility;

/**
 * Answer to a campaign expire or delete request. The refresh event was already published before
 * the request, so the answer is only logged: an error status or a failed call is reported with
 * the campaign id and which action it was.
 */
public final class CampaignCallback implements Callback {

    public final int mode;
    public final SyncServerOperations syncServerOperations;
    public final String campaignId;
    public final boolean expire;

    public CampaignCallback(int mode, SyncServerOperations syncServerOperations, String campaignId, boolean expire) {
        this.mode = mode;
        this.syncServerOperations = syncServerOperations;
        this.campaignId = campaignId;
        this.expire = expire;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String action = expire ? "expire" : "delete";
        if (response != null && response.isSuccessful() && response.errorBody() == null) {
            Object body = response.body();
            if (body instanceof ApiResponse && "error".equalsIgnoreCase(((ApiResponse) body).getStatus())) {
                DatabaseUtility.logInfo("CampaignAction", "campaign " + campaignId + " " + action + " answered error");
            }
        } else {
            DatabaseUtility.logInfo("CampaignAction", "campaign " + campaignId + " " + action + " failed, code "
                    + (response != null ? response.code() : -1));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        DatabaseUtility.logException(t);
    }
}
