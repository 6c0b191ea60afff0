/*
 * Holds the views of a card row with a rounded image, a title, a subtitle, a date and a count,
 * plus the layout variables that fill them. The views come in through the constructor and stay in
 * final fields. The five variables are public fields whose setters are abstract, so a concrete
 * subclass decides what setting each one does. The getters only return what is stored.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.events3.TopData;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class CardImageBinding extends androidx.databinding.p_2 {
  public final Simpplr_Round_Corner_ImageView_2dp roundImage;

  public final ConstraintLayout container;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Semibold subtitleText;

  public final CustomTextView_Regular dateText;

  public final CustomTextView_Regular countText;

  /**
   * Each variable field starts null and stays null until its setter or a direct assignment fills
   * it. The getters below return null in that state.
   */
  public IRecyclerViewClickListener mClickListener;

  public Context mContext;

  public TopData mItem;

  public Picasso mImageTarget;

  public Drawable mPlaceholder;

  public CardImageBinding(Object _bindingComponent, View _root,
      Simpplr_Round_Corner_ImageView_2dp roundImage, ConstraintLayout container,
      CustomTextView_Regular titleText, CustomTextView_Semibold subtitleText,
      CustomTextView_Regular dateText, CustomTextView_Regular countText) {
    // Keeps the six views exactly as passed; none are looked up or checked here, so a null
    // argument stays null in its field.
    super(_root, 0, _bindingComponent);
    this.roundImage = roundImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
  }

  /**
   * All five setters are abstract. Writing the public fields directly bypasses the subclass's
   * handling, and the getters then return the written value.
   */
  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  public abstract void setContext(Context context);

  public abstract void setItem(TopData item);

  public abstract void setImageTarget(Picasso imageTarget);

  public abstract void setPlaceholder(Drawable placeholder);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public IRecyclerViewClickListener getClickListener() {
        return mClickListener;
    }

    public Context getContext() {
        return mContext;
    }

    public Picasso getImageTarget() {
        return mImageTarget;
    }

    public TopData getItem() {
        return mItem;
    }

    public Drawable getPlaceholder() {
        return mPlaceholder;
    }
}
