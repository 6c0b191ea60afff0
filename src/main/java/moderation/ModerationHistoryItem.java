/*
 * Records one moderation history entry decoded by Gson. It holds an action, a creation time, an
 * entry id and a reason as strings, plus a nested ModerationUser read from "user". Every field and
 * accessor is marked Nullable, so callers must expect null for any key the JSON omits.
 */
package moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ModerationHistoryItem {
    /**
     * The action stays a raw string; no set of values is defined or checked here.
     */
    @Expose
    @SerializedName("action")
    @Nullable
    private String action;
    /**
     * Kept as the JSON string; parsing the time is left to callers.
     */
    @Expose
    @SerializedName("createdAt")
    @Nullable
    private String createdAt;
    @Expose
    @SerializedName("moderationHistoryId")
    @Nullable
    private String moderationHistoryId;
    @Expose
    @SerializedName("reason")
    @Nullable
    private String reason;
    @Expose
    @SerializedName("user")
    @Nullable
    private ModerationUser user;

    @Nullable
    public final String getAction() {
        return this.action;
    }

    @Nullable
    public final String getCreatedAt() {
        return this.createdAt;
    }

    @Nullable
    public final String getModerationHistoryId() {
        return this.moderationHistoryId;
    }

    @Nullable
    public final String getReason() {
        return this.reason;
    }

    /**
     * Null when the entry has no "user" object.
     */
    @Nullable
    public final ModerationUser getUser() {
        return this.user;
    }

    public final void setAction(@Nullable String str) {
        this.action = str;
    }

    public final void setCreatedAt(@Nullable String str) {
        this.createdAt = str;
    }

    public final void setModerationHistoryId(@Nullable String str) {
        this.moderationHistoryId = str;
    }

    public final void setReason(@Nullable String str) {
        this.reason = str;
    }

    public final void setUser(@Nullable ModerationUser moderationUser) {
        this.user = moderationUser;
    }
}
