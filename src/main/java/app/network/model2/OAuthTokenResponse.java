/*
 * Gson model of an OAuth token reply: tokens, type, issue time, instance address, id and signature
 * on success, or an error and its description on failure. No SerializedName is used, so each
 * snake_case field name is its JSON key.
 */
package app.network.model2;

import com.google.gson.annotations.Expose;

 public final class OAuthTokenResponse {

    @Expose
    private String access_token;
    @Expose
    private String error;
    @Expose
    private String error_description;
    @Expose
    private String id;
    @Expose
    private String instance_url;
    @Expose
    private String issued_at;
    @Expose
    private String refresh_token;
    @Expose
    private String signature;
    @Expose
    private String token_type;

    public String getAccessToken() {
        return access_token;
    }

    public String getError() {
        return error;
    }
    public String getError_description() {
        return error_description;
    }

    public String getId() {
        return id;
    }

    public String getInstanceUrl() {
        return instance_url;
    }

    public String getIssuedAt() {
        return issued_at;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getSignature() {
        return signature;
    }

    public String getTokenType() {
        return token_type;
    }

    /**
     * Only the two error fields have setters; the token fields are filled only through parsing.
     */
    public void setError(String error) {
        this.error = error;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
