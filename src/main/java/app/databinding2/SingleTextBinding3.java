/*
 * Binds a layout with a single text view and no layout variables, so the dirty bit only records
 * that a pass is owed, and b() clears it without touching the view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class SingleTextBinding3 extends TextRowBinding {
   public long dirtyFlags;

   public SingleTextBinding3(DataBindingComponent component, View view) {
      this(component, view, p_2.l(component, view, 1, null, null));
   }

   private SingleTextBinding3(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (CustomTextView_Regular)bindings[0]);
      this.dirtyFlags = -1L;
      this.textView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.j();
   }

   @Override
   public final void j() {
      synchronized(this) {
         // Bit 1 is the only flag; the constructor sets it through this call for the first pass.
         this.dirtyFlags = 1L;
      }

      this.o();
   }

   @Override
   public final boolean h() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean m(int localFieldId, int fieldId, Object object) {
      // Every change notice is refused, so the flag changes only through j() and b().
      return false;
   }

   @Override
   public final void b() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }
}
