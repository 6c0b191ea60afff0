/*
 * Holds the fields of an authorization reply: the token values, the instance address, the issue
 * time and id, plus an error code with its description. No field carries @SerializedName, so Gson
 * matches JSON keys to the snake_case field names as written. Every field has @Expose, so all are
 * read even when Gson requires it. Only the two error fields have setters.
 */
package com.oblalin.aurora.commons.model.auth;

import com.google.gson.annotations.Expose;

public class AuthorizationResponse {
    @Expose
    private String id;

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    @Expose
    private String error_description;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Expose
    private String error;

    public String getTokenType() {
        return token_type;
    }

    @Expose
    private String token_type;

    public String getSignature() {
        return signature;
    }

    @Expose
    private String signature;

    public String getRefreshToken() {
        return refresh_token;
    }

    @Expose
    private String refresh_token;

    public String getInstanceUrl() {
        return instance_url;
    }

    @Expose
    private String instance_url;

    public String getIssuedAt() {
        return issued_at;
    }

    @Expose
    private String issued_at;

    public String getId() {
        return id;
    }

    @Expose
    private String access_token;

    /**
     * Like every getter here, it returns null when the reply lacked that key.
     */
    public String getAccessToken() {
        return access_token;
    }
}
