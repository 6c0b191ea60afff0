/*
 * Retrofit callback with two behaviours chosen by kind. Kind 0 handles a downloaded resource: on
 * success it stores the raw body text as mobile CSS, mobile JS or branding CSS according to
 * resourceType, and it ignores failures. Any other kind reports the outcome of a membership
 * request through SyncServerOperations.publishEvent, with true only when the reply is successful
 * and its status is not "error".
 */
package app.content.callbacks;

import app.prefs.ContentPreferences;
import app.sites.model.MembershipRequestResponse;
import util.AppUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResourceCallback implements Callback {
    public final SyncServerOperations loader;
    public final String resourceType;
    public final int kind;

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Kind 0 drops network failures silently; only the other kinds log the error and publish a
        // false event.
        if (kind == 0) return;

        throwable.printStackTrace();
        SyncServerOperations.publishEvent(loader, false, resourceType);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (kind != 0) {
            SyncServerOperations loader = this.loader;

            if ((response != null) && response.isSuccessful() && (response.errorBody() == null) && !((MembershipRequestResponse) response.body())
                    .getStatus().equalsIgnoreCase("error")) {
                // On success an event is published only when resourceType is valid text; otherwise
                // nothing is published at all.
                if (AppUtils.isValidString(resourceType))
                    SyncServerOperations.publishEvent(loader, true, resourceType);
            } else {
                SyncServerOperations.publishEvent(loader, false, resourceType);
            }

            return;
        }

        if (response.isSuccessful()) {
            String type = resourceType;
            try {
                // The type is compared, ignoring case, with exactly "css", "js" and
                // "branding.css", so "branding.css" does not also match "css" and an unknown type
                // stores nothing. At most one branch runs, so the body is read only once.
                boolean contentType = type.equalsIgnoreCase("css");

                Object body = response.body();

                if (contentType)
                    ContentPreferences.getInstance()
                        .saveMobileContentCSS(((ResponseBody) body).string());

                if (type.equalsIgnoreCase("js"))
                    ContentPreferences.getInstance()
                        .saveMobileContentJS(((ResponseBody) body).string());

                if (type.equalsIgnoreCase("branding.css"))
                    ContentPreferences.getInstance()
                        .saveBrandingCSS(((ResponseBody) body).string());
            } catch (Exception ex) {
                // A read or save failure is only logged, and kind 0 publishes no event in any
                // case.
                ex.printStackTrace();
            }
        }
    }

    public ResourceCallback(SyncServerOperations loader, String resourceType, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.resourceType = resourceType;
    }
}
