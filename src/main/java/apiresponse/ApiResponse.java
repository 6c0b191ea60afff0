/*
 * Gson model of a paged API reply. It extends ErrorResponse with a timestamp, a plain message, an
 * i18n message, a status string and a PagedResult holding the items. When Gson is built with
 * excludeFieldsWithoutExposeAnnotation, only fields marked @Expose are read or written. The
 * getters and setters only read and write the fields.
 */
package apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.model.ErrorResponse;

public final class ApiResponse extends ErrorResponse {

	@SerializedName("responseTimeStamp")
	@Expose
	private String responseTimeStamp;

	@SerializedName("i18nmessage")
	@Expose
	private String i18nmessage;

	/**
	 * Stays null when the JSON has no result key, so callers check it before reading items or
	 * paging values.
	 */
	@SerializedName("result")
	@Expose
	private PagedResult result;

	@SerializedName("message")
	@Expose
	private String message;

	@SerializedName("status")
	@Expose
	private String status;

	public String getI18nmessage(){
		return i18nmessage;
	}

	public String getMessage(){
		return message;
	}

	public String getResponseTimeStamp(){
		return responseTimeStamp;
	}

	public PagedResult getResult(){
		return result;
	}

	public String getStatus(){
		return status;
	}

	public void setI18nmessage(String i18nmessage){
		this.i18nmessage = i18nmessage;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setResponseTimeStamp(String responseTimeStamp){
		this.responseTimeStamp = responseTimeStamp;
	}

	public void setResult(PagedResult result){
		this.result = result;
	}

	public void setStatus(String status){
		this.status = status;
	}
}
