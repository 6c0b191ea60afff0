package app.sync2;

import app.site.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.DatabaseUtility;

/**
 * Answer to a campaign expiry (delete, or setActive false for journey campaigns). The expiry was
 * already published to subscribers before the request, so the answer is only logged: an error
 * status or a failed call is reported with the campaign id and kind of expiry.
 */
public final class CampaignExpireCallback implements Callback {

    public final int mode;
    public final SyncManager syncManager;
    public final String campaignId;
    public final boolean isFromJourney;

    public CampaignExpireCallback(int mode, SyncManager syncManager, String campaignId, boolean isFromJourney) {
        this.mode = mode;
        this.syncManager = syncManager;
        this.campaignId = campaignId;
        this.isFromJourney = isFromJourney;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String action = isFromJourney ? "setActive" : "delete";
        if (response != null && response.isSuccessful() && response.errorBody() == null) {
            Object body = response.body();
            if (body instanceof ApiResponse && "error".equalsIgnoreCase(((ApiResponse) body).getStatus())) {
                DatabaseUtility.logInfo("CampaignExpire", "campaign " + campaignId + " " + action + " answered error");
            }
        } else {
            DatabaseUtility.logInfo("CampaignExpire", "campaign " + campaignId + " " + action + " failed, code "
                    + (response != null ? response.code() : -1));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        DatabaseUtility.logException(t);
    }
}
