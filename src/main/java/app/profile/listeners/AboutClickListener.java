/*
 * Handles a click on the about-detail screen in one of two modes fixed at construction: mode 0
 * unlocks the drawer, hides the keyboard and goes back, and any other mode sends the edited about
 * text, together with the profile values held in the fragment arguments, to the fragment's view
 * model, or reports a network error when offline.
 */
package app.profile.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.common.CommonUtils;
import base.AppContext;
import app.net.AppPreferences;
import util.AppUtils;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.navigation_drawer.profile.AboutDetail_Fragment;

/**
 * This class is used to handle click operation for about section
 */
public final class AboutClickListener implements View.OnClickListener {
    /**
     * 0 means leave the screen; every other value means save.
     */
    public final int mode;
    public final AboutDetail_Fragment fragment;

    public AboutClickListener(AboutDetail_Fragment aboutDetail_fragment, int i) {
        mode = i;
        fragment = aboutDetail_fragment;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        AboutDetail_Fragment aboutDetail_fragment = this.fragment;
        switch (i) {
            case 0:
                // The drawer is unlocked only if the fragment holds a drawer locker, so a fragment
                // without one still goes back.
                if (aboutDetail_fragment.drawerLocker != null) {
                    aboutDetail_fragment.drawerLocker.unlockDrawer();
                }
                AppPreferences.getInstance().getClass();
                // The keyboard is hidden through the edit text's window token before going back,
                // so it does not stay open over the previous screen.
                if (aboutDetail_fragment.aboutEditText != null) {
                    ((InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(aboutDetail_fragment.aboutEditText.getApplicationWindowToken(), 0);
                }
                aboutDetail_fragment.getActivity().onBackPressed();
                return;
            default:
                AppUtils.hideKeyboard(aboutDetail_fragment.aboutEditText);
                if (AppUtils.isNetworkAvailable()) {
                    View progressBar = aboutDetail_fragment.progressBar;
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);
                    // A missing argument defaults to an empty string, so the save still runs with
                    // blanks in its place.
                    String string = aboutDetail_fragment.getArguments().getString("TIMEZONEIDKEY", "");
                    String string2 = aboutDetail_fragment.getArguments().getString("FIRSTNAMEKEY", "");
                    String string3 = aboutDetail_fragment.getArguments().getString("LASTNAMEKEY", "");
                    String string4 = aboutDetail_fragment.getArguments().getString("SUPPORTEDLANGUAGEIDKEY", "");
                    AppPreferences preferences = AppPreferences.getInstance();
                    aboutDetail_fragment.aboutEditText.getText().toString();
                    preferences.getClass();
                    aboutDetail_fragment.viewModel.setProfileAboutData(aboutDetail_fragment.aboutEditText.getText().toString(), string, string2, string3, string4);
                } else if (aboutDetail_fragment.getActivity() instanceof NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) aboutDetail_fragment.getActivity());
                }
        }
    }
}
