/*
 * Holds the views of a list card with a rounded image, four regular texts and one semibold text,
 * plus the variables that fill them. The card is a ConstraintLayout inside a LinearLayout
 * container, each kept in its own field. The variables are public fields. The listener, context,
 * image loader and placeholder have abstract setters and plain getters, so a concrete subclass
 * decides what setting each does.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.events3.TopData;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ItemCardBinding extends androidx.databinding.p_2 {
  public final Simpplr_Round_Corner_ImageView_2dp roundImage;

  /**
   * container and card are two different views. Code that changes padding, clicks or visibility
   * must pick the right one of the pair.
   */
  public final LinearLayout container;

  public final ConstraintLayout card;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Regular subtitleText;

  public final CustomTextView_Semibold dateText;

  public final CustomTextView_Regular countText;

  public final CustomTextView_Regular footerText;

  public IRecyclerViewClickListener mClickListener;

  public Context mContext;

  public Picasso mImageTarget;

  /**
   * Unlike the other variables, mItem has no setter or getter in this class; it is reached only
   * through the public field.
   */
  public TopData mItem;

  public Drawable mPlaceholder;

  public ItemCardBinding(Object _bindingComponent, View _root,
      Simpplr_Round_Corner_ImageView_2dp roundImage, LinearLayout container, ConstraintLayout card,
      CustomTextView_Regular titleText, CustomTextView_Regular subtitleText,
      CustomTextView_Semibold dateText, CustomTextView_Regular countText,
      CustomTextView_Regular footerText) {
    // Only stores the eight views as given. A null argument is kept as null in its final field.
    super(_root, 0, _bindingComponent);
    this.roundImage = roundImage;
    this.container = container;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.footerText = footerText;
  }

  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  public abstract void setContext(Context context);

  /**
   * Abstract, like the other three setters. Assigning the public field directly bypasses the
   * subclass, while getImageTarget still returns the written value.
   */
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

    public Drawable getPlaceholder() {
        return mPlaceholder;
    }
}
