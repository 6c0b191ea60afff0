/*
 * Gson model of the reply to a campaign share request, holding status text, a timestamp, a nested
 * share result and a success flag. Only the message and status setters turn null into an empty
 * string, and result and success have no setters, so they are filled only by deserialisation.
 */
package share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CampaignShareResponse {

	/**
	 * @param mevsage the message to set
	 */
	public void setMessage(final String mevsage) {
		// Null becomes "", so getMessage stays non-null after any call here.
		this.message = mevsage == null ? "" : mevsage;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(final String status) {
		this.status = status == null ? "" : status;
	}

	@SerializedName("i18nmessage")
	@Expose
	private String i18nmessage;

	@SerializedName("message")
	@Expose
	private String message;

	@SerializedName("responseTimeStamp")
	@Expose
	private String responseTimeStamp;

	@SerializedName("result")
	@Expose
	private ShareApiResponse result;

	@SerializedName("status")
	@Expose
	private String status;

    public String getI18nmessage() {
        return this.i18nmessage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    public ShareApiResponse getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setI18nmessage(final String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setResponseTimeStamp(final String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

	/**
	 * Bound to the JSON key "success"; a missing key leaves the default false, which isSuccess
	 * then returns.
	 */
	@SerializedName("success")
	@Expose
	private boolean isSuccess;

}
