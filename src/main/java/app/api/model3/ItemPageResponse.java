/*
 * Gson model of a paged reply envelope: status and timestamp strings around an ItemPage result,
 * with no message field, unlike ApiResponse.
 */
package app.api.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ItemPageResponse {

	@SerializedName("responseTimeStamp")
	@Expose
	private String responseTimeStamp;
	@SerializedName("status")
	@Expose
	private String status;
	/**
	 * Left null when the reply has no result key.
	 */
	@SerializedName("result")
	@Expose
	private ItemPage result;

	public String getResponseTimeStamp() {
		return responseTimeStamp;
	}

	public ItemPage getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public void setResponseTimeStamp(String responseTimeStamp) {
		this.responseTimeStamp = responseTimeStamp;
	}

	public void setResult(ItemPage result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
