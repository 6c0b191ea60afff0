/*
 * Gson-mapped record of one person from a people list, which also gives ScoreComparator its
 * display name as the text to match. getName falls back from the name key to the first and last
 * names, and getIsPrivate turns a missing flag into false. score and the private-site icon flag
 * are transient, so Gson skips them by default; they are set through their setters rather than
 * read from JSON.
 */
package api.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator;

import util.AppUtils;

public final class Person  implements ScoreComparator.FieldToMatch {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Filled from the profileImageUrlOriginal key, not from a key named img.
     */
    @SerializedName("profileImageUrlOriginal")
    @Expose
    private String img;

    @SerializedName("access")
    @Expose
    private String access;

    @SerializedName("isPrivate")
    @Expose
    private Boolean isPrivate;

    @SerializedName("peopleId")
    @Expose
    private String peopleId;


    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;


    private String listType="";
    private transient double score;

    public Boolean getIsPrivate() {
         // A reply that omits isPrivate or sends null for it is reported as not private.
         if(isPrivate==null){
              return false;
          }
          return isPrivate;

    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getName() {
        // When AppUtils.isValidString rejects name, the name is built from its parts: firstName
        // "Ana" and lastName "Ruiz" give "Ana Ruiz"; if both are null, Java string joining yields
        // "null null".
        if(AppUtils.isValidString(name)) {
            return name;
        }
        else
        {
            return firstName+" "+lastName;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    @Override
    public String getFieldToMatch() {
        // The matcher compares against exactly what getName returns, including the
        // first-and-last-name fallback.
        return getName();
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public String getListType() {
        return listType;
    }

    public void setListType(String listtype) {
        listType = listtype;
    }


    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private transient boolean isToShowPrivateSiteIcon=false;
    public boolean isToShowPrivateSiteIcon() {
        return isToShowPrivateSiteIcon;
    }
    public void setisToShowPrivateSiteIcon(boolean privateSite) {
        isToShowPrivateSiteIcon=privateSite;
    }
}
