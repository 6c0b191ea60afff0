package app.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Data model class to store token API response . This is a top-level response class.
 */
public final class TokenResponse {

    /**
     * Status text from the token endpoint; all fields stay null when the keys are absent.
     */
    @Expose
    @SerializedName("status")
    @Nullable
    private String status;
    /**
     * The nested TokenResult holds the access_token and url fields.
     */
    @Expose
    @SerializedName("result")
    @Nullable
    private TokenResult result;

    /**
     * The token at the top level of an OAuth token reply (the LinkedIn connect flow), with its
     * lifetime in seconds; null for replies that nest it under result.
     */
    @Expose
    @SerializedName("access_token")
    @Nullable
    private String accessToken;
    @Expose
    @SerializedName("expires_in")
    @Nullable
    private Long expiresIn;

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Nullable
    public final Long getExpiresIn() {
        return this.expiresIn;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final TokenResult getResult() {
        return this.result;
    }

    public final void setResult(@Nullable TokenResult result) {
        this.result = result;
    }

}
