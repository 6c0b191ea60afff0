package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.errors2.LoginViewModel;

import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * Loading and error state binding; only showLoader has an abstract setter, and the other Boolean
 * flags are plain public fields.
 */
public abstract class LoadingStateBinding extends p_2 {

    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Semibold subtitleText;
    public final ImageView icon;
    public final SimpplrImageView avatar;
    public final ProgressBar progressTop;
    public final ProgressBar progressBottom;
    public final CustomTextView_Semibold actionText;
    public final CustomTextView_Regular bodyText;
    public final CustomTextView_Semibold footerText;
    public final RelativeLayout container;

    /**
     * Nullable Boolean: implementations must treat null as a separate case or unboxing will throw.
     */
    public Boolean showLoader;


    public abstract void setShowLoader(Boolean showLoader);
    public Boolean showTitle;
    public Boolean showSubtitle;
    /** Whether the login-with-browser layout is shown. */
    public Boolean showAvatar;

    public abstract void setIsLoginWithbrowserVisible(Boolean isLoginWithbrowserVisible);

    public LoadingStateBinding(Object _bindingComponent, View _root, CustomTextView_Semibold titleText, CustomTextView_Semibold subtitleText, ImageView  icon, SimpplrImageView avatar, ProgressBar progressTop, ProgressBar progressBottom, CustomTextView_Semibold actionText, CustomTextView_Regular bodyText, CustomTextView_Semibold footerText, RelativeLayout container) {
        // One observable local field is reserved, so the concrete class can observe one value,
        // presumably through itemData.
        super(_root, 1, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.avatar = avatar;
        this.progressTop = progressTop;
        this.progressBottom = progressBottom;
        this.actionText = actionText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.container = container;
    }

    public Boolean showProgress;
    public LoginViewModel itemData;

    /** The btn_try_again1 view held in icon, under the name the login screen reads. */
    public ImageView getTryAgainButton() {
        return icon;
    }

    /** The back button shown with the error views (first view slot of the layout). */
    public View getBackButton() {
        return titleText;
    }

    /** The verify button shown with the error views. */
    public View getVerifyButton() {
        return progressTop;
    }

    /** The layout holding the "waiting for authentication" texts (last view slot of the layout). */
    public RelativeLayout getWaitForAuthLayout() {
        return container;
    }

    /** The isErrorCame variable, kept in showTitle. */
    public Boolean getIsErrorCame() {
        return showTitle;
    }

    public abstract void setIsErrorCame(Boolean isErrorCame);

    /** The isComingFromBrowserFlow variable, kept in showProgress. */
    public Boolean getIsComingFromBrowserFlow() {
        return showProgress;
    }

    public abstract void setIsComingFromBrowserFlow(Boolean isComingFromBrowserFlow);

    /** The itemData variable, under the setter name the login screen calls; rebinds everything. */
    public void setViewModel(LoginViewModel viewModel) {
        this.itemData = viewModel;
        invalidateAll();
    }
}
