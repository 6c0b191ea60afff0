// Stand-in for the Pendo SDK's capture result dialog: a layout with an image that closes the dialog.
package sdk.pendo.io.i8;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

@SuppressWarnings("deprecation")
public class a_2 extends DialogFragment {

    private static final String LAYOUT = "layout";
    private static final String IMAGE = "image";

    public static a_2 a(int layoutRes, int imageId) {
        a_2 dialog = new a_2();
        Bundle args = new Bundle();
        args.putInt(LAYOUT, layoutRes);
        args.putInt(IMAGE, imageId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(getArguments().getInt(LAYOUT));
        View image = dialog.findViewById(getArguments().getInt(IMAGE));
        if (image != null) {
            image.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        return dialog;
    }
}
