/*
 * Carries the payload of the people response: the request time and the list of People rows. The
 * list is read from the JSON key "result" into listOfItems, so the JSON name and the Java name
 * differ.
 */
package com.oblalin.aurora.commons.model.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.database.core.tables.People;

import java.util.List;

public class Result {

    @SerializedName("requestTimeStamp")
    @Expose
    private String requestTimeStamp;
    @SerializedName("result")
    @Expose
    private List<People> listOfItems = null;

    public List<People> getListOfItems() {
        return listOfItems;
    }

    public String getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setListOfItems(List<People> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setRequestTimeStamp(String requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }
}
