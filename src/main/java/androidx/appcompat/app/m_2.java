package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.lang.reflect.Field;

/** AlertDialog.Builder under the short member names its callers use. */
public class m_2 extends AlertDialog.Builder {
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

    /** Builds the dialog from the settings given so far, as {@link #create()} does. */
    public n_2 c() {
        try {
            Field paramsField = AlertDialog.Builder.class.getDeclaredField("P");
            Field themeField = AlertDialog.Builder.class.getDeclaredField("mTheme");
            paramsField.setAccessible(true);
            themeField.setAccessible(true);
            AlertController.AlertParams params = (AlertController.AlertParams) paramsField.get(this);
            n_2 dialog = new n_2(params.mContext, themeField.getInt(this));
            params.apply(dialog.mAlert);
            dialog.setCancelable(params.mCancelable);
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.mOnCancelListener);
            dialog.setOnDismissListener(params.mOnDismissListener);
            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
            }
            return dialog;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds the dialog and shows it. */
    public n_2 o() {
        n_2 dialog = c();
        dialog.show();
        return dialog;
    }
}
