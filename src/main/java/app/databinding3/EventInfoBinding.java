/*
 * Binds a ContentDetailViewModel's LiveData holders to an event info row: the date, title,
 * description and day/month texts, the visibility of an image, and the visibility of the location
 * layout. Setting the view model, or a change in an observed holder, ORs one bit into dirtyFlags.
 * b() then takes and clears those bits and updates only the views whose mask has a set bit. Bit
 * 0x80 forces a full pass; j() sets it, and the constructor calls j(). The setters, the change
 * handlers, j(), h() and b() touch dirtyFlags only inside synchronized(this).
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

@SuppressWarnings("unchecked")
public final class EventInfoBinding extends EventItemBinding {
  /**
   * Maps the layout ids of four views that have no field of their own to slots 7 to 10; the
   * constructor asks for 11 slots, so indexes 0 to 10 fit.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_date_timezone, 7);
    sViewsWithIds.put(R.id.event_day_month_layout, 8);
    sViewsWithIds.put(R.id.eventLocationView, 9);
    sViewsWithIds.put(R.id.locationImageView, 10);
  }

  /**
   * Slots 3, 4 and 6 of the bindings array become descriptionView, dayMonthView and
   * locationLayout; slots 1, 2 and 5 go to the superclass.
   */
  public final CustomTextView_Regular descriptionView;

  public final CustomTextView_Semibold dayMonthView;

  public final View locationLayout;

  // Dirty bits: 0x1 imageVisibility, 0x2 dayMonthText, 0x4 locationText, 0x8 titleText,
  // 0x10 descriptionText, 0x20 subtitleText, 0x40 viewModel, 0x80 all
  public long dirtyFlags = -1;

  public EventInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Passes 11 and sViewsWithIds to l(), and hands the resulting array to the private
    // constructor, which casts each slot.
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private EventInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 2, 1 and 5 go to the superclass constructor; each cast throws ClassCastException if
    // the view in that slot has a different type.
    super(bindingComponent, root
        , (CustomTextView_Regular) bindings[2]
        , (CustomTextView_Bold_Event) bindings[1]
        , (ImageView) bindings[5]
        );
    this.descriptionView = (CustomTextView_Regular) bindings[3];
    this.descriptionView.setTag(null);
    this.dayMonthView = (CustomTextView_Semibold) bindings[4];
    this.dayMonthView.setTag(null);
    this.locationLayout = (View) bindings[6];
    this.locationLayout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.dateText.setTag(null);
    this.eventTitle.setTag(null);
    this.imageView.setTag(null);
    // Records this binding on the root under R.id.dataBinding, after the tags of the bound views
    // and of the slot 0 LinearLayout were cleared.
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty before any view model is set, so the first b() writes every view: the
    // texts get null and the location layout becomes GONE.
    j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        // Replaces the flags instead of ORing into them; 0x80 is in every mask b() tests, so the
        // next pass refreshes all six views.
        dirtyFlags = 0x80L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
        // True while any bit is set, including the initial -1, until b() clears the flags.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void setViewModel(ContentDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every mask in b(), so a new view model makes b() read all six holders
      // again from it.
      dirtyFlags |= 0x40L;
    }
    a(48);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Maps an observed slot to its dirty bit: slot 0 sets 0x1 inline, and slots 1 to 5 go through
    // the helpers below; any other slot, or a fieldId other than 0, returns false and leaves the
    // flags unchanged.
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
        return onChangeViewModelDayMonthText(fieldId);
      case 2 :
        return onChangeViewModelLocationText(fieldId);
      case 3 :
        return onChangeViewModelTitleText(fieldId);
      case 4 :
        return onChangeViewModelDescriptionText(fieldId);
      case 5 :
        return onChangeViewModelSubtitleText(fieldId);
    }
    return false;
  }
  /**
   * Each helper sets its one bit only when fieldId is 0, returns true once that bit is set, and
   * returns false otherwise.
   */
  public final boolean onChangeViewModelDayMonthText(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelDescriptionText(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitleText(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x20L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelTitleText(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
            return true;
        }
      }
    }
    return false;
  }
  public final boolean onChangeViewModelLocationText(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
            return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags;
    // Takes a snapshot and clears the flags under the lock, so a change that arrives during the
    // pass sets bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentDetailViewModel viewModel = mViewModel;
    int viewModelImageVisibilityInt;
    int viewModelLocationTextVisibility;
    String viewModelSubtitleText;
    String viewModelDayMonthText;
    Spanned viewModelDescriptionText;
    String viewModelTitleText;

    // 0xff covers all eight variable bits; every write below tests a mask inside 0xff, so with
    // none of them set every value keeps its default and no view is written.
    if ((dirtyFlags & 0xffL) != 0) {
        // Each mask is 0xc0 plus one holder's own bit, so the block runs for that holder's change,
        // for a new view model (0x40) or for a full pass (0x80); here that is 0x1 for the image
        // visibility.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModel.imageVisibility
            androidx.lifecycle.LiveData<?> viewModelImageVisibility = viewModel != null ? viewModel.getDirectionsVisibleLive() : null;
            // Slot 0 here matches case 0 in m(), which sets bit 0x1.
            s(0, viewModelImageVisibility);
            viewModelImageVisibilityInt = androidx.databinding.p_2.p(viewModelImageVisibility != null ? (Integer) viewModelImageVisibility.getValue() : null);
        } else {
            viewModelImageVisibilityInt = 0;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // read viewModel.dayMonthText
            androidx.lifecycle.LiveData<?> viewModelDayMonthText1 = viewModel != null ? viewModel.getEventDateLive() : null;
            s(1, viewModelDayMonthText1);
            viewModelDayMonthText = viewModelDayMonthText1 != null ? (String) viewModelDayMonthText1.getValue() : null;
        } else {
            viewModelDayMonthText = null;
        }
        long locationDirtyFlags = dirtyFlags & 0xc4L;
        if (locationDirtyFlags != 0) {
            // read viewModel.locationText
            androidx.lifecycle.LiveData<?> viewModelLocationText = viewModel != null ? viewModel.getLocationLive() : null;
            s(2, viewModelLocationText);
            // Only null counts as missing: an empty string still makes the location layout
            // VISIBLE, and a null view model makes it GONE.
            boolean hasLocationText = (viewModelLocationText != null ? (String) viewModelLocationText.getValue() : null) != null;
            if (locationDirtyFlags != 0) {
                dirtyFlags |= hasLocationText ? 0x200L : 0x100L;
            }
            // the view is shown while a location text is set
            viewModelLocationTextVisibility = hasLocationText ? View.VISIBLE : View.GONE;
        } else {
            viewModelLocationTextVisibility = 0;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.titleText
            androidx.lifecycle.LiveData<?> viewModelTitleText1 = viewModel != null ? viewModel.getEventMonthLive() : null;
            s(3, viewModelTitleText1);
            viewModelTitleText = viewModelTitleText1 != null ? (String) viewModelTitleText1.getValue() : null;
        } else {
            viewModelTitleText = null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // read viewModel.descriptionText
            androidx.lifecycle.LiveData<?> viewModelDescriptionText1 = viewModel != null ? viewModel.getEventDateTextLive() : null;
            s(4, viewModelDescriptionText1);
            viewModelDescriptionText = viewModelDescriptionText1 != null ? (Spanned) viewModelDescriptionText1.getValue() : null;
        } else {
            viewModelDescriptionText = null;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // read viewModel.subtitleText
            androidx.lifecycle.LiveData<?> viewModelSubtitleText1 = viewModel != null ? viewModel.getLocationLive() : null;
            // getLocationLive is read twice, under slot 2 above for the layout's visibility and
            // under slot 5 here for dateText's string, so a change to it under slot 5 sets bit
            // 0x20.
            s(5, viewModelSubtitleText1);
            viewModelSubtitleText = viewModelSubtitleText1 != null ? (String) viewModelSubtitleText1.getValue() : null;
        } else {
            viewModelSubtitleText = null;
        }
    } else {
        viewModelDayMonthText = null;
        viewModelImageVisibilityInt = 0;
        viewModelSubtitleText = null;
        viewModelTitleText = null;
        viewModelLocationTextVisibility = 0;
        viewModelDescriptionText = null;
    }
    // Each write uses the same mask as its read, so a view is set only in a pass that also
    // computed its value.
    if ((dirtyFlags & 0xd0L) != 0) {
        kotlinx.coroutines.b0_2.T(this.descriptionView, viewModelDescriptionText);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        kotlinx.coroutines.b0_2.T(this.dayMonthView, viewModelDayMonthText);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        this.locationLayout.setVisibility(viewModelLocationTextVisibility);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        // dateText shows the location string read through slot 5.
        kotlinx.coroutines.b0_2.T(this.dateText, viewModelSubtitleText);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        // eventTitle shows the month text from getEventMonthLive.
        kotlinx.coroutines.b0_2.T(this.eventTitle, viewModelTitleText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        this.imageView.setVisibility(viewModelImageVisibilityInt);
    }
  }
}
