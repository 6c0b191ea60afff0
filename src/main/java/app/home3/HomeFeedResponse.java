/*
 * Gson envelope for the home feed call, carrying status, message, localized message and timestamp
 * alongside a HomeFeedPage result.
 */
package app.home3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiResult;

public final class HomeFeedResponse extends ApiResult {

    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;

    /**
     * Null when the JSON has no result key, so callers check before reading the page.
     */
    @SerializedName("result")
    @Expose
    private HomeFeedPage result;

    public String getI18nmessage() { return this.i18nmessage;
    }

    /**
     * Reads this class's own private message field, which Gson fills from the JSON key message.
     */
    public String getMessage() { return this.message;
    }

    public String getResponseTimeStamp() { return this.responseTimeStamp;
    }

    public HomeFeedPage getResult() { return this.result;
    }

    public String getStatus() { return this.status;
    }

    public void setI18nmessage(String i18nmessage) { this.i18nmessage = i18nmessage;
    }

    public void setMessage(String message) { this.message = message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) { this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(HomeFeedPage result) { this.result = result;
    }

    public void setStatus(String status) { this.status = status;
    }

    /**
     * Declared after the accessors. Gson maps fields by annotation, so their position in the class
     * does not matter.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("status")
    @Expose
    private String status;
}
