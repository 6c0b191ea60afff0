/*
 * Binds a SiteAbout's text to a single text view. j() sets the full-pass bit 0x2, and b() writes
 * the text whenever 0x1 or 0x2 is set, passing null when siteAbout is null.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

@SuppressWarnings("unchecked")
public final class SiteAboutBinding2 extends SiteAboutBinding {
  // Dirty bits: 0x1 siteAbout, 0x2 all
  public long dirtyFlags = -1;

  public SiteAboutBinding2(DataBindingComponent bindingComponent, View root) {
    // There is no id map: the array has 2 slots, slot 0 for the root ConstraintLayout and slot 1
    // for the text view.
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, null));
  }

  private SiteAboutBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (CustomTextView_Regular) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        // Replaces the flags with the full-pass bit, which falls inside the 0x3 mask b() tests.
        dirtyFlags = 0x2L;
    }
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so every change notification returns false and leaves the flags
    // unchanged.
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String siteAboutText = null;
    // Reads the superclass field once, so the whole pass uses one value even if the field is
    // reassigned during it.
    SiteAbout siteAbout = this.siteAbout;

    // The value is read and written under the same 0x3 mask; with neither bit set, the text view
    // is left unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

            if (siteAbout != null) {
                // read siteAbout.text
                siteAboutText = siteAbout.getText();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        kotlinx.coroutines.b0_2.T(this.titleText, siteAboutText);
    }
  }
}
