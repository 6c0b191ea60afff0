package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.recognition3.RecognitionViewModel;

import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import java.util.List;

/**
 * Abstract binding for the award detail layout. It holds the bound views, and subclasses implement
 * the setters that push award, items and view model into them.
 */
public abstract class TalteVanBinding2 extends androidx.databinding.p_2 {

    /**
     * The bound variables are public and mutable. They are meant to be assigned through the
     * abstract setters, so a subclass can mark what changed.
     */
    public TalteVan award;

    public List items;

    public RecognitionViewModel viewModel;

    public final LinearLayout detailContainer;
    public final ImageView badgeImage;
    public final ImageView imageView;
    public final AppCompatImageView avatarImage;
    public final ImageView thumbnail;
    public final FrameLayout frameContainer;
    public final ConstraintLayout contentLayout;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Semibold subtitleText;
    public final CustomTextView_Semibold dateText;

    public TalteVanBinding2(Object bindingComponent, View root, LinearLayout detailContainer, ImageView badgeImage, ImageView imageView, AppCompatImageView avatarImage, ImageView thumbnail, FrameLayout frameContainer, ConstraintLayout contentLayout, CustomTextView_Regular titleText, CustomTextView_Semibold subtitleText, CustomTextView_Semibold dateText) {
        // The fixed number passed up is specific to this layout. Keep it in step with the subclass
        // that implements the setters.
        super(root, 1, bindingComponent);
        this.detailContainer = detailContainer;
        this.badgeImage = badgeImage;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.thumbnail = thumbnail;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    /**
     * Implementations store the award and schedule a rebind rather than touching views directly.
     */
    public abstract void setTalteVan(TalteVan award);


    public abstract void setItems(List items);

    public abstract void setViewModel(RecognitionViewModel viewModel);

    /** Views under their layout ids, the names the screens use for them. */
    public AppCompatImageView getImgEdit() {
        return avatarImage;
    }

    public FrameLayout getPeopleContainer() {
        return frameContainer;
    }

    public CustomTextView_Regular getTxtRecognitionDesc() {
        return titleText;
    }

    public CustomTextView_Semibold getTxtRecognitionTitle() {
        return subtitleText;
    }

    /** The award block (root), its name (txtRecognitionTitle) and edit icon (imgEdit) under the names the feed post holder uses. */
    public ConstraintLayout getRecognitionLayout() {
        return contentLayout;
    }

    public CustomTextView_Semibold getTxtRecognitionName() {
        return subtitleText;
    }

    public AppCompatImageView getBtnEditReward() {
        return avatarImage;
    }

    /** The award's title and description views under the names the create-recognition screen uses. */
    public CustomTextView_Semibold getAwardName() {
        return subtitleText;
    }

    public CustomTextView_Regular getAwardDescription() {
        return titleText;
    }

    /** The recipients, under the layout variable name the recognition compose screen sets. */
    public void setAwardedTo(List awardedTo) {
        setItems(awardedTo);
    }

    /** The award, under the layout variable name the recognition compose screen sets. */
    public void setAward(TalteVan award) {
        setTalteVan(award);
    }

    /** The recipients set on this layout (its avatars show them). */
    public List getPeopleList() {
        return items;
    }
}
