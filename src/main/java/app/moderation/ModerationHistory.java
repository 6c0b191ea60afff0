/*
 * Gson model of one moderation history entry: the action, its creation time, its id, a reason and
 * a nested user. Every field is nullable and the accessors pass values through unchanged, so an
 * absent JSON key leaves null.
 */
package app.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ModerationHistory {

    @Expose
    @SerializedName("action")
    @Nullable
    private String action;

    /**
     * Kept as the raw string from the reply, with no parsing into a date.
     */
    @Expose
    @SerializedName("createdAt")
    @Nullable
    private String createdAt;

    /**
     * Read from the "moderationHistoryId" key.
     */
    @Expose
    @SerializedName("moderationHistoryId")
    @Nullable
    private String moderationHistoryId;

    @Expose
    @SerializedName("reason")
    @Nullable
    private String reason;

    /**
     * Parsed with UserInfo's own mappings; null when "user" is absent.
     */
    @Expose
    @SerializedName("user")
    @Nullable
    private UserInfo user;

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

    @Nullable
    public final UserInfo getUser() {
        return this.user;
    }

    /**
     * Setters store the value as given, null included, with no checks.
     */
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

    public final void setUser(@Nullable UserInfo userInfo) {
        this.user = userInfo;
    }
}
