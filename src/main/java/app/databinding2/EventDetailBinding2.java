/*
 * Fills an event card from a ContentDetailViewModel held in mPresenter by observing six of its
 * LiveData values. Each observed value has a local id from 0 to 5 and a dirty bit from 0x1 to
 * 0x20. setPresenter sets 0x40 and j() sets 0x80, while m() turns a change with field id 0 into
 * the matching bit. b() takes and clears the flags under the lock, then rereads only the values
 * whose own bit, 0x40 or 0x80 is set. It passes each LiveData to s() with its local id and writes
 * only the views whose masks match.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.awareness.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final

class EventDetailBinding2 extends EventCardBinding3  {

    /**
     * These views have ids but no expression; they fill slots 7 to 10 and are not kept as fields
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_date_timezone, 7);
        sViewsWithIds.put(R.id.event_day_month_layout, 8);
        sViewsWithIds.put(R.id.eventLocationView, 9);
        sViewsWithIds.put(R.id.locationImageView, 10);
    }

    /**
     * Holds -1 until the constructor's j() call replaces it with 0x80. Bits 0x1 to 0x20 follow the
     * six observed values, 0x40 a new presenter and 0x80 a full pass.
     */
    public long mDirtyFlags = -1L;

    public final CustomTextView_Regular descriptionView;

    public final CustomTextView_Semibold titleText;

    public final View locationLayout;

    public EventDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 6 hold the layouts and views bound below, and slots 7 to 10 hold the id-only
        // views from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private EventDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 5 go to the superclass constructor, which supplies the titleText,
        // subtitleText and iconImage used below. Slots 3, 4 and 6 are kept as fields here.
        super(bindingComponent, root, (CustomTextView_Regular) bindings[2], (CustomTextView_Bold_Event) bindings[1], (ImageView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.descriptionView = (CustomTextView_Regular) bindings[3];
        this.descriptionView.setTag(null);
        // This titleText hides the superclass field of the same name, so super.titleText is a
        // different view. b() writes eventLocation here and eventMonth there.
        this.titleText = (CustomTextView_Semibold) bindings[4];
        this.titleText.setTag(null);
        this.locationLayout = (View) bindings[6];
        this.locationLayout.setTag(null);
        super.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets 0x80, which every mask in b() contains, so the first pass reads all six values.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change arriving while views
            // are written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentDetailViewModel viewModel = mPresenter;
        int viewModelIconVisibility;
        int locationVisibility;
        String viewModelTitleValue;
        String viewModelTitleTextValue;
        Spanned viewModelDescriptionValue;
        String viewModelSubtitleValue;

        // 0xff covers all eight bits; when none is set, every local keeps its default and no
        // guarded write below runs.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 is icon bit 0x1 plus 0x40 and 0x80. A new presenter or a full pass rereads
            // every value, but a single change rereads only its own value.
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.lifecycle.LiveData<?> iconVisibilityData;
                if (viewModel != null) {
                    iconVisibilityData = viewModel.directionsVisibility;
                } else {
                    iconVisibilityData = null;
                }
                // Local id 0 here must match case 0 in m(), and ids 1 to 5 below must match their
                // cases the same way.
                s(0, iconVisibilityData);
                viewModelIconVisibility = androidx.databinding.p_2.p(iconVisibilityData != null ? (Integer) iconVisibilityData.getValue() : null);
            } else {
                viewModelIconVisibility = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.lifecycle.LiveData<?> titleTextData;
                if (viewModel != null) {
                    // eventLocation is observed twice, under ids 1 and 2. This block feeds the
                    // text of this.titleText, and the next one feeds the visibility of
                    // locationLayout.
                    titleTextData = viewModel.eventLocation;
                } else {
                    titleTextData = null;
                }
                s(1, titleTextData);
                if (titleTextData != null) {
                    viewModelTitleTextValue = (String) titleTextData.getValue();
                } else {
                    viewModelTitleTextValue = null;
                }
            } else {
                viewModelTitleTextValue = null;
            }
            long locationFlags = dirtyFlags & 0xc4L;
            if (locationFlags != 0L) {
                androidx.lifecycle.LiveData<?> locationNameData;
                if (viewModel != null) {
                    locationNameData = viewModel.eventLocation;
                } else {
                    locationNameData = null;
                }
                s(2, locationNameData);
                // A non-null eventLocation value gives 8 (View.GONE) and null gives 0
                // (View.VISIBLE); for example, "Hall A" yields 8 for locationLayout.
                boolean hasLocationName = (locationNameData != null ? (String) locationNameData.getValue() : null) != null;
                if (locationFlags != 0L) {
                    dirtyFlags |= hasLocationName ? 512L : 256L;
                }
                if (hasLocationName) {
                    locationVisibility = 8;
                } else {
                    locationVisibility = 0;
                }
            } else {
                locationVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.LiveData<?> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.eventDay;
                } else {
                    subtitleData = null;
                }
                s(3, subtitleData);
                if (subtitleData != null) {
                    viewModelSubtitleValue = (String) subtitleData.getValue();
                } else {
                    viewModelSubtitleValue = null;
                }
            } else {
                viewModelSubtitleValue = null;
            }
            // eventDateText is read as Spanned, not String, so descriptionView receives styled
            // text.
            if ((dirtyFlags & 0xd0L) != 0L) {
                androidx.lifecycle.LiveData<?> descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.eventDateText;
                } else {
                    descriptionData = null;
                }
                s(4, descriptionData);
                if (descriptionData != null) {
                    viewModelDescriptionValue = (Spanned) descriptionData.getValue();
                } else {
                    viewModelDescriptionValue = null;
                }
            } else {
                viewModelDescriptionValue = null;
            }
            // 0xe0 guards eventMonth, which goes to super.titleText and not to the titleText field
            // of this class.
            if ((dirtyFlags & 0xe0L) != 0L) {
                androidx.lifecycle.LiveData<?> titleData;
                if (viewModel != null) {
                    titleData = viewModel.eventMonth;
                } else {
                    titleData = null;
                }
                s(5, titleData);
                if (titleData != null) {
                    viewModelTitleValue = (String) titleData.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
        } else {
            // These defaults are never written, because each view write below sits behind a mask
            // inside 0xff.
            viewModelTitleTextValue = null;
            viewModelIconVisibility = 0;
            viewModelTitleValue = null;
            viewModelSubtitleValue = null;
            locationVisibility = 0;
            viewModelDescriptionValue = null;
        }
        // Writes use the same masks as the reads, so each view gets only a value read in this
        // pass; for example, flags of 0x10 alone write only descriptionView.
        if ((dirtyFlags & 0xd0L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.descriptionView, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, viewModelTitleTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.locationLayout.setVisibility(locationVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            kotlinx.coroutines.b0_2.T(super.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.iconImage.setVisibility(viewModelIconVisibility);
        }
    }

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
            // Replaces the flags with 0x80 alone instead of OR-ing it in, which still forces every
            // read since each mask includes 0x80.
            mDirtyFlags = 128L;
        }
        o();
    }

    /**
     * Only field id 0 marks a bit, and any other id returns false with the flags unchanged. Cases
     * 1 to 5 set 0x2, 0x4, 0x8, 0x10 and 0x20 through the helpers below.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangePresenterTitleTextValue(fieldId);
            case 2 :
                return onChangePresenterLocationName(fieldId);
            case 3 :
                return onChangePresenterSubtitleValue(fieldId);
            case 4 :
                return onChangePresenterDescriptionValue(fieldId);
            case 5 :
                return onChangePresenterTitleValue(fieldId);
            default :
                return false;
        }
    }

    @Override
    public final void setPresenter(ContentDetailViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 is in every read mask, so the next b() rereads all six values from the new
            // presenter and passes each of its LiveData to s().
            mDirtyFlags |= 0x40L;
        }
        a(48);
        o();
    }

    /**
     * Serves local id 1, eventLocation for the text of this.titleText, as the name does not show.
     */
    public final boolean onChangePresenterTitleTextValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 4, eventDateText for descriptionView.
     */
    public final boolean onChangePresenterDescriptionValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 5, eventMonth for super.titleText.
     */
    public final boolean onChangePresenterTitleValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 3, eventDay for subtitleText.
     */
    public final boolean onChangePresenterSubtitleValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 2, eventLocation as it decides locationLayout visibility.
     */
    public final boolean onChangePresenterLocationName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
