/*
 * Answers attachment-dialog events for four kinds of owner and closes the popup that showed the
 * options. kind picks how popup is cast (0 and 2 a Balloon, 1 and any other an AlertDialog) and
 * how handler is cast (0 an AdapterHolder, 1 an ErrorReporter, 2 an ActivityAttachmentActions, any
 * other a FeedDialogHelper). When permission is granted, the request code picks which action the
 * handler's callback starts, and every path then dismisses the popup. The constructor used must
 * fit kind, or the casts throw ClassCastException.
 */
package app.util;

import com.skydoves.balloon.Balloon;
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback;
import com.oblalin.aurora.sfcore.utils.DialogUtil$CallBackDialogUtil;

import app.util2.ActivityAttachmentActions;
import app.util2.FeedDialogHelper;

public final class AttachmentOptionCallback implements IAttachmentDialogCallback {
    /**
     * Chooses the casts in every method; all values other than 0, 1 and 2 take the default branch.
     */
    public final int kind;
    /**
     * A Balloon or an AlertDialog, depending on which constructor ran; may be null, which every
     * method checks before dismissing.
     */
    public final Object popup;
    /**
     * Owner whose callback starts the chosen attachment action; its runtime type must fit kind.
     */
    public final Object handler;

    /**
     * For kinds 0 and 2, whose popup is a Balloon.
     */
    public AttachmentOptionCallback(Balloon balloon, Object handler, int kind) {
        this.kind = kind;
        this.popup = balloon;
        this.handler = handler;
    }

    /**
     * For kind 1 and the default kind, whose popup is an AlertDialog.
     */
    public AttachmentOptionCallback(Object handler, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.popup = dialog;
    }

    /**
     * Starts nothing and only closes the popup, cast by kind as described for popup.
     */
    @Override
    public final void afterPermissionDenied(int requestCode) {
        int kind = this.kind;
        Object popup = this.popup;
        switch (kind) {
            case 0:
                // Kinds 0 and 2 run the same code here; they differ only in
                // afterPermissionGrantedStartIntent, through the handler type.
                Balloon balloon = (Balloon) popup;
                if (balloon != null) {
                    balloon.dismiss();
                    return;
                }
                return;
            case 1:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) popup;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                Balloon balloon2 = (Balloon) popup;
                if (balloon2 != null) {
                    balloon2.dismiss();
                    return;
                }
                return;
            default:
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) popup;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Code mapping shared by all four kinds: 11 calls startCameraIntent, 12
     * startCameraVideoIntent, 13 selectPhotosVideo, 15 selectFromPhotos. Any other code starts
     * nothing but still dismisses the popup.
     */
    @Override // com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
    public final void afterPermissionGrantedStartIntent(int requestCode) {
        int kind = this.kind;
        Object popup = this.popup;
        Object handler = this.handler;
        switch (kind) {
            case 0:
                if (requestCode == 11) {
                    ((AdapterHolder) handler).getCallBackDialogUtil().startCameraIntent();
                } else if (requestCode == 12) {
                    ((AdapterHolder) handler).getCallBackDialogUtil().startCameraVideoIntent();
                } else if (requestCode == 13) {
                    ((AdapterHolder) handler).getCallBackDialogUtil().selectPhotosVideo();
                } else if (requestCode == 15) {
                    ((AdapterHolder) handler).getCallBackDialogUtil().selectFromPhotos();
                }
                // Dismissed after the action is started, whether or not a code matched.
                Balloon balloon = (Balloon) popup;
                if (balloon != null) {
                    balloon.dismiss();
                    return;
                }
                return;
            // Kind 1 and the default kind test 15 before 13, unlike 0 and 2; the codes are
            // distinct, so the outcome is the same.
            case 1:
                if (requestCode == 11) {
                    ((DialogUtil$CallBackDialogUtil) ((ErrorReporter) handler).callback).startCameraIntent();
                } else if (requestCode == 12) {
                    ((DialogUtil$CallBackDialogUtil) ((ErrorReporter) handler).callback).startCameraVideoIntent();
                } else if (requestCode == 15) {
                    ((DialogUtil$CallBackDialogUtil) ((ErrorReporter) handler).callback).selectFromPhotos();
                } else if (requestCode == 13) {
                    ((DialogUtil$CallBackDialogUtil) ((ErrorReporter) handler).callback).selectPhotosVideo();
                }
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) popup;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                // The handler's getCallBackDialogUtil result is used directly, while kinds 1 and
                // default reach their callback through a public callback field.
                if (requestCode == 11) {
                    ((ActivityAttachmentActions) handler).getCallBackDialogUtil().startCameraIntent();
                } else if (requestCode == 12) {
                    ((ActivityAttachmentActions) handler).getCallBackDialogUtil().startCameraVideoIntent();
                } else if (requestCode == 13) {
                    ((ActivityAttachmentActions) handler).getCallBackDialogUtil().selectPhotosVideo();
                } else if (requestCode == 15) {
                    ((ActivityAttachmentActions) handler).getCallBackDialogUtil().selectFromPhotos();
                }
                Balloon balloon2 = (Balloon) popup;
                if (balloon2 != null) {
                    balloon2.dismiss();
                    return;
                }
                return;
            default:
                if (requestCode == 11) {
                    ((com.oblalin.aurora.commons.utils.CallBackDialogUtil) ((FeedDialogHelper) handler).callback).startCameraIntent();
                } else if (requestCode == 12) {
                    ((com.oblalin.aurora.commons.utils.CallBackDialogUtil) ((FeedDialogHelper) handler).callback).startCameraVideoIntent();
                } else if (requestCode == 15) {
                    ((com.oblalin.aurora.commons.utils.CallBackDialogUtil) ((FeedDialogHelper) handler).callback).selectFromPhotos();
                } else if (requestCode == 13) {
                    ((com.oblalin.aurora.commons.utils.CallBackDialogUtil) ((FeedDialogHelper) handler).callback).selectPhotosVideo();
                }
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) popup;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Only dismisses the popup, cast by kind; starting an action is left to
     * afterPermissionGrantedStartIntent.
     */
    @Override // com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
    public final void onClickOfAttachmentOptionItem(int option) {
        int kind = this.kind;
        Object popup = this.popup;
        switch (kind) {
            case 0:
                Balloon balloon = (Balloon) popup;
                if (balloon != null) {
                    balloon.dismiss();
                    return;
                }
                return;
            case 1:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) popup;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                Balloon balloon2 = (Balloon) popup;
                if (balloon2 != null) {
                    balloon2.dismiss();
                    return;
                }
                return;
            default:
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) popup;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
