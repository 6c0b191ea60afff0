package app.databinding3;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration;

/**
 * Abstract binding for the album detail screen; it only stores views and binds no variables.
 */
public abstract class AlbumDetailBinding extends p_2 {
    public AlbumDetailBinding(Object _bindingComponent, View _root, RelativeLayout appBar, SimpplrImageView toolbarCoverImage, RelativeLayout collapseButton, RelativeLayout closeButton, CustomTextView_Regular toolbarTitleLabel, CircleImageView iconAuthor, SimpplrImageView authorImage, RelativeLayout authorNameContainer, CustomTextView_Regular dateUploaded, SimpplrImageView likeButton, View likeLine, ViewPagerCustomDuration detailImagesPager, ProgressBar progressBar, LinearLayout detailActions, LinearLayout thumnailsContainer, HorizontalScrollView thumnailsScrollView, View topLayout, CustomTextView_Semibold authorNameLabel, CustomTextView_Regular numberOfLikes, RelativeLayout headerContainer, RelativeLayout headerLayout) {
        // The 0 passed to super means no fields are observed.
        super(_root, 0, _bindingComponent);
        // Parameters are stored under different names, for example appBar goes to headerLayout,
        // collapseButton to backLayout and topLayout to divider, so the order of the constructor
        // arguments matters.
        this.headerLayout = appBar;
        this.coverImage = toolbarCoverImage;
        this.backLayout = collapseButton;
        this.closeLayout = closeButton;
        this.titleText = toolbarTitleLabel;
        this.authorAvatar = iconAuthor;
        // authorImage goes to avatarImage while iconAuthor goes to authorAvatar; these are two
        // separate views.
        this.avatarImage = authorImage;
        this.userLayout = authorNameContainer;
        this.dateText = dateUploaded;
        this.likeImage = likeButton;
        this.likeLine = likeLine;
        this.pager = detailImagesPager;
        this.progressBar = progressBar;
        this.detailActions = detailActions;
        this.thumbnailsContainer = thumnailsContainer;
        this.thumbnailsScroll = thumnailsScrollView;
        this.divider = topLayout;
        this.authorName = authorNameLabel;
        this.likeCount = numberOfLikes;
        // headerContainer goes to userInfoLayout and headerLayout goes to userBackground, not to
        // the field named headerLayout.
        this.userInfoLayout = headerContainer;
        this.userBackground = headerLayout;
    }
    public final SimpplrImageView likeImage;
    public final RelativeLayout headerLayout;
    public final RelativeLayout userInfoLayout;
    public final LinearLayout detailActions;
    public final SimpplrImageView coverImage;
    public final RelativeLayout closeLayout;
    public final CustomTextView_Semibold authorName;
    public final SimpplrImageView avatarImage;
    public final RelativeLayout backLayout;
    public final View divider;
    public final CircleImageView authorAvatar;
    public final CustomTextView_Regular titleText;
    public final CustomTextView_Regular dateText;
    public final LinearLayout thumbnailsContainer;
    public final ViewPagerCustomDuration pager;
    public final View likeLine;
    public final RelativeLayout userLayout;
    public final RelativeLayout userBackground;
    public final ProgressBar progressBar;
    public final HorizontalScrollView thumbnailsScroll;
    public final CustomTextView_Regular likeCount;

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getImageDescription() {
        return titleText;
    }

    public CircleImageView getImgAuthor() {
        return authorAvatar;
    }

    public SimpplrImageView getLikeDImage() {
        return likeImage;
    }

    /** The album screen's view model, held for the layout; the full-screen album screen sets it. */
    public album.video.AlbumVideoViewModel viewModel;
}
