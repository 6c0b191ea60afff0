/*
 * Gson-mapped settings for a sentiment prompt; every field is nullable and defaults to null, so
 * keys missing from the JSON stay null rather than taking a default value.
 */
package app.sentiment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as raw strings and are never parsed here, and the vote count is kept exactly as
 * received.
 */
data class SentimentConfiguration2(
    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null,

    @SerializedName("customQuestion")
    @Expose
    var customQuestion: String? = null,

    @SerializedName("enabledAt")
    @Expose
    var enabledAt: String? = null,

    @SerializedName("disabledAt")
    @Expose
    var disabledAt: String? = null,

    @SerializedName("editedAt")
    @Expose
    var editedAt: String? = null,

    @SerializedName("votesSinceEnabled")
    @Expose
    var votesSinceEnabled: Int? = null
) {

    /**
     * Overrides the data-class output with a fixed label, while listing the same six fields.
     */
    override fun toString(): String {
        return "SentimentConfiguration(enabled=$enabled, customQuestion=$customQuestion, enabledAt=$enabledAt, disabledAt=$disabledAt, editedAt=$editedAt, votesSinceEnabled=$votesSinceEnabled)"
    }
}
