/*
 * Abstract view binding for a request row layout. It keeps a final reference to each of its
 * twenty-eight child views and holds two bindable values whose setters are left abstract. Getters
 * hand out some of those views under layout-id style names. A subclass supplies every view through
 * the constructor, which gives the root view and data component to the base binding before copying
 * each view into its field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import site.model.PrivateSiteResult;

public abstract class NomineeBinding extends androidx.databinding.p_2{
	/**
	 * Neither bindable value is assigned in this class, so both start null. Because checked is a
	 * boxed Boolean, code that reads it must allow null as a third state besides true and false.
	 */
	public PrivateSiteResult viewModelFactory;
	public Boolean checked;
	/**
	 * Every view field is final and set once in the constructor, so each name refers to the same
	 * view for the life of the binding.
	 */
	public final Button primaryButton;
	public final RelativeLayout headerLayout;
	public final CustomTextView_Semibold titleText;
	public final CircleImageView avatarImage;
	public final Simpplr_Round_Corner_ImageView_2dp logoImage;
	public final LinearLayout rowOne;
	public final LinearLayout rowTwo;
	public final LinearLayout rowThree;
	public final LinearLayout rowFour;
	public final LinearLayout rowFive;
	public final CustomTextView_Semibold subtitleText;
	public final CustomTextView_Regular bodyText;
	public final ImageView arrowImage;
	public final ProgressBar progressBar;
	public final RelativeLayout contentLayout;
	public final Button secondaryButton;
	public final CustomTextView_Regular detailOne;
	public final CustomTextView_Regular detailTwo;
	public final CustomTextView_Regular detailThree;
	public final CustomTextView_Semibold labelOne;
	public final CustomTextView_Semibold labelTwo;
	public final CustomTextView_Semibold labelThree;
	public final CustomTextView_Semibold labelFour;
	public final Toolbar toolbar;
	public final CustomTextView_Regular footerText;
	public final CustomTextView_Semibold footerTitle;
	public final CustomTextView_Regular captionText;
	public final CustomTextView_Semibold captionTitle;

	/**
	 * Each argument is copied into the field of the same name, so callers must pass views in
	 * exactly this parameter order. Many share a type (five LinearLayouts, eight
	 * CustomTextView_Semibold, six CustomTextView_Regular), so a swapped pair still compiles but
	 * binds the wrong view.
	 */
	public NomineeBinding(Object datathingy, View rootview,
		Button primaryButton, RelativeLayout headerLayout, CustomTextView_Semibold titleText, CircleImageView avatarImage, Simpplr_Round_Corner_ImageView_2dp logoImage, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, CustomTextView_Semibold subtitleText, CustomTextView_Regular bodyText, ImageView arrowImage, ProgressBar progressBar, RelativeLayout contentLayout, Button secondaryButton, CustomTextView_Regular detailOne, CustomTextView_Regular detailTwo, CustomTextView_Regular detailThree, CustomTextView_Semibold labelOne, CustomTextView_Semibold labelTwo, CustomTextView_Semibold labelThree, CustomTextView_Semibold labelFour, Toolbar toolbar, CustomTextView_Regular footerText, CustomTextView_Semibold footerTitle, CustomTextView_Regular captionText, CustomTextView_Semibold captionTitle) {
		super(rootview, 0, datathingy);
		this.primaryButton = primaryButton;
		this.headerLayout = headerLayout;
		this.titleText = titleText;
		this.avatarImage = avatarImage;
		this.logoImage = logoImage;
			this.rowOne = rowOne;
			this.rowTwo = rowTwo;
			this.rowThree = rowThree;
			this.rowFour = rowFour;
			this.rowFive = rowFive;
			this.subtitleText = subtitleText;
			this.bodyText = bodyText;
			this.arrowImage = arrowImage;
			this.progressBar = progressBar;
			this.contentLayout = contentLayout;
			this.secondaryButton = secondaryButton;
			this.detailOne = detailOne;
			this.detailTwo = detailTwo;
			this.detailThree = detailThree;
			this.labelOne = labelOne;
			this.labelTwo = labelTwo;
			this.labelThree = labelThree;
			this.labelFour = labelFour;
		this.toolbar = toolbar;
		this.footerText = footerText;
		this.footerTitle = footerTitle;
		this.captionText = captionText;
		this.captionTitle = captionTitle;
	}

    /** The membership request shown: its site and its person. */
    public abstract void setViewModelFactory(PrivateSiteResult viewModelFactory);

    /** Whether the request is settled: the status row shows in place of the approve/reject row. */
    public abstract void setChecked(Boolean checked);

    /** Views under their layout ids, the names the screens use for them (the fields follow the ids in alphabetical order). */
    public CustomTextView_Semibold getTextViewlocation() {
        return labelThree;
    }

    /**
     * Returns the same object as the public rowThree field, so a change made through either name
     * affects the one view.
     */
    public LinearLayout getLayApproveReject() {
        return rowThree;
    }

    /**
     * The request section is rowFour, again the same object as the public field.
     */
    public LinearLayout getLayRequestSection() {
        return rowFour;
    }

    /**
     * getLayoutMain is rowFive, the last of the five rows.
     */
    public LinearLayout getLayoutMain() {
        return rowFive;
    }

    /**
     * Both no-results getters return fields under other names: the semibold subtitleText here, and
     * the regular bodyText in the next getter.
     */
    public CustomTextView_Semibold getNoresultstextview() {
        return subtitleText;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return bodyText;
    }

    /**
     * The no-data layout is contentLayout, a RelativeLayout, not one of the LinearLayout rows.
     */
    public RelativeLayout getRLayoutNodataAvailable() {
        return contentLayout;
    }

    /**
     * The designation text is captionText, the regular view, not the semibold captionTitle.
     */
    public CustomTextView_Regular getTvDesignation() {
        return captionText;
    }
}
