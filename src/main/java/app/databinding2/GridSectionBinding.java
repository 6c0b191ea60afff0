/*
 * Binds a card section to ContentDetailViewModel. It shows a title whose visibility comes from the
 * album-visibility LiveData and a container that appears only when the media list is non-empty. It
 * also shows a subtitle view when media can be added, with its text and rounded outline drawn in
 * the brand colour. Four LiveData are observed under local ids 0 to 3 and set bits 0x1 to 0x8 on
 * change; 0x10 marks a new handler and 0x20 a full invalidation. executeBindings takes the bits
 * and updates only the views whose mask matches, and every mask includes 0x30.
 */
package app.databinding2;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;
import app.awareness.ContentDetailViewModel;
import styling.BorderStyles;
import units.DimensionConverter;

public final class GridSectionBinding extends CardFooterBinding {

    /**
     * mapBindings finds the grid by id and puts it at slot 4; this class stores no field for it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.gridView, 4);
    }

    public long dirtyFlags = -1L;

    public GridSectionBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 holds the root ConstraintLayout, 1 to 3 hold the views passed to
        // the parent, and 4 holds the id-mapped grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private GridSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes mTitle, slot 2 mContainer and slot 1 mSubtitle. The subtitle uses a
        // different CustomTextView_Semibold class from the title.
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[3], (LinearLayout) bindings[2],
                (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1]);
        this.mTitle.setTag(null);
        this.mContainer.setTag(null);
        this.mSubtitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentDetailViewModel viewModel = mHandler;
        int headerTextColor;
        int headerVisibility;
        int titleVisibility;
        int containerVisibility;
        // 0x3f covers all six bits, so a pass with no bits set skips every read and every setter.
        if ((dirtyFlags & 0x3fL) != 0L) {
            ArrayList items = null;

            if ((dirtyFlags & 0x31L) != 0L) {
                // read viewModel.headerTextColor
                // the link below the grid is drawn in the brand colour
                LiveData<Integer> headerTextColorData = (viewModel != null) ? viewModel.brandColor : null;
                updateRegistration(0, headerTextColorData);
                // A missing colour unboxes to 0, which is fully transparent. The subtitle text and
                // its outline stay invisible until brandColor holds a value.
                headerTextColor = safeUnbox(headerTextColorData != null ? headerTextColorData.getValue() : null);
            } else {
                headerTextColor = 0;
            }

            long headerVisibleFlags = dirtyFlags & 0x32L;
            if (headerVisibleFlags != 0L) {
                // read viewModel.headerVisible
                // the add-media link shows when the album takes submissions or the user is its author
                LiveData<Boolean> headerVisibleData = (viewModel != null) ? viewModel.canAddMedia : null;
                updateRegistration(1, headerVisibleData);
                // A null value unboxes to false, so the subtitle stays GONE until canAddMedia
                // holds true.
                boolean headerVisible = safeUnbox(safeUnbox(headerVisibleData != null ? headerVisibleData.getValue() : null));

                if (headerVisibleFlags != 0L) {
                    if (headerVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                headerVisibility = (headerVisible) ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                // read viewModel.titleVisibility
                // the section title shows with the album section
                LiveData<Integer> titleVisibilityData = (viewModel != null) ? viewModel.isAlbumVisibleLD : null;
                updateRegistration(2, titleVisibilityData);
                // A null value gives 0, which is View.VISIBLE, so the title shows until told
                // otherwise.
                titleVisibility = safeUnbox(titleVisibilityData != null ? titleVisibilityData.getValue() : null);
            } else {
                titleVisibility = 0;
            }

            long itemsFlags = dirtyFlags & 0x38L;
            if (itemsFlags != 0L) {
                // read viewModel.items
                // the album media shown in the grid
                LiveData<ArrayList<Object>> itemsData = (viewModel != null) ? viewModel.mediaListLD : null;
                updateRegistration(3, itemsData);
                if (itemsData != null) {
                    // read viewModel.items.getValue()
                    items = itemsData.getValue();
                }

                // Example: a list of 3 items gives 3 > 0, so the container is VISIBLE. A null
                // LiveData or a null list counts as size 0 and hides the container with GONE.
                boolean hasItems = ((items != null) ? items.size() : 0) > 0;
                if (itemsFlags != 0L) {
                    if (hasItems) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                containerVisibility = (hasItems) ? View.VISIBLE : View.GONE;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
            headerTextColor = 0;
            titleVisibility = 0;
            headerVisibility = 0;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            this.mTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.mContainer.setVisibility(containerVisibility);
        }
        // The same colour drives both the text and the outline, so both are redone together on bit
        // 0x1, 0x10 or 0x20.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.mSubtitle.setTextColor(headerTextColor);
            // rounded border drawn in the header text color
            View subtitle = this.mSubtitle;
            DimensionConverter converter = BorderStyles.converter;
            // The 4dp corner radius and 1dp stroke are converted to pixels on each pass. A new
            // GradientDrawable is built each time instead of changing an existing one.
            int cornerRadius = DimensionConverter.dpToPx(4.0F);
            int strokeWidth = DimensionConverter.dpToPx(1.0F);
            GradientDrawable drawable = new GradientDrawable();
            // Gradient type 0 is linear and shape 0 is a rectangle. With a stroke and a corner
            // radius set, the drawable draws a rounded rectangle outline in headerTextColor.
            drawable.setGradientType(0);
            drawable.setShape(0);
            drawable.setStroke(strokeWidth, headerTextColor);
            drawable.setCornerRadius(cornerRadius);
            if (subtitle != null) {
                subtitle.setBackground(drawable);
            }
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.mSubtitle.setVisibility(headerVisibility);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask, so all four views are refreshed.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(ContentDetailViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Because 0x10 is in every mask, a new handler causes all four LiveData to be read
            // again and observed on its instances.
            dirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding under property id 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 inline, and slots 1 to 3 go through helpers that set 0x2, 0x4 and
        // 0x8. Only fieldId 0 marks anything.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeHeaderVisible(fieldId);
            case 2 :
                return onChangeTitleVisibility(fieldId);
            case 3 :
                return onChangeItems(fieldId);
        }
        return false;
    }

    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitleVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeaderVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
}
