/*
 * Gson model for one page of the home feed. It holds item lists for the all, featured, following
 * and latest sections plus category items, each with its own next-page token. SerializedName gives
 * each JSON key, and Expose marks the field for Gson builders that require it. List fields start
 * as null, so a section absent from the JSON stays null rather than becoming empty.
 */
package app.home3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.commons.model.home.Latest;
import com.oblalin.aurora.commons.model.site.Category;

import java.util.List;

public final class HomeFeedPage {

    @SerializedName("all")
    @Expose
    private List<Latest> all = null;

    /**
     * The JSON key is listOfItems, not category. Renaming the field keeps the mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("listOfItems")
    @Expose
    private List<Category> category = null;

    @SerializedName("featured")
    @Expose
    private List<Latest> featured = null;

    @SerializedName("following")
    @Expose
    private List<Latest> following = null;

    @SerializedName("latest")
    @Expose
    private List<Latest> latest = null;

    /**
     * This token is a String, while the per-section tokens below are ints. An absent int token
     * reads as 0, not null.
     */
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;

    @SerializedName("nextPageTokenAll")
    @Expose
    private int nextPageTokenAll;

    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a number becomes a Double, a
     * string a String, and an object a map.
     */
    @SerializedName("nextPageTokenCategoryItems")
    @Expose
    private Object nextPageTokenCategoryItems;

    @SerializedName("nextPageTokenFeatured")
    @Expose
    private int nextPageTokenFeatured;

    @SerializedName("nextPageTokenFollowing")
    @Expose
    private int nextPageTokenFollowing;

    @SerializedName("nextPageTokenLatest")
    @Expose
    private int nextPageTokenLatest;

    /**
     * Getters hand back the stored list itself, so callers share and can change the same list.
     */
    public List<Latest> getAll() { return this.all;
    }

    public List<Category> getCategory() { return this.category;
    }

    public List<Latest> getFeatured() { return this.featured;
    }

    public List<Latest> getFollowing() { return this.following;
    }

    public List<Latest> getLatest() { return this.latest;
    }

    public String getNextPageToken() { return this.nextPageToken;
    }

    public int getNextPageTokenAll() { return this.nextPageTokenAll;
    }

    public Object getNextPageTokenCategoryItems() { return this.nextPageTokenCategoryItems;
    }

    public int getNextPageTokenFeatured() { return this.nextPageTokenFeatured;
    }

    public int getNextPageTokenFollowing() { return this.nextPageTokenFollowing;
    }

    public int getNextPageTokenLatest() { return this.nextPageTokenLatest;
    }

    /**
     * Setters store the given reference without copying and accept null.
     */
    public void setAll(List<Latest> all) { this.all = all;
    }

    public void setCategory(List<Category> category) { this.category = category;
    }

    public void setFeatured(List<Latest> featured) { this.featured = featured;
    }

    public void setFollowing(List<Latest> following) { this.following = following;
    }

    public void setLatest(List<Latest> latest) { this.latest = latest;
    }

    public void setNextPageToken(String nextPageToken) { this.nextPageToken = nextPageToken;
    }

    public void setNextPageTokenAll(int nextPageTokenAll) { this.nextPageTokenAll = nextPageTokenAll;
    }

    public void setNextPageTokenCategoryItems(Object nextPageTokenCategoryItems) { this.nextPageTokenCategoryItems = nextPageTokenCategoryItems;
    }

    public void setNextPageTokenFeatured(int nextPageTokenFeatured) { this.nextPageTokenFeatured = nextPageTokenFeatured;
    }

    public void setNextPageTokenFollowing(int nextPageTokenFollowing) { this.nextPageTokenFollowing = nextPageTokenFollowing;
    }

    public void setNextPageTokenLatest(int nextPageTokenLatest) { this.nextPageTokenLatest = nextPageTokenLatest;
    }
}
