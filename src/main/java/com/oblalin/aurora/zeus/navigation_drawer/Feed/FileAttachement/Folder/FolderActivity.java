/*
 * Hosts a FolderFragment built from the launching intent's extras and shows a network banner
 * driven by state events from the ListenerBridge subject. onCreate subscribes to the bus. Then,
 * only on first creation, it picks the site id and passes every extra to the fragment, which is
 * placed in container_layout. Back presses pop fragments until at most one entry remains, and
 * after that they end the activity. The subscription is held in disposables and released in
 * onDestroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.core.ads.ListenerBridge;
import app.core.ads.StateHolder;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import app.tasks.SwitchRunnable;

import network.NetworkStatus;

import app.common.CommonUtils;

public class FolderActivity extends BaseActivity {


    public FragmentManager fragmentManager;
    public boolean isOffline=false;
    public TextView offlineTextView;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onBackPressed() {
        // With at most one entry on the back stack there is no earlier folder screen to return to,
        // so the activity finishes; deeper stacks use the default pop.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_folder_activity);
        fragmentManager = getSupportFragmentManager();
        offlineTextView = findViewById(R.id.textViewOfflineText);
        if(AppUtils.isNetworkAvailable()) isOffline = true;

        // A PublishSubject delivers only events emitted after this subscribe, so the banner reacts
        // to changes, not to the state at launch.
        Disposable disposable = ((PublishSubject) ListenerBridge.getInstance().target)
                .subscribe(ev -> {
                    switch (((StateHolder) ev).state) {
                        // The bus carries the two-valued network state; the connected notice hides itself
                        // (hideOfflinemode) through the delayed SwitchRunnable that showOnlineMode posts.
                        case NETWORK_STATE_NOT_CONNECTED:
                            showOfflineMode();
                            break;
                        case NETWORK_STATE_CONNECTED:
                            showOnlineMode();
                            break;
                    }
                });

        disposables.add(disposable);

        Bundle extras = getIntent().getExtras();
        // savedInstanceState is null only on first creation; after recreation the FragmentManager
        // restores the fragment itself, and adding another would stack a duplicate.
        if ( extras != null && savedInstanceState == null) {
            String siteId;


            // For a site item the id extra is the site's own id: itemType "Site" with id "42"
            // gives siteId "42". Any other itemType, or one that isValidString rejects, reads the
            // siteId extra instead.
            if(AppUtils.isValidString(extras.getString("itemType")) && extras.getString("itemType").equalsIgnoreCase("site") ) {
                siteId = extras.getString("id");
            } else{
                siteId = extras.getString("siteId");
            }
            // add your fragment
            FolderFragment folderFragment = new FolderFragment().newInstance(extras.getString("comeFrom"),extras.getString("itemType"),
                    extras.getString("tabType"),extras.getString("fileType"), extras.getString("title"), extras.getString("id"),siteId ,extras.getBoolean("isDrive"),extras.getBoolean("isFolder") );

            a_2 transaction = CommonUtils.beginTransaction(fragmentManager,fragmentManager);
            transaction.d(R.id.container_layout, folderFragment,null, 1);
            transaction.c("selfprofile");
            transaction.g();
        }
    }

    @Override
    public final void onDestroy() {
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void showOfflineMode() {
        NetworkStatus.setEnabled(false);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.alert_background));
        offlineTextView.setText(R.string.common_offline);
        offlineTextView.setTextColor(getColor(R.color.white_90));
    }
    @Override
    public final void showOnlineMode() {
        NetworkStatus.setEnabled(true);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.warning1));
        offlineTextView.setTextColor(getColor(R.color.stickwhite));
        offlineTextView.setText(getResources().getString(R.string.common_connected));
        // The connected notice stays up for 2000 ms before the posted runnable runs.
        offlineTextView.postDelayed(new SwitchRunnable(this,27), 2000);

    }

    @Override
    public final void hideOfflinemode(){
        offlineTextView.setVisibility(View.GONE);
    }
}
