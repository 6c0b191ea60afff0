/*
 * Holds the views of a content list row and the variables a concrete subclass binds to them. The
 * views are a RelativeLayout root, two event text views and three common text views. The variables
 * are a content entity, a click listener and two Boolean flags. The views are fixed at
 * construction, while the variables are meant to change through the abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class ContentItemBinding8 extends androidx.databinding.p_2 {
  // variables
  public ContentEntity content;
  /**
   * The variables are public, so callers can read them directly as well as set them through the
   * setters.
   */
  public com.oblalin.aurora.commons.views.IRecyclerViewClickListener clickListener;
  public java.lang.Boolean bookmarked;
  public java.lang.Boolean highlighted;
  public final android.widget.RelativeLayout root;
  public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom bottomLabel;
  public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event titleView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold dateView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular detailView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold actionView;
  
  public ContentItemBinding8(Object _bindingComponent, View _root, RelativeLayout root, CustomTextView_Light_Event_Bottom bottomLabel, CustomTextView_Bold_Event titleView, CustomTextView_Semibold dateView, CustomTextView_Regular detailView, CustomTextView_Semibold actionView) {
    super(_root,0,_bindingComponent);
    this.root = root;
    this.bottomLabel = bottomLabel;
    this.titleView = titleView;
    this.dateView = dateView;
    this.detailView = detailView;
    this.actionView = actionView;
  }
  
  /**
   * Each setter is abstract; the concrete row binding decides how its value reaches the views.
   */
  public abstract void setClickListener( IRecyclerViewClickListener clickListener);
  public abstract void setContent( ContentEntity content);
  public abstract void setHighlighted( Boolean bookmarked);
  /** The row's second border flag, kept in highlighted. */
  public abstract void setExpanded( Boolean highlighted);

    /** Views under their layout ids, the names the screens use for them. */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getTextViewDate() {
        // Returns the regular detailView, not dateView; callers that want the semibold date view
        // read the dateView field.
        return detailView;
    }

    /**
     * Returns bottomLabel, the light bottom event text view.
     */
    public com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom getMonthDate() {
        return bottomLabel;
    }
}
