package listeners;

import android.app.Dialog;
import android.view.View;

/** The close button of a dialog: dismisses it. {@code kind} and {@code owner} name the caller. */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    private final Dialog dialog;

    public CloseClickListener(int kind, Object owner, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
