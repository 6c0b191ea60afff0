/*
 * Binds a site about tile. setSiteAbout, setPresenter, setTitle and setListener store their values
 * and set dirty bits 1, 2, 4 and 8. executeBindings writes the SiteAbout text into titleText and
 * the title string into linkText. On a full rebind it also attaches the click callback to
 * descriptionText and gives it the brand colour from AppPreferences. A click passes the current
 * presenter to the listener's onItemClick.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import app.home.model.HomeTileModel;
import kotlinx.coroutines.b0_2;
import app.core.state.AppPreferences;

public final class SiteAboutBinding4 extends SiteAboutBinding3 implements OnClickListener$Listener {
    /**
     * Slots 0 to 3, the root and the three text views, are cast in the constructor and are not
     * listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final a0_2 aboutClickCallback;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.view, 4);
        VIEW_IDS.put(R.id.titleLayout, 5);
        VIEW_IDS.put(R.id.view2, 6);
    }

    public SiteAboutBinding4(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    private SiteAboutBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (CustomTextView_Regular) objArr[3], (CustomTextView_Regular) objArr[2], (CustomTextView_Semibold) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.linkText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // _internalCallbackOnClick ignores the id 1, since this is the only callback.
        this.aboutClickCallback = new a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean m(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void setSiteAbout(SiteAbout siteAbout) {
        this.mSiteAbout = siteAbout;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // setTitle sends no such property notification, so only the rebind picks up a new title.
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setPresenter(HomeTileModel homeTileModel) {
        this.mPresenter = homeTileModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // No mask in executeBindings includes bit 2; the presenter is read at click time, so this
        // rebind changes no view.
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setListener(IRecyclerViewClickListener iRecyclerViewClickListener) {
        this.mListener = iRecyclerViewClickListener;
        synchronized (this) {
            // Bit 8 is likewise unread by executeBindings; mListener is read on each click, so a
            // listener set after binding still gets clicks.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Dirty bit 4 is the one executeBindings reads (mask 20) for the title text.
        this.mNameValue = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int i, View view) {
        IRecyclerViewClickListener iRecyclerViewClickListener = this.mListener;
        // A null presenter is passed on as is; the click is dropped only when no listener is set.
        HomeTileModel homeTileModel = this.mPresenter;
        if (iRecyclerViewClickListener != null) {
            iRecyclerViewClickListener.onItemClick(homeTileModel);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SiteAbout siteAbout = this.mSiteAbout;
        String message = this.mNameValue;
        // Mask 17 is bits 1 and 16, a new SiteAbout or a full rebind; a null SiteAbout gives null
        // text.
        String str = (j & 17) != 0 ? siteAbout != null ? siteAbout.getText() : null : null;
        String str3 = null;
        // Mask 20 is bits 4 and 16: after setTitle, j is 4, so 4 & 20 is 4 and linkText is
        // updated, while 4 & 17 is 0 and titleText is left alone.
        if ((j & 20) != 0) {
            str3 = message;
        }
        if ((j & 17) != 0) {
            b0_2.T(this.titleText, str);
        }
        // Bit 16 is only set by a full rebind, so the click handler and colour are applied once.
        if ((j & 16) != 0) {
            this.descriptionText.setOnClickListener(this.aboutClickCallback);
            // parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // stored brand colour must be a form like #RRGGBB.
            this.descriptionText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
        }
        if ((j & 20) != 0) {
            b0_2.T(this.linkText, str3);
        }
    }
}
