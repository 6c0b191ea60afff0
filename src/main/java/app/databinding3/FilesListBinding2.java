/*
 * Concrete binding for the attached-files block of a content detail screen. It shows or hides the
 * block and its title based on the view model's file count, and sets the subtitle from a LiveData
 * of Spanned text. Change notifications for ids 0 to 2 set one bit each: 0x1 for count, 0x2 for
 * subtitle text and 0x4 for theme colour. 0x8 marks a new view model and 0x10 a full rebind. b()
 * re-reads a source only when its own bit, 0x8 or 0x10 is set, then writes only the views fed by
 * that source.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;
import app.album2.ViewBindings;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import kotlinx.coroutines.b0_2;

public final class FilesListBinding2 extends ContentBottomBarBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 and is replaced by 0x10 in the constructor's j() call. Every access outside
     * b()'s local copy is synchronized.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    public FilesListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: slot 0 is the root LinearLayout, slots 1 and 2 are the two text views,
        // and slot 3 is the RecyclerView from VIEW_IDS, which is not kept.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private FilesListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[1]
        , (CustomTextView_Regular) bindings[2]
        );
        this.subtitleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(@Nullable ContentDetailViewModel ViewModel) {
        // Setting 0x8, which every per-source mask in b() includes, makes the next pass re-read
        // all three sources from the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        a(61);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, @Nullable Object object) {
        // The ids match the order in which b() passes the sources to s(): 0 for count, 1 for
        // subtitle text, 2 for theme colour. A notification with any fieldId other than 0 changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onHtmlTextLiveChanged(fieldId);
            case 2 :
                return onHeaderChanged(fieldId);
        }
        return false;
    }

    /**
     * Handles id 1, the attached-files title source, by setting 0x2.
     */
    public final boolean onHtmlTextLiveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Handles id 2, the theme colour source, by setting 0x4.
     */
    public final boolean onHeaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the flags under the lock, so a notification that arrives during
            // this pass sets bits for another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ContentDetailViewModel mViewModel = this.viewModel;
        Spanned mViewModelHtmlTextLiveGetValue = null;
        int mViewModelCountGtThreeVisibility = 0;
        int mViewModelCountGtZeroVisibility = 0;

        // 0x1f covers all five low bits, so when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: after setViewModel only 0x8 is set, and 0x8 & 0x19 is non-zero, so the
                // count is read again. After a subtitle change only 0x2 is set, so this block is
                // skipped.
                long countDirtyFlags = dirtyFlags & 0x19L;
                if (countDirtyFlags != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelCount = null;
                        // A null view model leaves the source null, and getValue is then skipped.
                        if (mViewModel != null) {
                            mViewModelCount = mViewModel.getFileCountLive();
                        }
                        s(0, mViewModelCount);
                        int count = androidx.databinding.p_2.p(mViewModelCount != null ?
                            (Integer) mViewModelCount.getValue() : null);
                        boolean mViewModelCountGtThree = count > 3;
                        boolean mViewModelCountGtZero = count > 0;
                        if (countDirtyFlags != 0) {
                            dirtyFlags |= mViewModelCountGtThree ? 0x100L : 0x80L;
                        }
                        if ((dirtyFlags & 0x19L) != 0) {
                            dirtyFlags |= mViewModelCountGtZero ? 0x40L : 0x20L;
                        }
                        // Example: a count of 2 makes the block VISIBLE and the title GONE; a
                        // count of 4 or more makes both VISIBLE.
                        mViewModelCountGtThreeVisibility = mViewModelCountGtThree ? android.view.View.VISIBLE : android.view.View.GONE;
                        mViewModelCountGtZeroVisibility = mViewModelCountGtZero ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelHtmlTextLive = null;
                        if (mViewModel != null) {
                            mViewModelHtmlTextLive = mViewModel.getAttachedFilesTitleLive();
                        }
                        s(1, mViewModelHtmlTextLive);
                        mViewModelHtmlTextLiveGetValue = mViewModelHtmlTextLive != null ?
                            (Spanned) mViewModelHtmlTextLive.getValue()
                        : null;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelHeader = null;
                        if (mViewModel != null) {
                            mViewModelHeader = mViewModel.getThemeColorLive();
                        }
                        s(2, mViewModelHeader);
                        // the value is read but not bound
                        if (mViewModelHeader != null) {
                            mViewModelHeader.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same mask as the subtitle read above, so the value written is always the
            // one just read.
            b0_2.T(this.subtitleView, mViewModelHtmlTextLiveGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView0.setVisibility(mViewModelCountGtZeroVisibility);
            this.titleView.setVisibility(mViewModelCountGtThreeVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on a theme colour change, a new view model or a full rebind, and receives only
            // the title view.
            ViewBindings.applyTextColor(this.titleView);
        }
    }

    static {
        // The only id mapping in this binding. It fills slot 3, which the constructor does not
        // store.
        VIEW_IDS.put(R.id.filesRecyclerView, 3);
    }
}
