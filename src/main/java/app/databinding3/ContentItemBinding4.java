/*
 * Binds a content card. A ContentEntity, a selected flag and a click listener are stored by their
 * setters, and each setter sets one bit in dirtyFlags. b() later reads and clears those bits to
 * decide which views to update. The card shows title and excerpt text and shows linearLayout only
 * for content whose type is "event". It paints clmainLayout white or systemgrey6, depending on two
 * content flags and the selected state. Clicks on clmainLayout go, with the current content, to
 * whichever listener is set when the click happens.
 */
package app.databinding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;
import kotlinx.coroutines.b0_2;

public final class ContentItemBinding4 extends EventCardBinding2 implements OnClickListener.Listener {

    // Maps view ids to their index in the mapped views array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Bit layout: 1 is content, 4 is selected state, 8 is click listener and 16 is the full pass
     * set by j(). Higher bits are only ever set on b()'s local copy, to record which branch was
     * taken. The starting value of -1 marks every bit pending until the constructor's j() narrows
     * it to 16.
     */
    public long dirtyFlags = -1L;

    /**
     * Set as the click listener of clmainLayout on any pass of b() that sees bit 16.
     */
    public final a0_2 clickCallback;

    static {
        viewIdToIndex.put(R.id.frameimageTitleMain, 4);
        viewIdToIndex.put(R.id.frameimagePlaceHolder, 5);
        viewIdToIndex.put(R.id.imageviewPlaceHolder, 6);
        viewIdToIndex.put(R.id.imageTitleMain, 7);
        viewIdToIndex.put(R.id.monthMonth, 8);
        viewIdToIndex.put(R.id.monthDate, 9);
        viewIdToIndex.put(R.id.txtRead, 10);
        viewIdToIndex.put(R.id.infoLayout, 11);
        viewIdToIndex.put(R.id.txtDetail, 12);
        viewIdToIndex.put(R.id.buttonNorneto, 13);
        viewIdToIndex.put(R.id.textViewDate, 14);
        // This id comes from a different package's R class than the other ids.
        viewIdToIndex.put(sdk.pendo.io.R.id.barrier, 15);
        viewIdToIndex.put(R.id.bottomBorder, 16);
    }

