/*
 * Top-level moderation reply decoded by Gson. "status" stays a raw string, and "result" holds the
 * ModerationPage with the history items and the token.
 */
package moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ModerationResponse {
    @Expose
    @SerializedName("result")
    @Nullable
    private ModerationPage result;
    @Expose
    @SerializedName("status")
    @Nullable
    private String status;

    /**
     * Null when the reply has no "result" object, so callers must check it before reading the
     * page.
     */
    @Nullable
    public final ModerationPage getResult() {
        return this.result;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setResult(@Nullable ModerationPage moderationPage) {
        this.result = moderationPage;
    }

    public final void setStatus(@Nullable String str) {
        this.status = str;
    }
}
