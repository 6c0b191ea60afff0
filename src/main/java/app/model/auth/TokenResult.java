/*
 * Maps the access_token and url keys of the result object in a token reply onto nullable fields,
 * and either field stays null when its key is absent. The token key is snake-case here, unlike the
 * camel-case accessToken in TokenData, so the two classes are not interchangeable.
 */
package app.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Data model class to store token API response . This is the nested response class.
 */
public final class TokenResult {

    @Expose
    @SerializedName("access_token")
    @Nullable
    private String accessToken;
    @Expose
    @SerializedName("url")
    @Nullable
    private String url;

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final void setAccessToken(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
