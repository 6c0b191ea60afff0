/*
 * Gson envelope pairing the reply's status string with a ModerationPage under "result".
 */
package app.moderation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ModerationResult2 {

    /**
     * Null when "result" is absent or JSON null, so check it before reading the items.
     */
    @Expose
    @SerializedName("result")
    @Nullable
    private ModerationPage result;

    @Expose
    @SerializedName("status")
    @Nullable
    private String status;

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
