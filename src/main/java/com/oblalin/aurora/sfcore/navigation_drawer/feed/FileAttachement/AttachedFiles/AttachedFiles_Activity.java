/*
 * Shows the file attachments handed over in the "attachedfiles" intent extra as a list the user
 * can change and then save. onCreate parses the JSON into FileItem2 objects and gives that list to
 * AttachedFilesAdapter. It also attaches an ItemTouchHelper callback to the rows and a save click
 * listener. A subscription to the shared network-status stream shows or hides an offline banner,
 * and onDestroy disposes it. If the extra is missing or is not a string, the activity finishes
 * before any list view is set up.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles;

import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ads.ListenerBridge;

import app.feed.adapter.AttachedFilesAdapter;
import app.feed.adapter.AttachedFilesRecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import app.core.state.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

import app.tasks.SwitchRunnable;

import json.JsonParser;

import files.FileItem2;

import app.common.CommonUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.AttachmentEvent;

import base.AppContext;

public class AttachedFiles_Activity extends BaseActivity {

    public TextView offlineTextView;

    public boolean offlineMode = false;
    public AttachedFilesAdapter adapter;
    public CustomRecyclerView recyclerView;
    public RelativeLayout noDataLayout3;
    /**
     * The parsed FileItem2 items that the adapter displays; created only after the intent data has
     * been checked.
     */
    public ArrayList attachments;
    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList attachmentList;
    /**
     * Holds the Rx subscriptions so onDestroy can end them all with one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.sf_feed_attached_files);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt());
        RelativeLayout backButton = findViewById(R.id.backbutton_action);
        TextView headerTextView = findViewById(R.id.textviewHeader);
        TextView aboutSave = findViewById(R.id.textViewAboutSave);
        headerTextView.setText(getResources().getString(R.string.screen_title_attached_files));
        offlineTextView = findViewById(R.id.textViewOfflineText);
        // offlineMode is set to true when the network is not available; no code in this class
        // reads it afterwards.
        if (!AppUtils.isNetworkAvailable()) {
            offlineMode = true;
        }

        // Each event is cast to Boolean. True hides the banner. False shows the offline banner
        // only while CommonUtils.getFlag() is true; showOfflineMode itself calls storeFlag(false)
        // and showOnlineMode calls storeFlag(true).
        Disposable disposable7 = ListenerBridge.getInstance().networkStatus.subscribe(xyz -> {
            if ((Boolean) xyz) {
                this.hideOfflinemode();
            } else {
                if (!CommonUtils.getFlag()) return;
                this.showOfflineMode();
            }
        });
        disposables.add(disposable7);
        backButton.setOnClickListener(v -> finish());


        noDataLayout3 = findViewById(R.id.rLayoutNodataAvailable);

        attachmentList = new ArrayList();

        // With no extra there is nothing to show, so the activity closes and returns before it
        // touches the recycler or the adapter.
        if(getIntent()!=null && getIntent().hasExtra("attachedfiles") ) {

        } else {
            finish();
            return;
        }

        String jsonData = getIntent().getStringExtra("attachedfiles");
        // hasExtra can be true while getStringExtra returns null, for example when the extra holds
        // a non-String value, so this second check is still needed.
        if (jsonData == null) {
            finish();
            return;
        }

        JsonParser jsonParser = new JsonParser();
        FileItem2[] obj = jsonParser.parse(FileItem2[].class, jsonData);
        // Copying into a new ArrayList gives a list that can grow and shrink, which the fixed-size
        // Arrays.asList view does not allow.
        attachments = new ArrayList<>(Arrays.asList(obj));

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.context));
        recyclerView.setVisibility(View.VISIBLE);

        adapter = new AttachedFilesAdapter(attachments, this);
        recyclerView.setAdapter(adapter);

        // Attach touch handling for the list items
        AttachedFilesRecyclerView listener = new AttachedFilesRecyclerView(this, this, recyclerView);
        // The callback is given this activity and the recycler, so swipe and drag gestures on the
        // rows are routed to it.
        new ItemTouchHelper(listener).attachToRecyclerView(recyclerView);

        // The save button hands the kept and removed files back to the caller (result 250), as
        // the launchers read them.
        aboutSave.setOnClickListener(new app.feed.adapter.AttachedFilesClickListener(this, 1));

        // The screen view is recorded only after setup succeeds, because the early returns above
        // skip it.
        AnalyticsTracker.getInstance().trackScreen(this, AttachmentEvent.Attached_FilePicker.toString(), null);
    }

    @Override
    public final void onDestroy() {
        // Disposing stops the network lambda, which refers to this activity, from running after
        // the activity is destroyed.
        if(disposables!=null) disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void showOfflineMode() {
        CommonUtils.storeFlag(false);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.alert_background));
        offlineTextView.setText(getResources().getString(R.string.common_offline));

    }

    @Override
    public final void showOnlineMode() {
        CommonUtils.storeFlag(true);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.warning1));
        offlineTextView.setTextColor(getColor(R.color.stickwhite));
        offlineTextView.setText(getResources().getString(R.string.common_connected));
        // The "connected" banner stays up for 2000 ms before SwitchRunnable (code 14) runs on the
        // banner view's queue.
        offlineTextView.postDelayed(new SwitchRunnable(this, 14), 2000L);

    }

    /**
     * GONE rather than INVISIBLE, so the banner also gives up its layout space.
     */
    @Override
    public final void hideOfflinemode() {
        offlineTextView.setVisibility(View.GONE);
    }
}
