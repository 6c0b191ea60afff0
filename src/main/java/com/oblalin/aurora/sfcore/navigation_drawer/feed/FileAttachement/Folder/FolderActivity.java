/*
 * Hosts a FolderFragment that it builds from the launching intent's extras. The fragment is added
 * only on first creation. The activity shows an offline/online banner driven by the shared
 * network-status stream, and onDestroy ends that subscription. Back presses pop fragment
 * back-stack entries until one or none is left, and then the activity closes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.core.ads.ListenerBridge;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.tasks.SwitchRunnable;

import app.common.CommonUtils;

public class FolderActivity extends BaseActivity {
    /**
     * Set in onCreate and read by onBackPressed, so it is null before onCreate runs.
     */
    public FragmentManager fragmentManager;

    public TextView offlineTextView;
    public boolean offlineMode = false;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = this.fragmentManager;
        // With one back-stack entry or none, the activity finishes instead of letting the default
        // handler pop the last entry. With two or more entries, the default handler pops one.
        if(fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_feed_folder_activity);
        fragmentManager = getSupportFragmentManager();
        offlineTextView = findViewById(R.id.textViewOfflineText);
        if (AppUtils.isNetworkAvailable()) {
            offlineMode = true;
        }
        // True hides the banner. False shows the offline banner only while CommonUtils.getFlag()
        // is true, and showOfflineMode clears that flag with storeFlag(false).
        Disposable disposable9 = ListenerBridge.getInstance().networkStatus.subscribe(xyz -> {
            if((Boolean) xyz) {
                this.hideOfflinemode();
            } else {
                if (CommonUtils.getFlag()) this.showOfflineMode();
            }
        });
        disposables.add(disposable9);

        Bundle bundle = getIntent().getExtras();
        String siteId = "";

        // The fragment is built only when savedInstanceState is null. On recreation the
        // FragmentManager restores the existing fragment, so adding a new one would stack a
        // duplicate.
        if (bundle != null && savedInstanceState == null) {
            // The caller must supply "itemType". If it is missing, getString returns null and this
            // call throws.
            if (bundle.getString("itemType").equalsIgnoreCase("site")) {
                // For a site item, the item's own id is the site id. For example, itemType "Site"
                // (matched case-insensitively) with id "42" gives siteId "42". Any other type
                // reads the separate "siteId" extra.
                siteId = bundle.getString("id");
            } else {
                siteId = bundle.getString("siteId");
            }
            // The extras are passed straight through, except that siteId is the value resolved
            // above.
            FolderFragment folderFragment = new FolderFragment().newInstance(bundle.getString("rootDirectory"), bundle.getString("comeFrom"), bundle.getString("itemType"), bundle.getString("tabType"), bundle.getString("fileType"), bundle.getString("title"), bundle.getString("id"), siteId);

            a_2 fragmentTransaction = CommonUtils.beginTransaction(fragmentManager,fragmentManager);
            fragmentTransaction.d(R.id.container_layout, folderFragment, null, 1);
            fragmentTransaction.c("selfprofile");
            fragmentTransaction.g();
        }
    }

    @Override
    public final void onDestroy() {
        // Ends the network subscription so its lambda no longer reaches this destroyed activity.
        if(disposables!=null) disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void showOfflineMode() {
        CommonUtils.storeFlag(false);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.alert_background));
        offlineTextView.setTextColor(getColor(R.color.white_90));
        offlineTextView.setText(R.string.common_offline);

    }

    @Override
    public final void showOnlineMode() {
        CommonUtils.storeFlag(true);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.warning1));
        offlineTextView.setTextColor(getColor(R.color.stickwhite));
        offlineTextView.setText(getResources().getString(R.string.common_connected));

        // The "connected" text stays for 2000 ms before SwitchRunnable (code 16) runs.
        offlineTextView.postDelayed(new SwitchRunnable(this, 16), 2000);
    }

    @Override
    public final void hideOfflinemode() {
        offlineTextView.setVisibility(View.GONE);
    }
}
