package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.download.LayoutHeightRunnable;

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;
import com.squareup.picasso.Callback;

/**
 * AlertDialog.Builder under the short member names its callers use; built for a screen and a kind
 * instead, it is that screen's image-load callback (kind 3: a file tab's video thumbnail, whose
 * play overlay is fitted to the thumbnail once it is in, or has failed).
 */
public class m_2 extends AlertDialog.Builder implements Callback {
    /** The settings applied when the dialog is built ({@link i_2}), or the screen a load is for. */
    public final Object s;
    private final int kind;

    public m_2(Context context) {
        super(context);
        s = new i_2();
        kind = 0;
    }

    public m_2(Fragment owner, int kind) {
        super(owner.requireContext());
        s = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 3) ((FileDetailFileTabFragment) s).imagePreview.post(new LayoutHeightRunnable(this, 0));
    }

    @Override
    public void onError(Exception e) {
        if (kind == 3) ((FileDetailFileTabFragment) s).imagePreview.post(new LayoutHeightRunnable(this, 1));
    }

    public m_2 g(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public m_2 h(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** A negative "cancel" button handled by {@code listener}. */
    public m_2 i(DialogInterface.OnClickListener listener) {
        setNegativeButton(android.R.string.cancel, listener);
        return this;
    }

    public m_2 j(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public m_2 k(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public m_2 l(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public m_2 m(CharSequence title) {
        setTitle(title);
        return this;
    }

    public m_2 n(View view) {
        setView(view);
        return this;
    }

    public AlertDialog c() {
        applySettings();
        return create();
    }

    public AlertDialog o() {
        applySettings();
        return show();
    }

    private void applySettings() {
        if (((i_2) s).l != null) {
            setOnDismissListener(((i_2) s).l);
        }
    }
}
