/*
 * Binds a people filters drawer that embeds an included skeleton layout and has no variables of
 * its own. The constructor casts the found views into the superclass fields and then links the
 * included binding back to this one. Rebind requests, pending checks and binding passes all reach
 * that included binding: j() also calls its j(), h() also asks its h(), and b() only clears this
 * binding's own flags before calling its c().
 */
package app.databinding2;

import android.view.View;

import com.simpplr.cb.arcfield.R;

public final class PeopleFiltersBinding extends CommentInputBinding {

    public static final androidx.databinding.m_2 sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include named sf_skeleton_people_filters is recorded against slot 1 and placed at
        // slot 2, which the constructor casts to ShimmerLayoutBinding6; the size 15 matches the
        // bindings array built in the public constructor.
        sIncludes = new androidx.databinding.m_2(15);
        sIncludes.a(1
            , new String[] {"sf_skeleton_people_filters"}
            , new int[] {2}
            , new int[] {R.layout.sf_skeleton_people_filters});
        // Slots 3 to 14 are plain views located by id and passed to the superclass in the order
        // its constructor expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlefilter, 3);
        sViewsWithIds.put(R.id.closeDrawer, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.filterCancelTextView, 6);
        sViewsWithIds.put(sdk.pendo.io.R.id.edit_query, 7);
        sViewsWithIds.put(R.id.searchFilter, 8);
        sViewsWithIds.put(R.id.clearFilterSearch, 9);
        sViewsWithIds.put(R.id.errorFilterTextView, 10);
        sViewsWithIds.put(R.id.filterLoadingLayout, 11);
        sViewsWithIds.put(R.id.progressFilterLoading, 12);
        sViewsWithIds.put(R.id.filtersDataRecyclerview, 13);
        sViewsWithIds.put(R.id.progressBarFilter, 14);
    }

    public PeopleFiltersBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PeopleFiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[10]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (ShimmerLayoutBinding6) bindings[2]
            );
        this.replyContainer.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        androidx.databinding.p_2 includedBinding = this.commentHandler;
        // Links the included binding back to this one; the step is skipped when commentHandler is
        // null.
        if (includedBinding != null) {
            includedBinding.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        j();
    }
    @Override
    public final void j() {
        synchronized(this) {
                // Own bit 0x2 marks the rebind, and the included binding's j() is called so that
                // its views rebind too.
                mDirtyFlags = 0x2L;
        }
        commentHandler.j();
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (commentHandler.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the included skeleton binding, is handled; a change with field id 0
        // marks bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((ShimmerLayoutBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(ShimmerLayoutBinding6 included,
                                     int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void b() {
        // No expressions are bound at this level, so the pass only clears the flags and then calls
        // the included binding's c().
        synchronized(this) {
            mDirtyFlags = 0;
        }
        commentHandler.c();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
