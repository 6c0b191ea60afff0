// Stand-in for the Pendo SDK's capture progress dialog.
package sdk.pendo.io.i8;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class b_2 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
