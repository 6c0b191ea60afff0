package com.oblalin.aurora.commons.database.core.tables;

import androidx.room.Entity;

import com.oblalin.aurora.commons.model.search.ISearchBaseModel;

import java.util.Date;

import app.image2.ViewUtils;

/**
 * Recent search entry that can point at a person, a site or another item, depending on type.
 */
@Entity
public class Recent_search implements ISearchBaseModel {

    // The stored columns: the item's id (contentId), its image or link (img), when it was searched
    // (date), the row key, the name followed by the type (name_type), and the name shown (name).
    public String contentId;
    public String type;
    public String title;
    public String img;
    public String privacy;
    public String peopleId;
    public String siteId;
    public boolean isPinned;
    public Date date;
    public String name_type;
    public String name;
    public boolean isRecent_orlocal;
    public String startsAt;
    public String access;

    public final String getSearchKey() {
        return name_type;
    }

    public final void setSearchKey(String searchKey) {
        this.name_type = searchKey;
    }

    /**
     * Whether this row is an autocomplete suggestion: suggestion rows are built pinned, while rows
     * read back from the recent table never are (the flag is not stored).
     */
    public final boolean isAutoComplete() {
        return isPinned;
    }

    public final boolean isPrivateSite() {
        // Type must not be null or this throws; the setter only guards values set through it.
        // Privacy "Private" or "Unlisted" in any case counts as private.
        return type.equalsIgnoreCase("site") && ViewUtils.isNotEmptyNorNull(privacy)
                && (privacy.equalsIgnoreCase("Private") || privacy.equalsIgnoreCase("Unlisted"));
    }

    public final void setType(String type) {
        // Null becomes "", so the type checks below do not fail for values set here.
        this.type = type == null ? "" : type;
    }

    @Override
    public final String getIdOfItem() {

        // People entries give peopleId, sites give siteId, and all other types give itemId.
        if(type.equalsIgnoreCase("people")) {
            return peopleId;
        } else if (type.equalsIgnoreCase("site")) {
            return siteId;
        }
        return contentId;

    }

    @Override
    public final int getTypeOfModel() {
        // Model type code; People returns 5.
        return 4;
    }
}
