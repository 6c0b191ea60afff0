/*
 * Selection state for one album media item at a list position; the selected flag also has
 * bean-style accessors reading the field.
 */
package app.models;

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia;

public final class ContentDetailState {
    public int position;
    public AlbumMedia type;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
