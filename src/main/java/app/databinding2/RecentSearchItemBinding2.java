/*
 * Binds one recent-search row: the entry's type goes to the title text and its name to the
 * subtitle, with null turned into an empty string. A tap on the row is passed to an
 * IRecyclerViewClickListener together with the entry. setRecentSearch sets bit 0x1,
 * setClickListener 0x2 and invalidateAll 0x8, and executeBindings copies and clears them under the
 * lock before updating views by mask. The click callback reads clickListener and recentSearch at
 * the moment of the tap, so taps use the newest values without a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class RecentSearchItemBinding2 extends RecentSearchItemBinding implements OnClickListener$Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is reached by id (slot 3); the root, title and subtitle fill slots 0 to 2
        // through their binding tags.
        sViewsWithIds.put(R.id.img, 3);
    }
    /**
     * Built once in the constructor and attached to the root on the first full rebind.
     */
    public final com.google.android.material.datepicker.a0_2 mOnClickListener;
    public long mDirtyFlags = -1L;

    public RecentSearchItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecentSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1], (CustomTextView_Semibold) bindings[2], bindingComponent);
        ImageView img = (ImageView) bindings[3];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so it already exists when the requested rebind attaches it
        // to the root.
        mOnClickListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setClickListener(@Nullable IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in none of the masks that executeBindings tests, so no view changes. The new
        // listener is read directly when a tap arrives.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setRecentSearch(@Nullable Recent_search recentSearch) {
        this.recentSearch = recentSearch;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x9, which rewrites the title and subtitle.
            mDirtyFlags |= 0x1L;
        }
        // The variable's field id is not known, so all fields are notified.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Recent_search recentSearch = this.recentSearch;
        java.lang.String recentSearchType = null;
        boolean isLocaleNotEmpty = false;
        int historyLocaleVISIBLEGONE = 0;
        java.lang.String recentSearchTypeJavaLangStringNull = null;
        java.lang.String recentSearchSearchIdJavaLangStringNull = null;
        boolean recentSearchIdNull = false;
        boolean recentSearchTitleNull = false;
        java.lang.String recentSearchSearchId = null;

        // Mask 0x9 means a new entry or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null entry leaves name and type null, and the steps below turn them into empty
                // strings, so the row shows blank texts rather than the previous entry's.
                if (recentSearch != null) {
                    // read recentSearch.name
                    recentSearchSearchId = recentSearch.name;
                    // read recentSearch.type
                    recentSearchType = recentSearch.type;
                }

                // read recentSearch.name == null
                recentSearchIdNull = (recentSearchSearchId) == (null);
                // read recentSearch.type == null
                recentSearchTitleNull = (recentSearchType) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(recentSearchIdNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(recentSearchTitleNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read recentSearch.name == null ? "" : recentSearch.name
                recentSearchSearchIdJavaLangStringNull = recentSearchIdNull ? "" : recentSearchSearchId;
                // read recentSearch.type == null ? "" : recentSearch.type
                recentSearchTypeJavaLangStringNull = recentSearchTitleNull ? "" : recentSearchType;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                isLocaleNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);

            if((dirtyFlags & 0xcL) != 0) {
                if(isLocaleNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                historyLocaleVISIBLEGONE = isLocaleNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Only a full invalidate (0x8) attaches the listener. Once attached it stays, because the
        // callback looks up the current listener on each tap.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mOnClickListener);
        }
        // Example: name "report" with type null gives title "" and subtitle "report". Each string
        // is passed with its view to kotlinx.coroutines.b0_2.T.
        if ((dirtyFlags & 0x9L) != 0) {

            kotlinx.coroutines.b0_2.T(this.titleText, recentSearchTypeJavaLangStringNull);
            kotlinx.coroutines.b0_2.T(this.subtitleText, recentSearchSearchIdJavaLangStringNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleText.setVisibility(historyLocaleVISIBLEGONE);
        }
    }

    /**
     * Handles a tap. With a listener set, it calls onItemClick with the current entry, which may
     * be null; with no listener, the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        IRecyclerViewClickListener clickListener = this.clickListener;
        // recentSearch
        Recent_search recentSearch = this.recentSearch;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onItemClick(recentSearch);
        }
    }
}
