/*
 * Abstract data-binding class for a content list row. It keeps final references to the row's
 * layouts, two images and six styled text views, plus public entity and listener fields, and
 * leaves setEntity and setListener to subclasses. The extra getters return some of those views
 * under different names.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class ContentItemBinding3 extends p_2 {

	/**
	 * These are plain public fields, not final, and this class never writes them; it only declares
	 * the abstract setters that subclasses implement.
	 */
	public ContentEntity entity;
	public IRecyclerViewClickListener listener;
	public final LinearLayout layoutRoot;
	public final FrameLayout thumbnailFrame;
	public final ImageView imageLeft;
	public final ImageView imageRight;
	public final ConstraintLayout contentContainer;
	/**
	 * Fully qualified because this CustomTextView_Regular comes from the sfcore package, while
	 * footerRegularText and detailRegularText use the imported commons class of the same simple
	 * name.
	 */
	public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular extraRegularText;
	public final CustomTextView_Light_Event_Bottom titleLightText;
	public final CustomTextView_Regular footerRegularText;
	public final CustomTextView_Semibold subtitleSemiboldText;
	public final CustomTextView_Regular detailRegularText;
	public final CustomTextView_Bold_Event titleBoldText;

	/**
	 * Parameters come in a different order from the field declarations: the containers and images
	 * first, then the light and bold titles, then subtitle, detail, extra and footer text.
	 * detailRegularText and footerRegularText share a type, so swapping those two arguments still
	 * compiles but wires the wrong views.
	 */
	public ContentItemBinding3(Object component, View view , 
			LinearLayout layoutRoot,
			FrameLayout thumbnailFrame,
			ImageView imageLeft,
			ImageView imageRight,
			ConstraintLayout contentContainer,
			CustomTextView_Light_Event_Bottom titleLightText,
		    CustomTextView_Bold_Event titleBoldText,
		    CustomTextView_Semibold subtitleSemiboldText,
		    CustomTextView_Regular detailRegularText,
            com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular extraRegularText,
            CustomTextView_Regular footerRegularText) {
		super(view, 0, component);
		this.layoutRoot = layoutRoot;
        this.thumbnailFrame = thumbnailFrame;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.contentContainer = contentContainer;
        this.titleLightText = titleLightText;
        this.titleBoldText = titleBoldText;
        this.subtitleSemiboldText = subtitleSemiboldText;
        this.detailRegularText = detailRegularText;
        this.extraRegularText = extraRegularText;
        this.footerRegularText = footerRegularText;
    }

	public abstract void setListener(IRecyclerViewClickListener object);

	public abstract void setEntity(ContentEntity object);

  /** Views under their layout ids, the names the screens use for them. */
  public FrameLayout getFrameimagePlaceHolder() {
    return thumbnailFrame;
  }

  public ImageView getImageTitleMain() {
    return imageLeft;
  }

  public ImageView getImageviewPlaceHolder() {
    return imageRight;
  }

  public CustomTextView_Light_Event_Bottom getMonthDate() {
    return titleLightText;
  }

  /**
   * Getter names do not follow field names: getTextViewDate returns detailRegularText and
   * getTxtDetail, below, returns footerRegularText, while getImageTitleMain and
   * getImageviewPlaceHolder return imageLeft and imageRight.
   */
  public CustomTextView_Regular getTextViewDate() {
    return detailRegularText;
  }

  public CustomTextView_Regular getTxtDetail() {
    return footerRegularText;
  }
}
