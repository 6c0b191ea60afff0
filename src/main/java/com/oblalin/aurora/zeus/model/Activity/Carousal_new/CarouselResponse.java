/*
 * Top-level carousel reply as Gson reads it: a CarouselData result and a status string, on top of
 * whatever ErrorResponse supplies. Callers use getResult for the content and getStatus for the
 * outcome.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

public final class CarouselResponse extends ErrorResponse {

    @SerializedName("result")
    @Expose
    private CarouselData result;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null becomes an empty string, so getStatus never returns null after this setter has run.
     */
    public void setStatus(final String status) {
        this.status = status != null ? status : "";
    }

    public CarouselData getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(final CarouselData result) {
        this.result = result;
    }
}
