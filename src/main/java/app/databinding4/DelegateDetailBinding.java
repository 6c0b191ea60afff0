package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for the delegate detail screen: five variables, icons, sections, labels and nested shimmer
 * and text-pair bindings.
 */
public abstract class DelegateDetailBinding extends p_2 {
    public static final int DEFAULT_VALUE;
    protected Integer position;
    protected Boolean isExpanded;
    protected Picasso avatarRequest;
    protected Integer badgeCount;
    protected DelegateItem delegateItem;
    public final CustomTextView_Semibold headerText;
    public final TextPairBinding textPair;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final LinearLayout fourthSection;
    public final LinearLayout fifthSection;
    public final ScrollView scrollView;
    public final View separatorView;
    public final ShimmerBinding shimmer;
    public final CustomTextView_Regular firstLabel;
    public final CustomTextView_Regular secondLabel;
    public final CustomTextView_Regular thirdLabel;
    public final CustomTextView_Regular fourthLabel;
    public final CustomTextView_Regular fifthLabel;
    public final CustomTextView_Regular sixthLabel;
    public final CustomTextView_Regular seventhLabel;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular footerLabel;
    /** The award guidance text (textAwardGuidance). */
    public CustomTextView_Regular textAwardGuidance;
    /** The how-often row (inHowOftenContainer) and the who-can-win row (who); both open an explanation. */
    public LinearLayout inHowOftenContainer;
    public LinearLayout who;
    /** The box holding the winners and voters rows, which share its height. */
    public LinearLayout infoContainer;
    public LinearLayout winners;
    public LinearLayout voters;

    static {
        // Always 0; assigned in the static block rather than inline.
        DEFAULT_VALUE = 0;
    }

    public DelegateDetailBinding(Object bindingComponent, View view, CustomTextView_Semibold headerText,
            TextPairBinding textPair, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
            ImageView fourthIcon, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
            LinearLayout fourthSection, LinearLayout fifthSection, ScrollView scrollView, View separatorView,
            ShimmerBinding shimmer, CustomTextView_Regular firstLabel, CustomTextView_Regular secondLabel,
            CustomTextView_Regular thirdLabel, CustomTextView_Regular fourthLabel, CustomTextView_Regular fifthLabel,
            CustomTextView_Regular sixthLabel, CustomTextView_Regular seventhLabel, CustomTextView_Semibold titleText,
            CustomTextView_Regular footerLabel) {
        // Two observable fields are tracked, unlike the other bases here that pass 0.
        super(view, 2, bindingComponent);
        this.headerText = headerText;
        // The text pair and shimmer are nested bindings, not plain views, so their own passes run
        // separately.
        this.textPair = textPair;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.scrollView = scrollView;
        this.separatorView = separatorView;
        this.shimmer = shimmer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.titleText = titleText;
        this.footerLabel = footerLabel;
    }

    /**
     * The position carries the brand colour the details are tinted with.
     */
    public abstract void setPosition(Integer position);

    public abstract void setDelegateItem(DelegateItem delegateItem);

    /**
     * A null Boolean reaches the subclass unchanged; how it is treated is up to that code.
     */
    public abstract void setIsExpanded(Boolean isExpanded);

    public abstract void setAvatarRequest(Picasso avatarRequest);

    public abstract void setBadgeCount(Integer badgeCount);

    /** Inflates the award details layout, which the mapper binds with this binding. */
    public static DelegateDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DelegateDetailBinding) p_2.i(inflater, R.layout.recognition_hub_award_details_layout, parent, attachToParent, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public ImageView getInfoWhoCanVote() {
        return thirdIcon;
    }

    public ImageView getInfoWhoCanWin() {
        return fourthIcon;
    }

    /** The who-can-vote info icon; its tag ("department" or "location") picks the voter list shown. */
    public ImageView getVoteView() {
        return thirdIcon;
    }

    /** The who-can-win info icon; its tag picks the winner list shown. */
    public ImageView getWinView() {
        return fourthIcon;
    }

    /** The who-can-vote text (textWhoCanVote), which the screen fills with the voter summary. */
    public CustomTextView_Regular getTxtVoters() {
        return secondLabel;
    }

    /** The who-can-win text (textWhoCanWin), which the screen fills with the winner summary. */
    public CustomTextView_Regular getTxtWinners() {
        return thirdLabel;
    }

    public CustomTextView_Regular getTxtFrequency() {
        return fifthLabel;
    }

    public CustomTextView_Regular getTxtRecognitionDesc() {
        return seventhLabel;
    }

    /** The details scroll view (binding slot 2) and the shadow under it (id shadowBottom). */
    public ScrollView getScroll() {
        return scrollView;
    }

    public View getShadowBottom() {
        return separatorView;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getBadgeCount() {
        return badgeCount;
    }

    public Integer getPosition() {
        return position;
    }

    public Boolean getIsExpanded() {
        return isExpanded;
    }

    public Picasso getAvatarRequest() {
        return avatarRequest;
    }

    public DelegateItem getDelegateItem() {
        return delegateItem;
    }
}
