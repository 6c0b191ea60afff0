/*
 * Abstract holder for a site about tile: title, description and link texts, plus the site data, a
 * home tile presenter, a click listener and a title string, each with a getter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.home.model.HomeTileModel;

import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class SiteAboutBinding3 extends p_2 {

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Regular descriptionText;

  public final CustomTextView_Semibold linkText;

  /**
   * All four variables are set through the abstract setters below; setTitle writes mNameValue.
   */
  public SiteAbout mSiteAbout;

  public HomeTileModel mPresenter;

  public IRecyclerViewClickListener mListener;

  /**
   * mNameValue backs getTitle; no field carries the title's own name.
   */
  public String mNameValue;

  public SiteAboutBinding3(Object bindingComponent, View root,
      CustomTextView_Regular titleText, CustomTextView_Regular descriptionText,
      CustomTextView_Semibold linkText) {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.linkText = linkText;
  }

  public abstract void setSiteAbout(SiteAbout siteAbout);

  public abstract void setPresenter(HomeTileModel presenter);

  public abstract void setListener(IRecyclerViewClickListener listener);

  /** The tile title, kept in mNameValue. */
  public abstract void setTitle(String title);

  /**
   * Returns mNameValue as stored, null until it is set.
   */
  public String getTitle() {
    return mNameValue;
  }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public IRecyclerViewClickListener getListener() {
        // These getters only read fields and start no binding work.
        return mListener;
    }

    public HomeTileModel getPresenter() {
        return mPresenter;
    }

    public SiteAbout getSiteAbout() {
        return mSiteAbout;
    }
}
