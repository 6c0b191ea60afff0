/*
 * Holds one batch of people changes that Gson reads from or writes to JSON: a request timestamp
 * string, a count, and separate lists of People rows to update and to delete. Every field is
 * exposed under its own name. Keys missing from the JSON keep the initializer values, so either
 * list can be null and the count can be 0.
 */
package app.elrenor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.database.core.tables.People;

import java.util.List;

public final class PeopleUpdateResult {

    @SerializedName("requestTimeStamp")
    @Expose
    private String requestTimeStamp = null;

    /**
     * The count is stored exactly as given and is not checked against the size of either list.
     */
    @SerializedName("updateRecordCount")
    @Expose
    private int updateRecordCount = 0;

    @SerializedName("updateList")
    @Expose
    private List<People> updateList = null;

    @SerializedName("deleteList")
    @Expose
    private List<People> deleteList = null;


    public List<People> getDeleteList() {
        return deleteList;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public List<People> getUpdateList() {
        return updateList;
    }

    public int getUpdateRecordCount() {
        return updateRecordCount;
    }

    public void setDeleteList(List<People> deleteList) {
        this.deleteList = deleteList;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public void setUpdateList(List<People> updateList) {
        this.updateList = updateList;
    }

    public void setUpdateRecordCount(int updateRecordCount) {
        this.updateRecordCount = updateRecordCount;
    }
}
