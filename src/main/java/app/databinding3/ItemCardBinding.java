/*
 * Binds a home section card. titleView shows a parenthesised page count, itemCount shows only when
 * the page count exceeds the color value, and an empty flag swaps which of two areas is on and
 * which of two action texts is white or black. Each setter stores its value, ORs one dirty bit and
 * calls a and o. b then takes and clears the bits and writes only the views whose mask matches.
 * Clicks on two texts report the bound HomeSection to the listener, reading both fields at click
 * time rather than through b.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;

public final class ItemCardBinding extends ContentListBinding2 implements OnClickListener.Listener {

    /**
     * Ids 9 to 16 are plain lookups. There are no includes, so null is passed as the include table
     * with 17 slots.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.view, 9);
        sViewIds.put(R.id.topBorder, 10);
        sViewIds.put(R.id.titleLayout, 11);
        sViewIds.put(R.id.view2, 12);
        sViewIds.put(R.id.horizontalScrollViewLayout, 13);
        sViewIds.put(R.id.list, 14);
        sViewIds.put(R.id.view1, 15);
        sViewIds.put(R.id.bottomBorder, 16);
    }

    /**
     * Bits: 0x1 site, 0x2 listener, 0x4 color, 0x8 pageCount, 0x10 empty, 0x20 title, and 0x40 the
     * full rebind that j assigns. b tests only the color, pageCount, empty, title and full-rebind
     * bits. Starting at -1 marks every bit until j runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Click handlers with ids 2 and 1, the ids _internalCallbackOnClick switches on. They are
     * created before j in the constructor, and b attaches them under the full-rebind bit.
     */
    public final com.google.android.material.datepicker.a0_2 mClickCallback2;

    public final com.google.android.material.datepicker.a0_2 mClickCallback1;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 17, null, sViewIds));
    }

    // Receives the views mapped once from the layout so they can be passed to the superclass.
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 are the bound texts and layouts, slot 14 the RecyclerView and slot 15 a
        // View. These are cast to the types the superclass constructor takes.
        super(bindingComponent, root,
              (RecyclerView) bindings[14],
              (LinearLayout) bindings[4],
              (LinearLayout) bindings[6],
              (CustomTextView_Semibold) bindings[2],
              (CustomTextView_Regular) bindings[3],
              (CustomTextView_Regular) bindings[8],
              (CustomTextView_Semibold) bindings[5],
              (CustomTextView_Semibold) bindings[7],
              (CustomTextView_Semibold) bindings[1],
              (View) bindings[15]
        );
        View bottomBorder = (View) bindings[16];
        HorizontalScrollView horizontalScrollViewLayout = (HorizontalScrollView) bindings[13];
        RelativeLayout titleLayout = (RelativeLayout) bindings[11];
        View topBorder = (View) bindings[10];
        View view = (View) bindings[9];
        View view2 = (View) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        this.itemCount.setTag(null);
        this.thirdAction.setTag(null);
        this.firstAction.setTag(null);
        this.secondAction.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mClickCallback2 = new com.google.android.material.datepicker.a0_2(this, 2, 5);
        this.mClickCallback1 = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        j();
    }

    /**
     * Both ids do the same thing: the current site goes to onItemClick when a listener is set, and
     * nothing happens without one. A null site is still passed.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                app.home.model2.HomeSection site = this.site;
                IRecyclerViewClickListener listener = this.listener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(site);
                }
                break;
            }
            case 1: {
                app.home.model2.HomeSection site1 = this.site;
                IRecyclerViewClickListener listener1 = this.listener;
                boolean listenerJavaLangObjectNull_1 = false;
                listenerJavaLangObjectNull_1 = (listener1) != (null);
                if (listenerJavaLangObjectNull_1) {
                    listener1.onItemClick(site1);
                }
                break;
            }
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock keeps a bit set by a setter during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Integer color = this.color;
        java.lang.Integer pageCount = this.pageCount;
        java.lang.Boolean empty = this.empty;
        java.lang.String title = this.title;

        // 0x4c covers color, pageCount and full rebind. itemCount gets 0 when p(pageCount) is
        // greater than p(color) and 8 (View.GONE) otherwise, and 0x1000 or 0x800 marks the chosen
        // case in the local flags.
        long countFlags = dirtyFlags & 0x4cL;
        java.lang.String joinTwoStrPageCount = null;
        int subtitleViewVisibility;
        if (countFlags != 0L) {
            int colorValue = androidx.databinding.p_2.p(color);
            boolean pageCountColor = androidx.databinding.p_2.q(androidx.databinding.p_2.p(pageCount) > colorValue);
            if (countFlags != 0L) {
                if(pageCountColor) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            subtitleViewVisibility = pageCountColor ? 0 : 8;
            if ((dirtyFlags & 0x48L) != 0L) {
                // Only for pageCount or full rebind. "(" plus pageCount gives "(7" for 7 or
                // "(null" for null, and joinTwo combines it with ")".
                joinTwoStrPageCount = app.common.CommonUtils.joinTwo("(" + pageCount, ")");
            }
        } else {
            // This default is never written, because the itemCount write uses the same 0x4c mask.
            subtitleViewVisibility = 0;
        }

        long emptyFlags = dirtyFlags & 0x50L;
        boolean emptyViewGONEViewVISIBLE;
        int authorViewColorBlackColorStickwhite;
        int countViewColorBlackColorStickwhite;
        boolean emptyCountGreaterPageCount;
        if (emptyFlags != 0L) {
            // 0x50 covers empty and full rebind. The flag from q picks 0x400 or 0x200, and its
            // negation picks 0x100 or 0x80.
            emptyViewGONEViewVISIBLE = androidx.databinding.p_2.q(empty);
            if (emptyFlags != 0L) {
                if(emptyViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            CustomTextView_Semibold authorTextView = this.firstAction;
            // firstAction gets the stickwhite color resolved by e when the flag is true and black
            // otherwise. secondAction gets the reverse, so the two always take opposite colors.
            authorViewColorBlackColorStickwhite = ((emptyViewGONEViewVISIBLE) ? (androidx.databinding.p_2.e(R.color.stickwhite, authorTextView)) : (androidx.databinding.p_2.e(R.color.black, authorTextView)));
            emptyCountGreaterPageCount = androidx.databinding.p_2.q(!emptyViewGONEViewVISIBLE);
            if ((dirtyFlags & 0x50L) != 0L) {
                if(emptyCountGreaterPageCount) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            countViewColorBlackColorStickwhite = ((emptyCountGreaterPageCount) ? (androidx.databinding.p_2.e(R.color.stickwhite, this.secondAction)) : (androidx.databinding.p_2.e(R.color.black, this.secondAction)));
        } else {
            emptyCountGreaterPageCount = false;
            emptyViewGONEViewVISIBLE = false;
            authorViewColorBlackColorStickwhite = 0;
            countViewColorBlackColorStickwhite = 0;
        }
        long titleFlags = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x50L) != 0L) {
            // container gets the flag and footerLayout its negation, both through okio.v.P, so the
            // two are driven by opposite values.
            okio.v.P(this.container, emptyViewGONEViewVISIBLE);
            okio.v.P(this.footerLayout, emptyCountGreaterPageCount);
            this.firstAction.setTextColor(authorViewColorBlackColorStickwhite);
            this.secondAction.setTextColor(countViewColorBlackColorStickwhite);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleView, joinTwoStrPageCount);
        }
        // Listeners and brand color depend on no bound variable, so they are set only on a full
        // rebind. Later setter calls do not reattach them.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.itemCount.setOnClickListener(this.mClickCallback1);
            this.itemCount.setTextColor(theme.ThemeUtils.getBrandColor());
            this.thirdAction.setOnClickListener(this.mClickCallback2);
            this.thirdAction.setTextColor(theme.ThemeUtils.getBrandColor());
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            this.itemCount.setVisibility(subtitleViewVisibility);
        }
        // emptyText shows the title string. 0x60 is the title bit plus full rebind.
        if (titleFlags != 0L) {
            kotlinx.coroutines.b0_2.T(this.emptyText, title);
        }
    }

    /**
     * Only this binding's own bits count, as it has no child bindings.
     */
    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                // Assigns 0x40, which every write mask in b includes, so the next pass writes all
                // views.
                mDirtyFlags = 0x40L;
        }
        o();
    }

    /**
     * No LiveData or child is observed, so every change callback returns false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Each setter stores its field, ORs its bit under the lock, then calls a with its own id and
     * o. The listener and site bits (0x2, 0x1) are tested by no mask in b, since clicks read those
     * fields directly.
     */
    @Override
    public final void setListener(IRecyclerViewClickListener variable) {
        this.listener = variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(24);
        super.o();
    }

    @Override
    public final void setPageCount(java.lang.Integer variable) {
            this.pageCount = variable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(35);
        super.o();
    }

    @Override
    public final void setEmpty(java.lang.Boolean variable) {
            this.empty = variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        a(106);
        super.o();
    }

    @Override
    public final void setSite(app.home.model2.HomeSection variable) {
            this.site = variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(111);
        super.o();
    }

    @Override
    public final void setColor(java.lang.Integer variable) {
            this.color = variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(120);
        super.o();
    }

    @Override
    public final void setTitle(java.lang.String variable) {
            this.title = variable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        a(184);
        super.o();
    }

}
