/*
 * Maps the url and accessToken keys of the data object in a service token reply onto nullable
 * fields, and either field stays null when its key is absent. The key here is camel-case
 * accessToken, while TokenResult reads snake-case access_token, so the two classes don't parse the
 * same JSON.
 */
package app.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Data model class to store Service token API response . This is the nested response class.
 */
public final class TokenData {

    @Expose
    @SerializedName("url")
    @Nullable
    private String url;
    @Expose
    @SerializedName("accessToken")
    @Nullable
    private String accessToken;

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }
}