    public ContentItemBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, p_2.l(bindingComponent, view, 17, null, viewIdToIndex));
    }

    // Views are mapped once and handed to the superclass by their index.
    private ContentItemBinding4(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the superclass parameter order, not index order. A change to either
        // list must keep each cast matching the view at that index.
        super(bindingComponent, view, (View) views[16], (CustomTextView_Semibold) views[13], (LinearLayout) views[1],
                (FrameLayout) views[5], (ImageView) views[7], (ImageView) views[6], (ConstraintLayout) views[0],
                (CustomTextView_Light_Event_Bottom) views[9], (CustomTextView_Bold_Event) views[8],
                (CustomTextView_Semibold) views[2], (CustomTextView_Regular) views[14],
                (CustomTextView_Regular) views[3], (CustomTextView_Regular) views[12]);
        this.linearLayout.setTag(null);
        this.clmainLayout.setTag(null);
        View headerText = this.semiboldText;
        // The header and excerpt views are tagged with the accessibility string instead of being
        // cleared like the two layouts.
        headerText.setTag(headerText.getResources().getString(R.string.accessibility));
        View timeText = this.secondRegularText;
        timeText.setTag(timeText.getResources().getString(R.string.accessibility));
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 5);
        // j() is called after clickCallback is assigned. The bit 16 it sets is what makes b()
        // attach clickCallback.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A setter that runs during the rest of b()
        // therefore sets its bit for a later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentEntity content = this.mContent;
        Boolean mIsSelected = this.mIsSelected;
        String headerTextContent = null;
        String timeTextContent = null;
        int eventVisibility = 0;
        boolean contentIsNorneTo = false;
        // 21 is bits 16, 4 and 1; 17 is bits 16 and 1. After setSelectedState alone the flags are
        // 4, so text and visibility are skipped but the background is recomputed. After
        // setClickListener alone they are 8, and b() changes nothing.
        if ((dirtyFlags & 21L) != 0L) {
            if ((dirtyFlags & 17L) != 0L) {
                String contentType = null;
                if (content != null) {
                    headerTextContent = content.getTitle();
                    contentType = content.getType();
                    timeTextContent = content.getExcerpt();
                }
                // The type match ignores case. A null content or a null type counts as not an
                // event and gives GONE.
                boolean contentIsEvent = p_2.q(contentType != null ? contentType.equalsIgnoreCase("event") : false);
                if ((dirtyFlags & 17L) != 0L) {
                    dirtyFlags |= contentIsEvent ? 1024L : 512L;
                }
                eventVisibility = contentIsEvent ? View.VISIBLE : View.GONE;
            }
            // This is computed on every pass that touches the background, even when only the
            // selected state changed, because the colour depends on it.
            contentIsNorneTo = p_2.q(content != null ? content.isNorneTo() : null);
            if ((dirtyFlags & 21L) != 0L) {
                if (contentIsNorneTo) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        }
        boolean contentHasRead = false;
        // Bit 4096 is set above only when isNorneTo is true, so hasRead is read only for those
        // items.
        if ((dirtyFlags & 4096L) != 0L) {
            contentHasRead = p_2.q(content != null ? content.getHasRead() : null);
        }
        if ((dirtyFlags & 21L) != 0L) {
            // If isNorneTo is false, this is forced to false, and the background stays white
            // whatever hasRead or the selection are.
            contentHasRead = (contentIsNorneTo ? contentHasRead : false);
            if ((dirtyFlags & 21L) != 0L) {
                if (contentHasRead) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        } else {
            contentHasRead = false;
        }
        // Bit 256 means the item is both NorneTo and read; only then is mIsSelected consulted.
        boolean contentSelected = (dirtyFlags & 256L) != 0L ? p_2.q(mIsSelected) : false;
        int infoContainerColor = 0;
        if ((dirtyFlags & 21L) != 0L) {
            boolean readAndSelected = p_2.q(contentHasRead ? contentSelected : false);
            if ((dirtyFlags & 21L) != 0L) {
                if (readAndSelected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // Example: isNorneTo true, hasRead true and selected true give systemgrey6. If any of
            // the three is false, the colour is white.
            infoContainerColor = p_2.e(readAndSelected ? R.color.systemgrey6 : R.color.white, this.clmainLayout);
        }
        if ((dirtyFlags & 17L) != 0L) {
            this.linearLayout.setVisibility(eventVisibility);
            b0_2.T(this.semiboldText, headerTextContent);
            b0_2.T(this.secondRegularText, timeTextContent);
        }
        if ((dirtyFlags & 21L) != 0L) {
            this.clmainLayout.setBackground(new ColorDrawable(infoContainerColor));
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Only a pass carrying bit 16, set by j(), attaches the listener; the setters never
            // re-attach it.
            this.clmainLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, so pending setter bits are
            // dropped. Bit 16 alone still makes b() refresh every view, because it is part of
            // masks 21, 17 and 16.
            dirtyFlags = 16L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener mClickListener10) {
        this.mClickListener10 = mClickListener10;
        synchronized (this) {
            // Bit 8 is in none of the masks b() tests, so setting the listener updates no view.
            // The click handler reads the field directly.
            dirtyFlags |= 8L;
        }
        a(23);
        o();
    }

    @Override
    public final void setContent(ContentEntity content) {
        this.mContent = content;
        synchronized (this) {
            // Bit 1 makes the next b() refresh the text, the event visibility and the background,
            // but not the click listener.
            dirtyFlags |= 1L;
        }
        a(111);
        o();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
    }

    @Override
    public final void setSelectedState(Boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
        synchronized (this) {
            // Bit 4 only reaches the background colour.
            dirtyFlags |= 4L;
        }
        a(156);
        o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ContentEntity content = this.mContent;
        IRecyclerViewClickListener mClickListener10 = this.mClickListener10;
        boolean hasClickListener = (mClickListener10 != null);
        if (hasClickListener) {
            mClickListener10.onItemClick(content);
        }
    }
}
