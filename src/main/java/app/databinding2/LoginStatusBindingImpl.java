/*
 * Drives the login-status screen: four Boolean flags and a login view model decide which views are
 * visible and which texts show. Each setter stores its value, ORs a dirty bit into dirtyFlags
 * under the object lock and then calls o(). Later, b() copies and clears the flags under the same
 * lock and refreshes only the views whose masks match. The view model's base-response LiveData is
 * passed to s with id 0, and m maps local id 0 back to it, so a change there sets bit 0x1. The
 * constructor sets bit 0x40 through j(), so the first b() refreshes every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.errors2.LoginViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.model.base.BaseResponse;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class LoginStatusBindingImpl extends LoadingStateBinding  {

    /**
     * Starts at -1, with all bits set, and the constructor's j() replaces it with 0x40. Every read
     * and write is under synchronized(this), so a setter can't lose a bit that b() is clearing at
     * the same moment.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The numbers are slots in the array the private constructor reads: b[11] is cast to
        // WebView and b[12] to ImageView.
        VIEW_IDS.put(R.id.webView, 11);
        VIEW_IDS.put(R.id.btn_try_again1, 12);
    }
    /**
     * Held here rather than in the base; b() sets its visibility from showAvatar.
     */
    public final ConstraintLayout rootLayout;

    public LoginStatusBindingImpl(DataBindingComponent component, View root) {
        this(component, root,
                l(component, root, 13, null, VIEW_IDS));
    }

    private LoginStatusBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // The casts fix each slot's view type; if the layout's views change order or type without
        // these indices, construction throws ClassCastException.
        super(component, root, (CustomTextView_Semibold) b[5], (CustomTextView_Semibold) b[4], (ImageView) b[12], (SimpplrImageView) b[7], (ProgressBar) b[6], (ProgressBar) b[8], (CustomTextView_Semibold) b[10], (CustomTextView_Regular) b[3], (CustomTextView_Semibold) b[2], (RelativeLayout) b[1]);
        WebView webView = (WebView) b[11];
        // Tags are cleared so the layout's binding tags don't stay on the views; the root then
        // carries this binding under R.id.dataBinding.
        titleText.setTag(null);
        subtitleText.setTag(null);
        avatar.setTag(null);
        ((RelativeLayout) b[0]).setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) b[9];
        this.rootLayout.setTag(null);
        progressTop.setTag(null);
        progressBottom.setTag(null);
        actionText.setTag(null);
        bodyText.setTag(null);
        footerText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the all-dirty bit 0x40, so the first b() fills every view even though no setter has
        // run yet.
        j();
    }

    // Executes the pending bindings selected by the dirty flags.
    @Override
    public void b() {
        // Snapshots and clears the flags under the lock, so a setter that runs while the views are
        // being updated leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showProgress = this.showProgress;
        java.lang.Boolean showTitle = this.showTitle;
        java.lang.Boolean showAvatar = this.showAvatar;
        java.lang.Boolean showSubtitle = this.showSubtitle;
        LoginViewModel itemData = this.itemData;

        int showProgressInt0x00000000 = 0;
        boolean aBoolean = false;
        java.lang.String string1 = null;
        java.lang.String message = null;
        android.content.res.Resources resources0 = null;
        int showTitleInt0x00000000 = 0;
        int showAvatarInt0x00000000 = 0;
        int showSubtitleInt0 = 0;
        boolean aBoolean1 = false;
        androidx.lifecycle.MutableLiveData common;
        android.content.res.Resources resources;
        String string;
        // Mask 0x42 is showProgress's bit 0x2 plus the all-dirty bit 0x40. For example, after j()
        // the flags are 0x40, and 0x40 & 0x42 is nonzero, so this block runs.
        if ((dirtyFlags & 0x00000042L) != 0) {
            aBoolean = q(showProgress);
            if ((dirtyFlags & 0x00000042L) != 0) {
                if (aBoolean) {
                    dirtyFlags = dirtyFlags | 0x00010000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00008000L;
                }
            }
            if (aBoolean) {
                showProgressInt0x00000000 = View.VISIBLE;
            } else {
                showProgressInt0x00000000 = View.GONE;
            }
        }

        if ((dirtyFlags & 0x00000044L) != 0) {
            aBoolean1 = q(showTitle);
            if ((dirtyFlags & 0x00000044L) != 0) {
                if (aBoolean1) {
                    dirtyFlags = dirtyFlags | 0x00000100L | 0x00000400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000080L | 0x00000200L;
                }
                if (aBoolean1) {
                    dirtyFlags = dirtyFlags | 0x00001000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00000800L;
                }
            }
            // When showTitle is true, this picks the try-again message and the redirect footer and
            // shows the four title views. When it is false, it picks the
            // waiting-for-authentication message and the almost-there footer and hides those views
            // with GONE.
            resources0 = bodyText.getResources();
            if (aBoolean1) {
                string1 = resources0.getString(R.string.login_try_again_message);
            } else {
                string1 = resources0.getString(R.string.onboarding_login_waiting_for_authentication);
            }
            if (aBoolean1) {
                showTitleInt0x00000000 = View.VISIBLE;
            } else {
                showTitleInt0x00000000 = View.GONE;
            }
            if (aBoolean1) {
                resources = footerText.getResources();
                string = resources.getString(R.string.login_being_redirected);
            } else {
                resources = footerText.getResources();
                string = resources.getString(R.string.onboarding_login_almost_there);
            }
        } else {
            // resources and string are read only under the same 0x44 mask, so the null set here
            // never reaches footerText.
            resources = null;
            string = null;
        }


        // aBoolean1 is reused here for showAvatar; its showTitle value has already been turned
        // into a visibility and the two strings above.
        if ((dirtyFlags & 0x00000048L) != 0) {
            aBoolean1 = q(showAvatar);
            if ((dirtyFlags & 0x00000048L) != 0) {
                if (aBoolean1) {
                    dirtyFlags = dirtyFlags | 0x00004000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00002000L;
                }
            }
            if (aBoolean1) {
                showAvatarInt0x00000000 = View.VISIBLE;
            } else {
                showAvatarInt0x00000000 = View.GONE;
            }
        }


        if ((dirtyFlags & 0x00000050L) != 0) {
            aBoolean1 = q(showSubtitle);
            if ((dirtyFlags & 0x00000050L) != 0) {
                if (aBoolean1) {
                    dirtyFlags = dirtyFlags | 0x00040000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x00020000L;
                }
            }
            if (aBoolean1) {
                showSubtitleInt0 = View.INVISIBLE;
            } else {
                showSubtitleInt0 = View.VISIBLE;
            }
        }

        // Mask 0x61 joins bit 0x1 (the LiveData changed), 0x20 (viewModel replaced) and 0x40 (all
        // dirty), so the message is reread in each of those cases.
        if ((dirtyFlags & 0x00000061L) != 0) {
            if (itemData != null) {
                common = itemData.getBaseResponse();
            } else {
                common = null;
            }
            s(0, common);
            BaseResponse response;
            if (common != null) {
                response = (BaseResponse) common.getValue();
            } else {
                response = null;
            }
            // message stays null when the view model, its LiveData or the current response is
            // null, and that null is what goes with actionText below.
            if (response != null) {
                message = response.getMessage();
            }
        }

        if ((dirtyFlags & 0x00000044L) != 0) {
            titleText.setVisibility(showTitleInt0x00000000);
            subtitleText.setVisibility(showTitleInt0x00000000);
            avatar.setVisibility(showTitleInt0x00000000);
            progressTop.setVisibility(showTitleInt0x00000000);
            kotlinx.coroutines.b0_2.T(bodyText, string1);
            kotlinx.coroutines.b0_2.T(footerText, string);
        }


        if ((dirtyFlags & 0x00000048L) != 0) {
            rootLayout.setVisibility(showAvatarInt0x00000000);
        }


        if ((dirtyFlags & 0x00000042L) != 0) {
            progressBottom.setVisibility(showProgressInt0x00000000);
        }

        if ((dirtyFlags & 0x00000061L) != 0) {
            kotlinx.coroutines.b0_2.T(actionText, message);
        }


        if ((dirtyFlags & 0x00000050L) != 0) {
            container.setVisibility(showSubtitleInt0);
        }
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void j() {
        synchronized(this) {
                // No setter uses 0x40, so this bit stands for every binding at once, and each mask
                // in b() includes it.
                dirtyFlags = 0x40L;
        }
        o();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Handles a change of an observed field.
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Only local id 0 is handled; any other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeItemDataBaseResponse((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDataBaseResponse(androidx.lifecycle.MutableLiveData ItemDataBaseResponse, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which makes the next b() reread the message, and the method
        // returns true only in that case.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Variables take their dirty bits in name order: isComingFromBrowserFlow 0x2, isErrorCame 0x4,
    // isLoginWithbrowserVisible 0x8, showLoader 0x10, viewModel 0x20.
    @Override
    public void setIsComingFromBrowserFlow(java.lang.Boolean isComingFromBrowserFlow) {
        // Stored in showProgress, which sets progressBottom's visibility through mask 0x42.
        this.showProgress = isComingFromBrowserFlow;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.o();
    }

    @Override
    public void setIsErrorCame(java.lang.Boolean isErrorCame) {
        // Stored in showTitle, which drives the four title views and both texts through mask 0x44.
        this.showTitle = isErrorCame;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        super.o();
    }

    @Override
    public  void  setShowLoader(java.lang.Boolean showLoader) {
        // The showLoader value is kept in showSubtitle; while loading the wait-for-auth layout
        // (container) is invisible.
        this.showSubtitle = showLoader;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Unlike the other setters here, this one also calls a(86) before o().
        a(86);
        super.o();
    }

    // Shows or hides rootLayout, the login-with-browser layout, through its dirty bit 0x8.
    @Override
    public void setIsLoginWithbrowserVisible(java.lang.Boolean isLoginWithbrowserVisible) {
        this.showAvatar = isLoginWithbrowserVisible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        super.o();
    }
}
