/*
 * Binds a PeopleItem (item) to a person card: the name, a line joining title and department, an
 * avatar loaded from the item's image URL with imageLoader, and a card-type image whose visibility
 * follows dynamicTile. The setters and j() set bits in dirtyFlags under the object lock. b() takes
 * and clears those bits and uses masks to rebind only the affected views. Bit 1 marks dynamicTile
 * and bit 2 marks imageLoader. Bit 4 guards the item fields, and bit 8 comes from j(). Bit 8 is in
 * every mask, so a pass after j() rebinds everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public final class PeopleItemBinding7 extends AbstractPeopleItemBinding {

    /**
     * Only the checkbox layout is registered here, at slot 5. The constructor reads that slot but
     * passes slots 0 to 4 to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layCheckbox, 5);
    }

    /**
     * Starts with every bit set, but the constructor's j() call replaces it with 8, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    public PeopleItemBinding7(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private PeopleItemBinding7(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, ((ImageView) objArr[4]), (ConstraintLayout) objArr[0], (CircleImageView) objArr[1], (CustomTextView_Regular) objArr[3], (CustomTextView_Semibold) objArr[2]);
        ImageView imageView = (ImageView) objArr[4];
        ConstraintLayout checkboxLayout = (ConstraintLayout) objArr[5];
        this.cardTypeView.setTag(null);
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.subTitleView.setTag(null);
        this.nameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        o();
    }

    @Override
    public final void setDynamicTile(Boolean dynamicTile) {
        this.dynamicTile = dynamicTile;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(104);
        o();
    }

    @Override
    public final void setImageLoader(com.squareup.picasso.Picasso imageLoader) {
        this.imageLoader = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        a(141);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int localFieldIndex, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean dynamicTile = this.dynamicTile;
        com.squareup.picasso.Picasso imageLoader = this.imageLoader;
        PeopleItem peopleItem = this.item;
        // Mask 9 means dynamicTile changed or a full rebind. imageVisibility is 8 (View.GONE) when
        // showImage is false and 0 (View.VISIBLE) otherwise. When the mask is clear it stays 0 and
        // is not applied.
        long tileDirty = dirty & 9L;
        int imageVisibility;
        if (tileDirty != 0L) {
            boolean showImage = androidx.databinding.p_2.q(dynamicTile);
            if (tileDirty != 0L) {
                dirty |= showImage ? 32L : 16L;
            }
            if (!showImage) {
                imageVisibility = 8;
            } else {
                imageVisibility = 0;
            }
        } else {
            imageVisibility = 0;
        }
        String titleLine = null;
        String title;
        String department;
        boolean hasTitle;
        boolean hasDepartment;
        boolean showTitle;
        boolean showDepartment;
        String imageUrl;
        String name;
        // Mask 0xe covers imageLoader, item and full rebind. The text fields are read from item
        // only when bit 4 or bit 8 is set. imageUrl below is read for any of the three bits, so a
        // loader change alone still reloads the avatar with the current item's URL.
        if ((0xeL & dirty) != 0L) {
            long itemDirty = dirty & 0xcL;
            if (itemDirty != 0L) {
                // A null item yields null for title, name and department, so the name text is
                // bound to null.
                if (peopleItem != null) {
                    title = peopleItem.getTitle();
                    name = peopleItem.getName();
                    department = peopleItem.getDepartment();
                } else {
                    title = null;
                    name = null;
                    department = null;
                }
                hasTitle = strings.StringUtils.hasText(title);
                hasDepartment = strings.StringUtils.hasText(department);
                if (itemDirty != 0L) {
                    dirty |= hasTitle ? 2048L : 1024L;
                }
                showTitle = androidx.databinding.p_2.q(hasTitle);
                showDepartment = androidx.databinding.p_2.q(hasDepartment);
                if ((dirty & 0xcL) != 0L) {
                    long titleFlags;
                    long extraFlags;
                    if (showTitle) {
                        titleFlags = dirty | 0x2000L;
                        extraFlags = 131072L;
                    } else {
                        titleFlags = dirty | 0x1000L;
                        extraFlags = 65536L;
                    }
                    dirty = titleFlags | extraFlags;
                }
                if ((dirty & 0xcL) != 0L) {
                    dirty |= showDepartment ? 512L : 256L;
                }
            } else {
                title = null;
                name = null;
                department = null;
                showTitle = false;
                hasTitle = false;
                hasDepartment = false;
                showDepartment = false;
            }
            imageUrl = peopleItem != null ? peopleItem.getImg() : null;
        } else {
            imageUrl = null;
            name = null;
            title = null;
            department = null;
            showTitle = false;
            hasTitle = false;
            hasDepartment = false;
            showDepartment = false;
        }
        long textDirty = dirty & 0xcL;
        int titleVisibility;
        if (textDirty != 0L) {
            String shownDepartment = !showDepartment ? "" : department;
            // from here on hasDepartment tells whether title or department is present
            if (hasTitle) {
                hasDepartment = true;
            }
            // the separator is only needed when both title and department are shown
            if (!showTitle) {
                showDepartment = false;
            }
            if (!showTitle) {
                title = "";
            }
            if (textDirty != 0L) {
                dirty |= hasDepartment ? 32768L : 16384L;
            }
            if ((dirty & 0xcL) != 0L) {
                dirty |= showDepartment ? 128L : 64L;
            }
            String separator = showDepartment ? ", " : "";
            // titleVisibility is built from 0 when a title or a department is present and from 8
            // when both are absent.
            titleVisibility = androidx.databinding.p_2.p(hasDepartment ? 0 : 8);
            // Worked pieces: title "Engineer" with department "Sales" makes joinTwo receive
            // "Engineer" and ", ", then that result and "Sales". With no title shown the inputs
            // are "", "" and "Sales". With no department shown they are the title, "" and "".
            titleLine = app.common.CommonUtils.joinTwo(app.common.CommonUtils.joinTwo(title, separator), shownDepartment);
        } else {
            titleVisibility = 0;
        }
        // Only j() sets bit 8, so the brand colour is written to cardTypeView on a full rebind and
        // not on setter changes.
        if ((8L & dirty) != 0L) {
            app.imageload.BindingUtilsKt.setImageResource(this.cardTypeView, app.core.state.AppPreferences.getBrandColorInt());
        }
        if ((9L & dirty) != 0L) {
            this.cardTypeView.setVisibility(imageVisibility);
        }
        if ((0xeL & dirty) != 0L) {
            // The URL goes into this.avatar, which the super constructor received in the
            // CircleImageView slot.
            bindingutils.BindingAdapters.loadImage(this.avatar, imageUrl, imageLoader);
        }
        // Both texts are written together under mask 0xc, so an item change or a full rebind
        // refreshes the name and the subtitle in one pass.
        if ((dirty & 0xcL) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subTitleView, titleLine);
            this.subTitleView.setVisibility(titleVisibility);
            kotlinx.coroutines.b0_2.T(this.nameView, name);
        }
    }
}
