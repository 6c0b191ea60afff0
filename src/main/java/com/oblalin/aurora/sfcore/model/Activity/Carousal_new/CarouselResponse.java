/*
 * Envelope for a carousel API reply that adds a status string and a CarouselResult to the fields
 * inherited from ApiError.
 */
package com.oblalin.aurora.sfcore.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

public final class CarouselResponse extends ApiError {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private CarouselResult result;

    public CarouselResult getResult() {
        return result;
    }

    public void setResult(CarouselResult result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Null is stored as an empty string, but Gson parsing sets the field directly and can
        // leave it null.
        if(status==null)
            status = "";
        this.status = status;
    }

}
