/*
 * Maps one endorsement entry of an API reply with Gson: a count, an endorsed flag, and two
 * ApiResponseHandler values, expertise and topic. getTopic chooses between those two from values
 * stored in app-wide shared preferences, so its result can change between calls while the object
 * itself stays the same.
 */
package app.api.model5;

import android.content.Context;

import base.AppContext;
import app.util.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SkillEndorsement {
    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("expertise")
    @Expose
    private ApiResponseHandler expertise;

    @SerializedName("isEndorsed")
    @Expose
    private Boolean isEndorsed;

    @SerializedName("topic")
    @Expose
    private ApiResponseHandler topic;

    /**
     * Reads two keys from the "NextPageTokenPopular" preferences file and returns expertise if
     * either holds text that AppUtils.isValidText accepts, else topic. For example, with
     * "expertiseControlledByManager" set and "expertiseCreateControlledByManager" unset, the call
     * yields expertise. AppContext.context must be set before this runs.
     */
    public ApiResponseHandler getTopic() {
        String stringValue = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("expertiseControlledByManager", null);
        String stringValue2 = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("expertiseCreateControlledByManager", null);

        if (AppUtils.isValidText(stringValue) || AppUtils.isValidText(stringValue2)) return expertise;

        return topic;
    }

    public Integer getCount() {
        return this.count;
    }

    public ApiResponseHandler getExpertise() {
        return this.expertise;
    }

    public Boolean getIsEndorsed() {
        return this.isEndorsed;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setExpertise(ApiResponseHandler expertise) {
        this.expertise = expertise;
    }

    public void setIsEndorsed(Boolean isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public void setTopic(ApiResponseHandler topic) {
        this.topic = topic;
    }
}
