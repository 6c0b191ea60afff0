/*
 * Declares the base binding for a people row, loaded from the recognition hub nomination layout by
 * inflate(). It holds eleven view references, set once in the constructor, along with the item and
 * listener variables, whose setters subclasses provide, and a Picasso field. Alias getters return
 * those same views under other names, and plain getters read back the two variables, so callers
 * can use them as properties.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class PeopleItemBinding extends androidx.databinding.p_2 {

    /**
     * Zero, matching the 0 the constructor passes to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT;
    public com.squareup.picasso.Picasso mImageRequest;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular titleText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold subtitleText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular detailText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold detailSubtitleText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular statusText;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold statusSubtitleText;
    public final com.oblalin.aurora.sfcore.views.CircleImageView avatar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public PeopleItemBinding(Object _bindingComponent, View _root,
                       android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout itemLayout, com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular titleText, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold subtitleText, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular detailText, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold detailSubtitleText, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular statusText, com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold statusSubtitleText, com.oblalin.aurora.sfcore.views.CircleImageView avatar) {
        // The constructor only stores the given views; it sets no tags or listeners.
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.detailSubtitleText = detailSubtitleText;
        this.statusText = statusText;
        this.statusSubtitleText = statusSubtitleText;
        this.avatar = avatar;
    }
    public abstract void setItem(PeopleItem item);
    public abstract void setListener(IRecyclerViewClickListener listener);

    public PeopleItem mItem;
    public IRecyclerViewClickListener mListener;

    /** Views under their layout ids, the names the screens use for them. */
    public androidx.constraintlayout.widget.ConstraintLayout getLayCheckbox() {
        // Returns rootLayout, not itemLayout; getRowLayout below is the one that returns
        // itemLayout.
        return rootLayout;
    }

    /** The brand-tinted selection tick of the nominee row. */
    public android.widget.ImageView getImgTickSelect() {
        // This is the same object as icon, so a change made through either name affects one view.
        return icon;
    }

    /** The row's root layout, which carries the selected or plain border. */
    public androidx.constraintlayout.widget.ConstraintLayout getRowLayout() {
        // Returns itemLayout, the other of the two ConstraintLayouts.
        return itemLayout;
    }

    /** The nominee's vote percentage (tvNomineeVotePercentage). */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getVotePercentageText() {
        // Returns statusText; statusSubtitleText has no alias here.
        return statusText;
    }

    /** Inflates the layout this binding belongs to. */
    public static PeopleItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component; the cast throws ClassCastException if the layout's
        // binding is not a PeopleItemBinding.
        return (PeopleItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_recognition_hub_nomination_adapter, parent, attachToParent, null);
    }

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public PeopleItem getItem() {
        // Returns mItem as it stands, which is null until something assigns it.
        return mItem;
    }

    public IRecyclerViewClickListener getListener() {
        // Returns mListener as it stands, which is null until something assigns it.
        return mListener;
    }
}
