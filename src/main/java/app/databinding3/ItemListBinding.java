/*
 * Holds the views of a home section list item: a RecyclerView, title, caption, date and name
 * texts, and a divider. It also holds five layout variables: a label, a position, a count, a
 * HomeSection model and a click listener. The variables are protected and read through getters,
 * while the views are public final fields that are also reachable under their layout-id names.
 */
package app.databinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model2.HomeSection;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ItemListBinding extends androidx.databinding.p_2 {
    // variables
  protected java.lang.String label;
  protected java.lang.Integer itemPosition;
  protected java.lang.Integer itemCount;
  protected HomeSection itemModel;
  protected com.oblalin.aurora.commons.views.IRecyclerViewClickListener clickListener;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold titleView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular captionView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular dateView;
  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold nameView;
  public final android.view.View dividerView;
  
  public ItemListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, CustomTextView_Semibold titleView, CustomTextView_Regular captionView, CustomTextView_Regular dateView, CustomTextView_Semibold nameView, View dividerView) {
    // All six views are fixed here; being final, they are never swapped afterwards.
    super(_root,0,_bindingComponent);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.captionView = captionView;
    this.dateView = dateView;
    this.nameView = nameView;
    this.dividerView = dividerView;
  }
  
  /**
   * There is one abstract setter per variable, and the concrete binding implements each one.
   */
  public abstract void setClickListener( IRecyclerViewClickListener clickListener);
  public abstract void setItemPosition( Integer itemPosition);
  public abstract void setItemModel( HomeSection itemModel);
  public abstract void setItemCount( Integer itemCount);
  public abstract void setLabel( String label);

    /** Views under their layout ids, the names the screens use for them. */
    public android.view.View getView1() {
        // Returns the divider view.
        return dividerView;
    }

    /** The show-all link under the list (brand coloured, second click callback). */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getTxtShowAllBottom() {
        return captionView;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public java.lang.Integer getItemCount() {
        // The getters return whatever was last stored. These fields start as null in this class,
        // so a getter can return null before any value is stored.
        return itemCount;
    }

    public java.lang.String getLabel() {
        return label;
    }

    public java.lang.Integer getItemPosition() {
        return itemPosition;
    }

    public HomeSection getItemModel() {
        return itemModel;
    }

    public com.oblalin.aurora.commons.views.IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns the same RecyclerView as the public recyclerView field.
     */
    public androidx.recyclerview.widget.RecyclerView getList() {
        return recyclerView;
    }
}
