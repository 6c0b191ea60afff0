package app.group3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 그룹 리소스에서 사용하는 응답 데이터 중 "result" 항목 내 "GroupItemList" 데이터 구조를 담은 클래스
 */
public final class GroupItemList {

    /**
     * Null until the "listOfItems" key is present, so a response without it yields null rather
     * than an empty list; callers must handle both null and empty.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<GroupItem> listOfItems = null;

    /**
     * Returns the same list instance Gson built, so changes through it alter this object.
     */
    public List<GroupItem> getListOfItems() {
        return listOfItems;
    }

    public void setListOfItems(List<GroupItem> listOfItems) {
        this.listOfItems = listOfItems;
    }
}
