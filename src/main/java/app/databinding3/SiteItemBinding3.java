/*
 * Declares a tile item binding with five final views and public variable fields for count,
 * position, selection, click listener and subtitle. Subclasses supply the abstract setters, and
 * getList exposes the container frame under a second name.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import app.home.model2.HomeTileModel;

public abstract class SiteItemBinding3 extends androidx.databinding.p_2 {

      // variable
      public Integer count;
      /**
       * Like the other variable fields, this stays null until something assigns it; the
       * constructor sets only the views.
       */
      public Integer position;
      public HomeTileModel selection;
      public IRecyclerViewClickListener clickListener;
      public String subtitle;
      public final FrameLayout container;
      public final CustomTextView_Semibold titleText;
      public final CustomTextView_Regular dateText;
      public final CustomTextView_Semibold authorText;
      public final CustomTextView_Semibold statusText;

      /**
       * Passes root, the number 0 and the binding component up first, then stores each view as
       * given, with no null check.
       */
      public SiteItemBinding3(Object bindingComponent, View root, FrameLayout container, CustomTextView_Semibold titleText, CustomTextView_Regular dateText, CustomTextView_Semibold authorText, CustomTextView_Semibold statusText) {
        super(root, 0, bindingComponent);
        this.container = container;
        this.titleText = titleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.statusText = statusText;
      }
      /**
       * Every setter below is abstract, so how a value reaches its view depends entirely on the
       * subclass.
       */
      public abstract void setClickListener(IRecyclerViewClickListener clickListener);
      public abstract void setMemberCount(Integer memberCount);
      public abstract void setSelection(HomeTileModel selection);
      public abstract void setPosition(Integer position);
      /** The tile title, shown in statusText (held in subtitle). */
      public abstract void setTitle(String title);

      /** The frame the people tile draws its avatars into. */
      public FrameLayout getList() {
        // Returns the same FrameLayout as the container field, so both names reach one view.
        return container;
      }

  }
