/*
 * Holds the views of one site row in final fields set by a subclass constructor, plus four
 * variables. mListener, mImageTarget and mContext have abstract setters; mSite has no setter in
 * this class. Two getters return stored views under the names the screens use.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.home.model.site.SiteItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SiteItemBinding extends p_2 {

  public static final int DEFAULT_LAYOUT = 0;

  /**
   * CustomTextView_Semibold and CustomTextView_Regular each exist in two packages here. titleText
   * and locationText use the commons ones, while nameText and the other Regular texts use the
   * sfcore ones, so the types do not interchange.
   */
  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  public final RelativeLayout container;

  public final Simpplr_Round_Corner_ImageView_2dp image;

  public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular locationText;

  public final RelativeLayout footer;

  public final CustomTextView_Regular memberCount;

  public final CustomTextView_Regular dateText;

  public final CustomTextView_Regular statusText;

  public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold nameText;

  public IRecyclerViewClickListener mListener;

  public SiteItem mSite;

  public Picasso mImageTarget;

  public Context mContext;

  /**
   * memberCount, dateText, statusText and subtitleText share a type, as do container and footer,
   * so arguments swapped within those groups still compile.
   */
  public SiteItemBinding(Object bindingComponent, View root,
      CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
      RelativeLayout container, Simpplr_Round_Corner_ImageView_2dp image,
      com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular locationText,
      RelativeLayout footer, CustomTextView_Regular memberCount,
      CustomTextView_Regular dateText, CustomTextView_Regular statusText,
      com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold nameText) {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.image = image;
    this.locationText = locationText;
    this.footer = footer;
    this.memberCount = memberCount;
    this.dateText = dateText;
    this.statusText = statusText;
    this.nameText = nameText;
  }

  public abstract void setListener(IRecyclerViewClickListener listener);

  public abstract void setImageTarget(Picasso imageTarget);

  public abstract void setContext(Context context);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnFollow() {
        // Returns titleText, so the follow button and the title are one view.
        return titleText;
    }

    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getMembershipRequested() {
        // Returns locationText, the only commons CustomTextView_Regular field.
        return locationText;
    }
}
