/*
 * Gson model for a service token reply. "service" names the service, and "data" holds a nested
 * TokenData with a URL and an access token. Both fields are nullable and stay null when the JSON
 * lacks the key.
 */
package app.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ServiceTokenResponse {

    @Expose
    @SerializedName("data")
    @Nullable
    private TokenData data;
    @Expose
    @SerializedName("service")
    @Nullable
    private String service;

    @Nullable
    public final TokenData getData() {
        return this.data;
    }

    public final void setData(@Nullable TokenData data) {
        this.data = data;
    }

    @Nullable
    public final String getService() {
        return this.service;
    }

    public final void setService(@Nullable String service) {
        this.service = service;
    }
}
