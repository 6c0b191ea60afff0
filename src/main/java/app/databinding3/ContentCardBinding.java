/*
 * Binds one content entity to a card: the entity's name and URL host fill two text views, and a
 * tap on the info layout calls the click listener. Setters and refresh requests set bits in
 * dirtyFlags under the binding's lock. b() takes a snapshot of those bits, clears them, and
 * updates only the views the bits cover. The tap handler reads the item and the listener at click
 * time rather than at bind time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;

import kotlinx.coroutines.b0_2;

public final class ContentCardBinding extends ContentItemBinding implements OnClickListener.Listener {

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.frameimageTitleMain, 3);
        sIncludes.put(R.id.frameimagePlaceHolder, 4);
        sIncludes.put(R.id.imageviewPlaceHolder, 5);
        sIncludes.put(R.id.imageTitleMain, 6);
        sIncludes.put(R.id.contentDetailsLayout, 7);

        viewIndexMap = sIncludes;
    }

    /**
     * Bit 0x2 is set by setItem and bit 0x8 by j(). The mask 0xa in b() covers both bits.
     */
    public long dirtyFlags = -1L;

    public ContentCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                l(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ContentCardBinding(DataBindingComponent bindingComponent, View root,
                               Object[] objs) {
        super(bindingComponent, root, (FrameLayout) objs[4], (AspectRatioImageViewWithCorner) objs[6]
                , (ImageView) objs[5], (RelativeLayout) objs[0], (CustomTextView_Semibold) objs[1]
                , (CustomTextView_Regular) objs[2]);
        this.infoLayout.setTag(null);
        this.titleText.setTag(null);
        // Unlike the two views above, subtitleText gets a tag (the accessibility string resource)
        // instead of null.
        this.subtitleText.setTag(subtitleText.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        // Created before j() so that the listener already exists when a pass with bit 0x8 installs
        // it on infoLayout.
        this.clickListener9 = new a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This is a plain assignment, not an OR: any earlier bits are replaced by 0x8. b()
            // still treats 0x8 as a full pass, because the mask 0xa includes it.
            dirtyFlags = 8;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setItem(ContentEntity Item) {
        this.contentItem = Item;
        synchronized (this) {
            // The OR keeps a pending 0x8, so calling setItem right after j() gives flags of 0xa
            // and still produces a full pass.
            dirtyFlags |= 0x2L;
        }
        a(111);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setItem call that lands while the rest of the pass
        // runs sets its bit again for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String urlValue = null;
        ContentEntity item = contentItem;

        // Example: flags of 0x2 from setItem give 0x2 & 0xa = 0x2, so the texts are refreshed,
        // while the 0x8 test below fails and the listener is left in place. A null item leaves
        // both strings null, and they are passed on as null.
        if ((dirtyFlags & 0xaL) != 0) {

            if (item != null) {
                itemName = item.getName();
                urlValue = item.getUrlHost();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.infoLayout.setOnClickListener(clickListener9);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            b0_2.T(this.titleText, itemName);
            b0_2.T(this.subtitleText, urlValue);
        }
    }

    public final a0_2 clickListener9;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        ContentEntity item = contentItem;
        IRecyclerViewClickListener clickListener = this.clickListener;
        // With no listener the tap is dropped. When a listener exists, a null item is still passed
        // to it. sourceId and the view argument are ignored.
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);

        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(item);
        }
    }
}
