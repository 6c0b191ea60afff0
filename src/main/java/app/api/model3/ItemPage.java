/*
 * Gson model of one page of Campaign items and the token for the next page, read from the
 * listOfItems and nextPageToken keys.
 */
package app.api.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemPage {

	/**
	 * An absent key leaves this at 0, since an int cannot be null.
	 */
	@SerializedName("nextPageToken")
	@Expose
	private int nextPageToken;
	@SerializedName("listOfItems")
	@Expose
	private List<Campaign> listOfItems = null;

	public List<Campaign> getListOfItems() {
		return listOfItems;
	}

	public int getNextPageToken() {
		return nextPageToken;
	}

	public void setListOfItems(List<Campaign> listOfItems) {
		this.listOfItems = listOfItems;
	}

	public void setNextPageToken(int nextPageToken) {
		this.nextPageToken = nextPageToken;
	}

}
