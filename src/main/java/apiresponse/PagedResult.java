/*
 * Gson model for one page of items: the listOfItems array, an int nextPageToken and the
 * totalRecords count.
 */
package apiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PagedResult{

	@SerializedName("listOfItems")
	@Expose
	private List<ListofItems> listOfItems = null;

	@SerializedName("nextPageToken")
	@Expose
	private int nextPageToken;

	@SerializedName("totalRecords")
	@Expose
	private int totalrecords;

	public List<ListofItems> getListOfItems(){
		return listOfItems;
	}

	public int getNextPageToken(){
		return nextPageToken;
	}

	public int getTotalrecords(){
		return totalrecords;
	}

	public void setListOfItems(List<ListofItems> listOfItems){
		this.listOfItems = listOfItems;
	}

	public void setNextPageToken(int nextPageToken){
		this.nextPageToken = nextPageToken;
	}

	public void setTotalrecords(int totalrecords){
		this.totalrecords = totalrecords;
	}
}
