/*
 * Shows an editable screen for the profile's about text, prefilled from the "oldTExt" argument,
 * with the navigation drawer locked while it is open. onAttach requires the host to implement
 * DrawerLocker. onCreateView inflates the layout, tints the progress bar and toolbar with the
 * brand color, builds a ProfileViewModel and registers two observers on the LiveData from
 * fetchValueFromRepository. A String value reaching the first observer logs a cancel event, hides
 * the keyboard, refreshes the drawer and unlocks it. onResume locks the drawer again and onPause
 * unlocks it, and onDestroyView drops view references and the shared AppPreferences instance.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DrawerLocker;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;

import app.album.viewmodel.RepositoryViewModelFactory;
import app.profile.listeners.AboutClickListener;

import profile2.ProfileViewModel;

import java.lang.ref.WeakReference;

import crash.CrashReporter;

import util.AppUtils;

import app.analytics4.AnalyticsLogger;
import app.analytics4.ProfileEditEvent;

import app.net.AppPreferences;

public class AboutDetail_Fragment extends BaseFragment {

    public WeakReference<View> rootView;
    /**
     * About text passed in by the caller; null or empty selects the "save" label and an empty
     * field, anything else the "update" label with the text prefilled.
     */
    public String oldText;
    public DrawerLocker drawerLocker;
    public ScrollView scrollView;
    public ProgressBar progressBar;
    public EditText aboutEditText;
    public FragmentActivity activity;

    /** The activity this fragment was attached to, under the name the result observer uses. */
    public FragmentActivity getHostActivity() {
        return activity;
    }

    public ProfileViewModel viewModel;
    public Observer<Object> valueObserver;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            drawerLocker = (DrawerLocker) activity;
        } catch (ClassCastException e) {
            CrashReporter.logException(e);
            throw new ClassCastException(activity.toString()
                    + " must implement MyInterface");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        AnalyticsLogger firebaseLogger;
        // The key must match the caller's spelling exactly, and getArguments() is read without a
        // null check, so the fragment must be created with an arguments bundle.
        oldText = getArguments().getString("oldTExt");
        // Inflated with a null parent, so no layout params from the container are applied to the
        // root.
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_about_detail_, null));
        rootView.get().findViewById(R.id.main_layout);
        progressBar = rootView.get().findViewById(R.id.progress_bar_top_detail);
        // One brand color is applied to all three progress bar tints and to the toolbar, so the
        // screen follows a single color setting.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        rootView.get().setVisibility(View.VISIBLE);
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        // Locked here and unlocked by the first observer or by onPause; onResume locks it again.
        drawerLocker.lockDrawer();

        RelativeLayout backButton = rootView.get().findViewById(R.id.backbutton_action);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        aboutEditText = rootView.get().findViewById(R.id.editText);
        scrollView = rootView.get().findViewById(R.id.scroll_view);
        // The ViewModel comes from this fragment's own store, so it lives as long as the fragment
        // rather than the activity.
        RepositoryViewModelFactory factory = new RepositoryViewModelFactory("profileAboutRepository", 2);
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(ProfileViewModel.class);
        valueObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {

                // Only String values count; any other type reaching this observer is ignored.
                if (o instanceof String) {
                    CrashReporter.setBreadCrumb("Quit Editing About: User pressed back button without saving");
                    trackBackButton();
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    // The host must be a NavigationDrawerActivity, or this cast throws.
                    NavigationDrawerActivity fragment = (NavigationDrawerActivity) getActivity();
                    fragment.refreshNavigationDrawer();
                    drawerLocker.unlockDrawer();

                }
            }
        };
        // Both observers are bound to the view lifecycle owner, so they are removed when the view
        // is destroyed.
        viewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), valueObserver);
        // The save result (handler kind 18) hides the spinner and, on success, posts the new text and leaves.
        viewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), new androidx.lifecycle.a1_2(this, 18));
        aboutEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //Invoked, when focus toggled
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {

                // On gaining focus the scroll view jumps and then smooth-scrolls to the top, and
                // the selection is set to its own start, so the cursor stays where it was; on
                // losing focus the keyboard is hidden.
                if (hasFocus) {
                    int curPos;
                    int posY = 0;
                    scrollView.scrollTo(0, posY);
                    scrollView.smoothScrollTo(0, posY);
                    curPos = aboutEditText.getSelectionStart();
                    aboutEditText.setSelection(curPos);
                } else {
                    AppUtils.hideKeyboard((EditText) v);
                }
            }
        });
        // The back button and the save label share one listener class, told apart by the index
        // passed with this fragment: 0 here, 1 for save.
        backButton.setOnClickListener(new AboutClickListener(this, 0));
        aboutEditText.requestFocus();
        AppUtils.toggleKeyboard();
        TextView textViewAboutSave = rootView.get().findViewById(R.id.textViewAboutSave);
        TextView textViewTextViewAbout = rootView.get().findViewById(R.id.textviewHeader);
        textViewTextViewAbout.setText(getResources().getString(R.string.profile_about));

        textViewAboutSave.setOnClickListener(new AboutClickListener(this, 1));
        // For example, oldText "Hello" fills the field, shows the update label and puts the cursor
        // at position 5, the end of the text.
        if (null != oldText && !oldText.isEmpty()) {
            aboutEditText.setText(oldText);
            textViewAboutSave.setText(getString(R.string.profile_about_update));
            aboutEditText.setSelection(aboutEditText.getText().length());
        } else {
            aboutEditText.setText("");
            aboutEditText.requestFocus();
            textViewAboutSave.setText(getString(R.string.profile_about_save));
        }
        // Asks the window to show the keyboard and pan the content so the field stays visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        firebaseLogger = AnalyticsLogger.getInstance();

        firebaseLogger.logDelayed(getActivity(), ProfileEditEvent.User_EditAbout.toString(), null);

        return rootView.get();
    }

    /**
     * Logs the cancel event with "about_from" set to "back button"; nothing is logged if no logger
     * instance is returned.
     */
    private void trackBackButton() {
        AnalyticsLogger firebaseLogger = AnalyticsLogger.getInstance();
        if (firebaseLogger != null) {
            Bundle bundle = new Bundle();
            bundle.putString("about_from", "back button");
            firebaseLogger.logEvent(getActivity(), ProfileEditEvent.User_AboutEdit_Cancel.toString(), bundle);
        }

    }

    @Override
    public final void onDestroyView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // progressBar is used without a null check, so this relies on onCreateView having run.
        progressBar.setVisibility(View.GONE);
        activity = null;
        // Clears the static AppPreferences instance, which the site request screen also clears in
        // its own onDestroyView.
        AppPreferences.instance = null;
        oldText = null;
        aboutEditText = null;
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        NavigationDrawerActivity fragment = (NavigationDrawerActivity) getActivity();
        fragment.refreshNavigationDrawer();
        if (drawerLocker != null) {
            drawerLocker.unlockDrawer();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (aboutEditText != null) {
            AppUtils.hideKeyboard(aboutEditText);
        }
    }

    @Override
    public final void onResume() {
        NavigationDrawerActivity fragment = (NavigationDrawerActivity) getActivity();
        fragment.refreshNavigationDrawer();
        if (drawerLocker != null) {
            drawerLocker.lockDrawer();
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
