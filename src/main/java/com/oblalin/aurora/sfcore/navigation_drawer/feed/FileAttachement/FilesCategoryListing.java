/*
 * Lets the user choose where to attach a file from. A category screen offers intranet, CRM, local
 * and drive entries, and setupTabs replaces it with two AllFiles_Fragment tabs ("all" and
 * "owned_by_me") for one source. onBackPressed switches back from tabs to categories, posting a
 * ToggleState and emptying the pager adapter, and it finishes only from the category screen. For
 * request code 13, afterPermissionGrantedStartIntent opens a system chooser under request code
 * 240. onActivityResult returns the results for 233 and 240 to the caller and finishes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement;

import util.AppUtils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.core.ads.ListenerBridge;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;

import analytics.AnalyticsTracker;
import app.analytics.AttachmentType;

import app.models.ToggleState;

import app.core.state.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import data.AccountSettings;

import java.util.ArrayList;
import java.util.List;

import app.tasks.SwitchRunnable;

import bus.AppEventBus;

import app.listing4.ErrorHandler;

import status.ConnectionStatus;

import logging.ErrorLogger;

import feed.attachment.CategoryClickListener;

public class FilesCategoryListing extends BaseActivity implements IAttachmentDialogCallback {


    public static final int    defaultTabIndex              = 0;
    public static final int    sharedState                  = 0;
    public ViewPagerAdapter pagerAdapter;
    public TextView            headerText;
    public ViewPager           viewPager;
    public TextView                   offlineText;
    public RelativeLayout             gdriveFilesLayout;
    public RelativeLayout             localFilesLayout;
    public RelativeLayout             intranetFilesLayout;
    public RelativeLayout             crmFilesLayout;
    public LinearLayout               filesCategoriesLayout;
    public LinearLayout               tabsLayout;
    public CustomTabLayout            tabLayout;
    /**
     * Becomes true only when the "coming_form" extra equals "writeQuestionTag", and then the drive
     * entry stays hidden.
     */
    public boolean                    comingFromWriteQuestion      = false;
    /**
     * Set only in onCreate, and only when the network is available at that moment.
     */
    public boolean                    isConnected                  = false;
    /**
     * Holds the listener-bridge subscription added in onCreate. onDestroy disposes it, so it is
     * not reused afterwards.
     */
    public final CompositeDisposable disposables8 = new CompositeDisposable();
    /**
     * Each call hides the category layout, builds a new ViewPagerAdapter with an "all" and an
     * "owned_by_me" fragment for the same source, and links the tabs to the pager. The header text
     * is left unchanged.
     */
    public static void setupTabs(FilesCategoryListing listing,String source){
        listing.filesCategoriesLayout.setVisibility(View.GONE);
        listing.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt());
        listing.tabsLayout.setVisibility(View.VISIBLE);
        listing.pagerAdapter = new ViewPagerAdapter(listing.getSupportFragmentManager());
        AllFiles_Fragment fragment;
        String title = "";
        fragment = new AllFiles_Fragment();
        fragment = AllFiles_Fragment.newInstance("all",source);
        title = listing.getResources().getString(R.string.attachment_file_list_all);
        listing.pagerAdapter.fragments.add(fragment);
        listing.pagerAdapter.titles.add(title);

        fragment = new AllFiles_Fragment();
        fragment = AllFiles_Fragment.newInstance("owned_by_me",source);
        title = listing.getResources().getString(R.string.attachment_file_list_owned_by_me);
        listing.pagerAdapter.fragments.add(fragment);
        listing.pagerAdapter.titles.add(title);

        listing.viewPager.setAdapter(listing.pagerAdapter);
        listing.tabLayout.setupWithViewPager(listing.viewPager);
    }

    @Override
    public void afterPermissionDenied(int requestcode) {

    }

    @Override
    public void afterPermissionGrantedStartIntent(int requestcode) {

        if (requestcode == 13) {
            List<Intent> intentList = new ArrayList<>();
            PackageManager pm = getPackageManager();
            List<Intent> targets = new ArrayList<Intent>();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

            String source = AccountSettings.getInstance().getFileSource();
            boolean isMediaAllowed = AccountSettings.getInstance().isMediaAllowed();

            if (source.equalsIgnoreCase("images") || (!isMediaAllowed && source.equalsIgnoreCase("media"))) {
                intent.setType("image/*");
            } else if (source.equalsIgnoreCase("media")) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*","video/*"});
                intent.setAction(Intent.ACTION_GET_CONTENT);
                targets.add(intent);
                intentList.addAll(targets);
                Intent chooserIntent;
                // In the media branch intentList always holds exactly the one intent, so the
                // chooser is built on that intent with no initial intents.
                if (intentList.isEmpty()) {
                    chooserIntent = new Intent();
                } else {
                    chooserIntent = intentList.remove(intentList.size() - 1);
                }

                String fileSOurce = AccountSettings.getInstance().getFileSource();
                Intent chooser = Intent.createChooser(chooserIntent, getResources().getString(R.string.chooser_title_selectsource));

                if (fileSOurce.equalsIgnoreCase("media")) {
                    chooser.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*","video/*"});
                }
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
                startActivityForResult(chooser, 240);
                return;
            } else {
                intent.setType("*/*");
            }

            // Apps that handle the intent are listed. Those whose package name contains one of the
            // listed substrings are skipped; each of the rest gets an explicit copy of the intent
            // with single selection.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);

            for (ResolveInfo resolveInfo : resInfo) {
                Intent targetedShareIntent = new Intent(intent);
                if(resolveInfo.activityInfo.packageName.contains("com.android.contacts")||
                        resolveInfo.activityInfo.packageName.contains("com.google.android.apps.docs")||
                        resolveInfo.activityInfo.packageName.contains("com.google.android.contacts")||
                        resolveInfo.activityInfo.packageName.contains("com.box.android")||
                        resolveInfo.activityInfo.packageName.contains("com.dropbox.android")||
                        resolveInfo.activityInfo.packageName.contains("com.microsoft.skydrive") ||
                        resolveInfo.activityInfo.packageName.contains("com.google.android.apps.photos")) {

                } else {
                    targetedShareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    targetedShareIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                    targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName);
                    targets.add(targetedShareIntent);
                }
            }

            intentList.addAll(targets);
            Intent chooserIntent;
            if (intentList.isEmpty()) {
                chooserIntent = new Intent();
            } else {
                // The last target becomes the chooser's base intent, and the others go in as
                // initial intents. For example, allowed apps A, B and C give a chooser built on C,
                // with A and B added. If no app passes the filter, the chooser is built on an
                // empty Intent.
                chooserIntent = intentList.remove(intentList.size() -1);
            }

            String fileSOurce = AccountSettings.getInstance().getFileSource();
            Intent chooser = Intent.createChooser(chooserIntent, getResources().getString(R.string.chooser_title_selectsource));

            // This branch is reached with a "media" source only when media is not allowed. In that
            // case the chooser still receives image and video MIME types.
            if (fileSOurce.equalsIgnoreCase("media")) {
                chooser.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*","video/*"});
            }

            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));

            // Request code 240 matches the case in onActivityResult that returns the picked file's
            // URI.
            startActivityForResult(chooser, 240);
        }
    }

    @Override
    public void onClickOfAttachmentOptionItem(int position) {

    }

    /**
     * For 233 with a "fileresult" extra, returnIntent itself is sent back under result 232. For
     * 240 with a data string, it is sent back under 236. Both cases then finish the activity.
     * Other codes, or missing data, leave the activity open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent){
        super.onActivityResult(requestCode, resultCode, returnIntent);
        switch (requestCode) {
            case (233): {
                if (returnIntent != null && returnIntent.getStringExtra("fileresult") != null) {
                    Intent intent = new Intent();
                    intent.putExtra("fileresult", returnIntent.getStringExtra("fileresult"));
                    setResult(232, returnIntent);
                    finish();
                }
                break;
            }
            case (240): {

                if (returnIntent != null && returnIntent.getDataString() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("fileresult_local", returnIntent.getDataString());
                    setResult(236, returnIntent);
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The header text decides which screen is showing: any title other than the attach-files
        // title means the tabs are open.
        if (!headerText.getText().toString().equalsIgnoreCase (getResources ().getString (R.string.screen_title_attach_files))) {
            ToggleState toggleState = new ToggleState ();
            toggleState.enabled = true;
            // Any exception while posting the ToggleState is printed and logged, so back
            // navigation still returns to the category screen.
            try {
                ((PublishSubject) AppEventBus.getInstance ().subject).onNext (toggleState);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logException(e);
            }
            headerText.setText(getResources().getString(R.string.screen_title_attach_files));
            filesCategoriesLayout.setVisibility(View.VISIBLE);
            tabsLayout.setVisibility(View.GONE);
            // The tabs and the adapter's fragment and title lists are emptied, but the pager keeps
            // its adapter until setupTabs builds a new one.
            tabLayout.removeAllTabs();
            if (pagerAdapter != null) {
                pagerAdapter.fragments.clear();
                pagerAdapter.titles.clear();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_feed_files_categories);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppUtils.tintDrawableSystemGrey2(R.drawable.arrow_right, this);

        tabLayout = findViewById(R.id.tab_activity);
        viewPager = findViewById(R.id.viewpager);
        offlineText = findViewById(R.id.textViewOfflineText);

        // The "coming_form" extra is checked for null before equalsIgnoreCase, so a missing extra
        // leaves comingFromWriteQuestion false.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("coming_form") != null) {
            if (getIntent().getExtras().getString("coming_form").equalsIgnoreCase("writeQuestionTag")) {
                comingFromWriteQuestion = true;
            }
        }

        if (AppUtils.isNetworkAvailable()) {
            isConnected = true;
        }

        if (AppUtils.isTabletDevice()) {
            AppUtils.setVisibilityByWidth(this, findViewById(R.id.top_padding_tablet));
        }
        // The listener-bridge subscription (ErrorHandler index 5) lives until onDestroy disposes
        // the container.
        disposables8.add(((PublishSubject) ListenerBridge.getInstance().subject).subscribe(new ErrorHandler(this, 5)));
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt());

        tabsLayout = findViewById(R.id.tabslayout);
        filesCategoriesLayout = findViewById(R.id.filesCategories);
        RelativeLayout backButtonLayout = findViewById(R.id.backbutton_action);
        headerText = findViewById(R.id.textviewHeader);
        headerText.setText(getResources().getString(R.string.screen_title_attach_files));
        filesCategoriesLayout.setVisibility(View.VISIBLE);

        backButtonLayout.setOnClickListener(new CategoryClickListener(this,0));
        localFilesLayout = findViewById(R.id.localfiles);
        intranetFilesLayout = findViewById(R.id.intranetfiles);
        crmFilesLayout = findViewById(R.id.crmfiles);
        gdriveFilesLayout = findViewById(R.id.gdrivefiles);
        // If the preference is absent, the default false hides the drive entry.
        boolean isGdriveLoggedIn = ((SharedPreferences) AccountSettings.getInstance().preferences).getBoolean("connectedgoogleDriveAccount", false);
        if (!isGdriveLoggedIn  || comingFromWriteQuestion) {
            gdriveFilesLayout.setVisibility(View.GONE);
        }

        boolean iscrm = ((SharedPreferences) AccountSettings.getInstance().preferences).getBoolean("iscrmenabled", false);
        if (!iscrm) {
            crmFilesLayout.setVisibility(View.GONE);
        }
        // App managers and system admins always see the local entry. Other users lose it only when
        // the file source is "none".
        if (AppPreferences.isAppManager() || AppPreferences.isSystemAdmin()) {
            localFilesLayout.setVisibility(View.VISIBLE);
        } else {

            String fileSOurce = AccountSettings.getInstance().getFileSource();
            if (fileSOurce.equalsIgnoreCase("none")) {
                localFilesLayout.setVisibility(View.GONE);
            } else
                localFilesLayout.setVisibility(View.VISIBLE);

        }
            // The four category entries and the back button share CategoryClickListener, told
            // apart by indices 0 to 4.
            intranetFilesLayout.setOnClickListener(
                    new CategoryClickListener(this,1));
            crmFilesLayout.setOnClickListener(
                    new CategoryClickListener(this, 2));
            localFilesLayout.setOnClickListener(
                    new CategoryClickListener(this, 3));
            gdriveFilesLayout.setOnClickListener(
                    new CategoryClickListener(this, 4));
        AnalyticsTracker.getInstance().trackScreen(this, AttachmentType.Attachment_File.toString(),null);
    }

    @Override
    public void onDestroy() {
        if (disposables8 != null) {
            disposables8.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showOnlineMode() {
        // Marks the app as connected and shows a "connected" banner on a warning background with
        // white text. SwitchRunnable 15 is posted to run 2000 ms later.
        ConnectionStatus.setConnected(true);
        offlineText.setVisibility(View.VISIBLE);
        offlineText.setBackgroundColor(getColor(R.color.warning1));
        offlineText.setTextColor(getColor(R.color.stickwhite));
        offlineText.setText(getResources().getString(R.string.common_connected));
        offlineText.postDelayed(new SwitchRunnable(this, 15), 2000);
    }

    @Override
    public void hideOfflinemode() {
        offlineText.setVisibility(View.GONE);
    }

    @Override
    public void showOfflineMode() {
        // Marks the app as offline and shows the offline banner. The banner stays visible until
        // showOnlineMode or hideOfflinemode changes it.
        ConnectionStatus.setConnected(false);
        offlineText.setVisibility(View.VISIBLE);
        offlineText.setBackgroundColor(getColor(R.color.alert_background));
        offlineText.setText(getResources().getString(R.string.common_offline));

    }
}
