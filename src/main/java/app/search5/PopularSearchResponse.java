/*
 * Gson model for the popular-search response: a status, message, timestamp and a list of
 * PopularSearchResult rows. The message and status setters turn null into an empty string. Gson
 * writes fields directly, though, so values parsed from JSON can still be null.
 */
package app.search5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.database.core.tables.PopularSearchResult;

import java.util.List;

public final class PopularSearchResponse {

    /**
     * For example, setMessage(null) stores "" while setMessage("ok") stores "ok".
     */
    public void setMessage(String message) {
        String empty = message;
        if (message == null) {
            empty = "";
        }
        this.message = empty;
    }

    public void setStatus(String status) {
        String empty = status;
        if (status == null) {
            empty = "";
        }
        this.status = empty;
    }

    public String getMessage() { return this.message;
    }

    public String getResponseTimeStamp() { return this.responseTimeStamp;
    }

    /**
     * Starts null and stays null when the JSON lacks result.
     */
    @SerializedName("result")
    @Expose
    private List<PopularSearchResult> result = null;

    public List<PopularSearchResult> getResult() { return this.result;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() { return this.status;
    }

    /**
     * Unlike the message and status setters, this one stores null as given.
     */
    public void setResponseTimeStamp(String responseTimeStamp) { this.responseTimeStamp = responseTimeStamp;
    }

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    public void setResult(List<PopularSearchResult> result) { this.result = result;
    }
}
