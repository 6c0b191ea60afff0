package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** AlertDialog.Builder under the short member names its callers use. */
public class m_2 extends AlertDialog.Builder {
    /** Settings applied when the dialog is built. */
    public final i_2 s = new i_2();

    public m_2(Context context) {
        super(context);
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
        if (s.l != null) {
            setOnDismissListener(s.l);
        }
    }
}
