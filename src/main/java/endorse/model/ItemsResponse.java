/*
 * Gson envelope for a paged endorsement response, adding a status, a result page, a message and a
 * response timestamp to the fields inherited from ErrorResponse. All four are object types, so a
 * key missing from the JSON reads back as null rather than zero.
 */
package endorse.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.oblalin.aurora.zeus.model.ErrorResponse;

import org.jetbrains.annotations.Nullable;

public final class ItemsResponse extends ErrorResponse {
    @Nullable
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Holds the page itself; the item list and paging counters live in ItemsResult.
     */
    @Nullable
    @SerializedName("result")
    @Expose
    private ItemsResult result;

    @Nullable
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * A boxed Long, so an absent timestamp stays distinct from zero.
     */
    @Nullable
    @SerializedName("responseTimeStamp")
    @Expose
    private Long responseTimeStamp;

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    public final ItemsResult getResult() {
        return this.result;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final Long getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public final void setStatus(@Nullable Integer num) {
        this.status = num;
    }

    public final void setResult(@Nullable ItemsResult itemsResult) {
        this.result = itemsResult;
    }

    public final void setMessage(@Nullable String str) {
        this.message = str;
    }

    public final void setResponseTimeStamp(@Nullable Long l) {
        this.responseTimeStamp = l;
    }

    public ItemsResponse() {
    }
}
