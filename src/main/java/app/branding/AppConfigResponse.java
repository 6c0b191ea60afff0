/*
 * Gson model of a configuration response: a message, a timestamp, an integer status and the
 * AppSettings payload in result. Gson fills each field from its serialized name, and any key
 * missing from the JSON leaves its field null, so callers must null-check the boxed getters.
 */
package app.branding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppConfigResponse {

  @SerializedName("message")
  @Expose
  private String message;
  @SerializedName("responseTimeStamp")
  @Expose
  private Long responseTimeStamp;
  @SerializedName("result")
  @Expose
  private AppSettings result;
  @SerializedName("status")
  @Expose
  private Integer status;

  public String getMessage() {
    return message;
  }

  public Long getResponseTimeStamp() {
    return responseTimeStamp;
  }

  public AppSettings getResult() {
    return result;
  }

  public Integer getStatus() {
    return status;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setResponseTimeStamp(Long responseTimeStamp) {
    this.responseTimeStamp = responseTimeStamp;
  }

  public void setResult(AppSettings result) {
    this.result = result;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

}
