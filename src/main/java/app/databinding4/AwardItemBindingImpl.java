/*
 * Concrete award-row binding that turns dirty bits into view updates. setTalteVan marks bit 2 and
 * setListener marks bit 4, and j() replaces all bits with bit 8 for a full first bind. b() takes a
 * snapshot of the bits and, when bit 2 or 8 is set, writes the award's name, description and icon
 * into the views. It attaches clickListener to the root only on the bit-8 pass. A click reaches
 * _internalCallbackOnClick, which hands the current award to the current listener.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.google.android.material.datepicker.a0_2;
import com.oblalin.aurora.commons.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;
import app.image2.AwardIconBinder;

public final class AwardItemBindingImpl extends AwardItemBinding implements OnClickListener$Listener {

    /**
     * Starts with every bit set, but the constructor's j() call overwrites it with bit 8 alone.
     */
    public long dirtyFlags = -1L;

    public final a0_2 clickListener;

    public AwardItemBindingImpl(DataBindingComponent context, View root) {
        // The inflated views come back in an array that the private constructor reads at slots 0
        // to 3: root ConstraintLayout, icon, semibold name, then regular title.
        this(context, root, p_2.l(context, root, 4, null, null));
    }

    private AwardItemBindingImpl(DataBindingComponent context, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], ((CustomTextView_Regular) bindings[3]), ((CustomTextView_Semibold) bindings[2]), context);
        CustomTextView_Regular label = (CustomTextView_Regular) bindings[3];
        CustomTextView_Semibold title = (CustomTextView_Semibold) bindings[2];
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, so code that holds only the
        // view can get it back with getTag.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new a0_2(this, 1, 1);
        // Replaces the all-ones start value with bit 8, so the first b() pass fills every view and
        // attaches the click listener.
        this.j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so a listener or award set after binding takes
        // effect without a rebind. With no listener the click is dropped, and a null award is
        // passed on as null.
        TalteVan talteVan = this.talteVan;
        IManageAwardListener listener = this.listener;
        final boolean hasIfId = (listener != null);

        if (hasIfId) {
            listener.onAwardClick(talteVan);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock. A bit that a setter sets after this point stays set
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TalteVan talteVan = this.talteVan;
        // Mask 10 covers bit 2 (award set) and bit 8 (initial bind). Bit 4 from setListener is not
        // in it, so a listener change alone leaves the texts and icon as they are.
        long dirtyFlagsTemp = (dirtyFlags & 10L );
        boolean awardIcon = false;
        String awardIconTemp = null;
        String awardNameTemp = null;
        boolean awardName = false;
        String descTemp = null;
        boolean desc = false;
        Boolean isDefaultIconTemp = null;

        if (dirtyFlagsTemp != 0) {
            // A null award leaves all four values null. The lines below turn them into empty texts
            // and a null default-icon flag.
            if (talteVan != null) {
                awardIconTemp = talteVan.getAwardIcon();
                awardNameTemp = talteVan.getAwardName();
                descTemp = talteVan.getDescription();
                isDefaultIconTemp = talteVan.isDefaultIcon();
            }
            awardIcon = (awardIconTemp != null);
            awardName = (awardNameTemp == null);
            desc = (descTemp == null);
            if (dirtyFlagsTemp != 0) {
                if (awardIcon) {
                    dirtyFlags |= 128L;
                }
                else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 10L) != 0) {
                if (awardName) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 10L) != 0) {
                if (desc) {
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 256L;
                }
            }
        }

        // Example: icon null, name "Gold", description null gives labelText "", nameViewText
        // "Gold" and titleViewText "". When neither bit 2 nor bit 8 is dirty, all three stay null
        // and are not applied.
        String labelText = (dirtyFlagsTemp != 0 ? (awardIcon ? awardIconTemp : "") : null);
        String nameViewText = (dirtyFlagsTemp != 0 ? (awardName ? "" : awardNameTemp) : null);
        String titleViewText = (dirtyFlagsTemp != 0 ? (desc ? "" : descTemp) : null);

        if ((dirtyFlagsTemp) != 0) {
            b0_2.T(this.titleView, titleViewText);
            b0_2.T(this.nameView, nameViewText);

            // The icon string and default-icon flag go to AwardIconBinder together; the flag is
            // null whenever the award is null.
            AwardIconBinder.bindAwardIcon(this.iconView, labelText, isDefaultIconTemp);
        }
        // Only j() sets bit 8, so the root's click listener is attached on the full initial bind
        // and not on later award updates.
        if ((dirtyFlags & 8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Reports pending work while any bit is set, including bit 4, which b() only clears.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        this.o();
    }

    /**
     * Returns false for every index and field, so this path never records a change.
     */
    @Override
    public final boolean m(int index, int field, Object object) {
        return false;
    }

    @Override
    public final void setListener(IManageAwardListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 4 records the listener change. b() does not redraw for it, because the click
            // path reads listener directly.
            dirtyFlags |= 0x4L;
        }
        a(24);
        super.o();
    }

    @Override
    public final void setTalteVan(TalteVan talteVan) {
        this.talteVan = talteVan;
        synchronized (this) {
            // Bit 2 marks an award change, read by the mask 10 in b().
            dirtyFlags |= 0x2L;
        }
        super.o();
    }
}
