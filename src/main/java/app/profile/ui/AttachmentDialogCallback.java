/*
 * Reacts to the outcome of an attachment permission request on the profile screen by opening the
 * camera or the image chooser, then closing the popup that started it. target picks which popup
 * closes: 17 closes the balloon and 18 the dialog. The request code given to the grant callback
 * picks the action: 11 opens the camera and 15 the image chooser. kind selects one of two branches
 * in each method, and in the shown code both branches act the same. Denial and option clicks only
 * dismiss the balloon.
 */
package app.profile.ui;

import android.app.Dialog;
import android.content.Context;

import com.skydoves.balloon.Balloon;
import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew;

public final class AttachmentDialogCallback implements IAttachmentDialogCallback {
    /**
     * Zero takes the first branch of each switch; every other value takes the default branch.
     */
    public final int kind;
    /**
     * May be null; each dismissal checks for that first.
     */
    public final Balloon balloon;
    /**
     * Only 17 and 18 lead to any action; with any other value a granted request does nothing.
     */
    public final int target;
    /**
     * Must be non-null for a granted request to act; with null, nothing opens and nothing is
     * dismissed.
     */
    public final Context context;
    /**
     * Cast to ProfileFragmentNew when a request is granted, so a fragment of another class throws
     * ClassCastException there.
     */
    public final BaseCommonFragment fragment;
    /**
     * Dismissed only for target 18; may be null.
     */
    public final Dialog dialog;

    public AttachmentDialogCallback(Balloon balloon, int target, Context context, BaseCommonFragment baseCommonFragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.balloon = balloon;
        this.target = target;
        this.context = context;
        this.fragment = baseCommonFragment;
        this.dialog = dialog;
    }

    @Override // com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
    public final void afterPermissionDenied(int i) {
        // The request code is ignored; whichever kind this is, the balloon is dismissed if
        // present.
        switch (kind) {
            case 0:
                Balloon balloon = this.balloon;
                if (balloon != null) {
                    balloon.dismiss();
                    return;
                }
                return;
            default:
                Balloon balloon2 = this.balloon;
                if (balloon2 != null) {
                    balloon2.dismiss();
                    return;
                }
                return;
        }
    }

    @Override // com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
    public final void afterPermissionGrantedStartIntent(int i) {

        switch (kind) {
            default:
                // Request code first, then target: for example code 15 with target 18 opens the
                // image chooser and then dismisses the dialog, leaving the balloon alone.
                switch (i) {
                    case 11:
                        // The action runs before the popup is dismissed, and both are skipped
                        // together when context is null.
                        if (target == 17 && context != null) {
                            ((com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew) fragment).openCamera(context);
                            Balloon balloon4 = this.balloon;
                            if (balloon4 != null) {
                                balloon4.dismiss();
                                return;
                            }
                            return;
                        }
                        if (target == 18 && context != null) {
                            ((com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew) fragment).openCamera(context);
                            Dialog dialog = this.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                                return;
                            }
                            return;
                        }
                        // Reached with a target other than 17 or 18, or with a null context, so
                        // nothing happens.
                        return;
                    case 15:
                        if (target == 17 && context != null) {
                            ((com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew) fragment).openImageChooser(context);
                            Balloon balloon5 = this.balloon;
                            if (balloon5 != null) {
                                balloon5.dismiss();
                                return;
                            }
                            return;
                        }
                        if (target == 18 && context != null) {
                            ((com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew) fragment).openImageChooser(context);
                            Dialog dialog2 = this.dialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    // Request codes other than 11 and 15 are ignored.
                    default:
                        return;
                }
            case 0:
                switch (i) {
                    case 11:
                        if (target == 17 && context != null) {
                            ((ProfileFragmentNew) fragment).openCamera(context);
                            Balloon balloon2 = this.balloon;
                            if (balloon2 != null) {
                                balloon2.dismiss();
                                return;
                            }
                            return;
                        }
                        if (target == 18 && context != null) {
                            ((ProfileFragmentNew) fragment).openCamera(context);
                            Dialog dialog3 = this.dialog;
                            if (dialog3 != null) {
                                dialog3.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    case 15:
                        if (target == 17 && context != null) {
                            ((ProfileFragmentNew) fragment).openImageChooser(context);
                            Balloon balloon3 = this.balloon;
                            if (balloon3 != null) {
                                balloon3.dismiss();
                                return;
                            }
                            return;
                        }
                        if (target == 18 && context != null) {
                            ((ProfileFragmentNew) fragment).openImageChooser(context);
                            Dialog dialog4 = this.dialog;
                            if (dialog4 != null) {
                                dialog4.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
        }
    }

    @Override // com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
    public final void onClickOfAttachmentOptionItem(int i) {
        // As in the denial callback, the chosen option's index plays no part; only the balloon is
        // dismissed.
        switch (kind) {
            case 0:
                Balloon balloon = this.balloon;
                if (balloon != null) {
                    balloon.dismiss();
                    return;
                }
                return;
            default:
                Balloon balloon2 = this.balloon;
                if (balloon2 != null) {
                    balloon2.dismiss();
                    return;
                }
                return;
        }
    }
}
