package com.oblalin.aurora.commons.database.zeus.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

import app.image2.ViewUtils;

/**
 * Room table for a recent search. Its setters turn null into "" so those columns never hold null,
 * but direct field writes skip that.
 */
@Entity
public class Recent_search {
    public String query;
    public String type;
    public String owner;
    public String subtitle;
    public String label;
    public boolean isPinned;
    public String lastOpened;
    public String url;
    public String imageUrl;
    public String description;
    public Date createdDate;
    public String title;
    public String peopleId;
    public String siteId;
    public String contentId;
    public String access;
    public String startsAt;
    public boolean isSearchResult;
    // The stored columns of the recent-search table (name is its key), as the insert adapter binds
    // them and rows are read back by column name.
    @PrimaryKey
    @NonNull
    public String name;
    public String name_type;
    public Date date;
    public boolean isRecent_orlocal;
    public String img;

    public final String getImg() {
        return img;
    }

    // The search results task fills suggestions through these setters; the suggestion rows read them
    // as query (text), subtitle (kind), description (person's id) and imageUrl (site's id).
    public final void setTitle(String title) {
        this.title = (title != null) ? title : "";
        this.query = this.title;
    }

    public final void setType(String type) {
        this.type = (type != null) ? type : "";
        this.subtitle = this.type;
    }

    public final void setPeopleId(String peopleId) {
        this.peopleId = (peopleId != null) ? peopleId : "";
        this.description = this.peopleId;
    }

    public final void setSiteId(String siteId) {
        this.siteId = (siteId != null) ? siteId : "";
        this.imageUrl = this.siteId;
    }

    public final void setQuery(String query) {
        this.query = (query != null) ? query : "";
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = (subtitle != null) ? subtitle : "";
    }

    /**
     * Empty or null url gives the fixed fallback, so callers always get a non-empty link.
     */
    public final String getUrl() {
        if (ViewUtils.isNotEmptyNorNull(url)) {
            return this.url;
        } else {
            return "https://company.example";
        }
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = (imageUrl != null) ? imageUrl : "";
    }

    public final void setDescription(String description) {
        this.description = (description != null) ? description : "";
    }
}
