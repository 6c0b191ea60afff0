/*
 * Gson model of a reply envelope whose result is a single Campaign, next to its status, message
 * and timestamp strings. Each field is bound to the JSON key named in its SerializedName, and a
 * key missing from the JSON leaves its field null.
 */
package app.api.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse {

	@SerializedName("responseTimeStamp")
	@Expose
	private String responseTimeStamp;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("result")
	@Expose
	private Campaign result;

	public String getMessage() {
		return message;
	}

	public String getResponseTimeStamp() {
		return responseTimeStamp;
	}

	public Campaign getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResponseTimeStamp(String responseTimeStamp) {
		this.responseTimeStamp = responseTimeStamp;
	}

	public void setResult(Campaign result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
