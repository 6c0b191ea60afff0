/*
 * Handles a dialog button that leaves the current screen, with one branch for each of two
 * BaseActivity classes. Each branch dismisses the dialog, resets a static AppUtils flag and an
 * alert flag on the activity, and hides the keyboard for the given field. It then either backs out
 * through the fragment or finishes the activity. An id of 0 targets the sfcore activity; any other
 * id targets the zeus one.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

public final class BackNavigationListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final EditText editText;
    public final BaseCommonFragment fragment;
    public final int id;
    public final Object target;

    public BackNavigationListener(Object obj, FragmentActivity fragmentActivity, AppCompatEditText appCompatEditText, BaseCommonFragment baseCommonFragment, int i) {
        this.id = i;
        this.target = obj;
        this.activity = fragmentActivity;
        this.editText = appCompatEditText;
        this.fragment = baseCommonFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.id;
        BaseCommonFragment baseCommonFragment = this.fragment;
        EditText editText = this.editText;
        Activity activity = this.activity;
        // The clicked button index is ignored; only id decides the behaviour.
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                AppUtils.isPendingRefresh = false;
                ((BaseActivity) activity).alertsFlag = false;
                if (editText != null) {
                    AppUtils.hideKeyboard(editText);
                }
                // When a fragment was given, the activity is never finished here, and a fragment
                // that is not visible leads to no navigation at all.
                if (baseCommonFragment != null) {
                    if (baseCommonFragment.isVisible()) {
                        baseCommonFragment.getActivity().onBackPressed();
                    }
                    return;
                }
                activity.finish();
                return;
            default:
                dialogInterface.dismiss();
                util.AppUtils.debugMode = false;
                ((com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity) activity).isAlertsVisible = false;
                if (editText != null) {
                    util.AppUtils.hideKeyboard(editText);
                }
                if (baseCommonFragment != null) {
                    if (baseCommonFragment.isVisible()) {
                        baseCommonFragment.getActivity().onBackPressed();
                    }
                    return;
                }
                activity.finish();
                return;
        }
    }
}
