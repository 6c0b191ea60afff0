/*
 * Keeps a profile-card layout in step with two view models. Each of eight LiveData sources, each
 * model setter and a full invalidation sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-registers only the sources
 * whose masks are hit, and writes only the views whose inputs changed. Seven sources come from the
 * summary model and one from the profile model, and the profile source is read only when the
 * summary's norneToVisibility value unboxes to zero. Every read or write of the flags is
 * synchronized on the binding itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;
import app.awareness.ViewBindings;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

import app.branding.ImageSource;

public final class NorneToBinding extends ProfileCardBinding2 {
    /**
     * Ids of two views that have no binding expressions, mapped to slots 7 and 8 of the nine-slot
     * array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x80 belong to LiveData slots 0 to 7, 0x100 to the profile model, 0x200 to the
     * summary model and 0x400 to a full invalidation; executeBindings adds higher bits only to its
     * local copy.
     */
    public long mDirtyFlags;
    /**
     * The view at binding slot 1, kept here; executeBindings writes the summary's norneToTitle
     * value into it.
     */
    public final CustomTextView_Regular mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.norneToUserLayout, 7);
        sViewsWithIds.put(R.id.userTextLayNorneToTopBar, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            return j != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x400, which every mask in executeBindings includes, so the
            // next pass rereads every summary source and rewrites every view.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, int index2, Object obj) {
        // The first argument matches the slot number given to updateLiveDataRegistration; only
        // field id 0 marks a slot dirty, and slot 0 is handled inline while slots 1 to 7 go
        // through the matching onObservableNChanged method.
        boolean changed = false;
        switch (index) {
            case 0:
                {
                    Object liveData = obj;
                    if (index2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                {
                    Object liveData = obj;
                    return onObservable1Changed(index2);
                }
            case 2:
                {
                    Object liveData = obj;
                    return onObservable2Changed(index2);
                }
            case 3:
                {
                    Object liveData = obj;
                    return onObservable3Changed(index2);
                }
            case 4:
                {
                    Object liveData = obj;
                    return onObservable4Changed(index2);
                }
            case 5:
                {
                    Object liveData = obj;
                    return onObservable5Changed(index2);
                }
            case 6:
                {
                    Object liveData = obj;
                    return onObservable6Changed(index2);
                }
            case 7:
                {
                    Object liveData = obj;
                    return onObservable7Changed(index2);
                }
            default:
                return false;
        }
    }

    /**
     * Each of these sets the bit 1 << N for its slot N (slot 1 gives 2, slot 7 gives 128) and
     * returns true; a nonzero field id is ignored and returns false.
     */
    public boolean onObservable1Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public boolean onObservable2Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public boolean onObservable3Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public boolean onObservable4Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public boolean onObservable5Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public boolean onObservable6Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public boolean onObservable7Changed(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public NorneToBinding(DataBindingComponent component, View root) {
        // Builds the nine-slot view array from the root before delegating, since the private
        // constructor needs the array to pick views by slot.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout once.
    private NorneToBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CircleImageView) bindings[3], (CustomTextView_Regular) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (CustomTextView_Regular) bindings[5], (CustomTextView_Semibold) bindings[4]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 0x400.
        this.mDirtyFlags = -1L;
        // mapBindings found these views through their tags; each tag is cleared once its view is
        // held in a field.
        this.avatarImage.setTag(null);
        CustomTextView_Regular customTextView_Regular = (CustomTextView_Regular) bindings[1];
        this.mboundView1 = customTextView_Regular;
        customTextView_Regular.setTag(null);
        this.nameText.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tagging the root with this binding lets the binding be looked up later from the view
        // alone.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setProfileModel(AwarenessCheckViewModel awarenessCheckViewModel) {
        // Bit 0x100 appears only in mask 0x748, so a new profile model recomputes only
        // firstContainer's visibility, which still rereads the summary's norneToVisibility.
        this.mProfileModel = awarenessCheckViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setSummaryModel(ContentDetailViewModel contentDetailViewModel) {
        // Bit 0x200 appears in every mask, so a new summary model rereads all seven summary
        // sources and rewrites every view.
        this.mSummaryModel = contentDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AwarenessCheckViewModel profile = this.mProfileModel;
        ContentDetailViewModel summary = this.mSummaryModel;
        Boolean noValue = null;
        String typeValue;
        int youNameVisibility;
        String topBarValue;
        String avatarUrl;
        int nameVisibility;
        int countIsZero;
        String permissionValue;
        // Bits above 0x400 record which side of each conditional expression applies.
        if ((0x7ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                // A null summary yields a null LiveData, which unregisters slot 0 and leaves the
                // text null.
                if (summary != null) {
                    liveData = summary.norneToTimeCreated;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    typeValue = (String) liveData.getValue();
                } else {
                    typeValue = null;
                }
            } else {
                typeValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                if (summary != null) {
                    liveData = summary.norneToDetailVisibility;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a missing or null Integer into 0, so without a value the
                // container's visibility is 0, the View.VISIBLE value.
                youNameVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                youNameVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                if (summary != null) {
                    liveData = summary.norneToTitle;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    topBarValue = (String) liveData.getValue();
                } else {
                    topBarValue = null;
                }
            } else {
                topBarValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                if (summary != null) {
                    liveData = summary.norneToImage;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    avatarUrl = (String) liveData.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            long nameFlags = dirtyFlags & 0x620L;
            if (nameFlags != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                if (summary != null) {
                    liveData = summary.norneToMessage;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                int hasSource;
                // Only null versus non-null matters here: any non-null message value gives
                // visibility 0 (View.VISIBLE) and null gives 8 (View.GONE), with bit 0x1000 or
                // 0x800 recording which.
                if ((liveData != null ? liveData.getValue() : null) != null) {
                    hasSource = 1;
                } else {
                    hasSource = 0;
                }
                if (nameFlags != 0L) {
                    dirtyFlags |= hasSource != 0 ? 4096L : 2048L;
                }
                if (hasSource == 0) {
                    nameVisibility = 8;
                } else {
                    nameVisibility = 0;
                }
            } else {
                nameVisibility = 0;
            }
            // Mask 0x748 covers the profile model and loaded-event slot as well as
            // norneToVisibility, because firstContainer depends on all of them; a null value
            // unboxes to 0 and so counts as zero.
            long countFlags = dirtyFlags & 0x748L;
            if (countFlags != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                if (summary != null) {
                    liveData = summary.norneToVisibility;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (safeUnbox(liveData != null ? (Integer) liveData.getValue() : null) == 0) {
                    countIsZero = 1;
                } else {
                    countIsZero = 0;
                }
                if (countFlags != 0L) {
                    if (countIsZero != 0) {
                        // Bit 0x10000 is what lets the loaded-event block below run, so the
                        // profile's LiveData is read and registered only when this value is zero.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                countIsZero = 0;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                androidx.lifecycle.LiveData<?> liveData;
                if (summary != null) {
                    liveData = summary.norneToName;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    permissionValue = (String) liveData.getValue();
                } else {
                    permissionValue = null;
                }
            } else {
                permissionValue = null;
            }
        } else {
            permissionValue = null;
            typeValue = null;
            topBarValue = null;
            avatarUrl = null;
            nameVisibility = 0;
            youNameVisibility = 0;
            countIsZero = 0;
        }
        boolean withNameEnabled;
        // Must follow the count block, which is the only place that sets 0x10000 in the local
        // flags.
        if ((dirtyFlags & 0x10000L) != 0L) {
            MutableLiveData liveData;
            if (profile != null) {
                liveData = profile.getLoadedEvent();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(3, liveData);
            // noValue is null, so a missing profile or LiveData unboxes to false.
            withNameEnabled = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : noValue);
        } else {
            withNameEnabled = false;
        }
        long withNameFlags = dirtyFlags & 0x748L;
        int withNameVisibility;
        if (withNameFlags != 0L) {
            // Example: norneToVisibility 0 with the loaded event true gives showWithName true and
            // visibility 0. norneToVisibility 8 gives false and visibility 8 whatever the event
            // holds, since the event was not read.
            boolean showWithName = safeUnbox(countIsZero == 0 ? false : withNameEnabled);
            if (withNameFlags != 0L) {
                dirtyFlags |= showWithName ? 16384L : 8192L;
            }
            withNameVisibility = showWithName ? 0 : 8;
        } else {
            withNameVisibility = 0;
        }
        // Each write below uses the same mask as the value it reads, so a view is touched only
        // when one of its inputs or a full invalidation is flagged; when the mask is not hit the
        // write is skipped.
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindings.loadImage(this.avatarImage, avatarUrl);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            b0_2.T(this.mboundView1, topBarValue);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            this.nameText.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x748L) != 0L) {
            this.firstContainer.setVisibility(withNameVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.secondContainer.setVisibility(youNameVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            b0_2.T(this.titleText, typeValue);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            b0_2.T(this.subtitleText, permissionValue);
        }
    }
}
