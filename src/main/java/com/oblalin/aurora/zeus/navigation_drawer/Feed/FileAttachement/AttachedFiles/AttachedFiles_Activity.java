/*
 * Shows, as a vertical list, the files passed in the "attachedfiles" intent extra as a JSON array,
 * with a network banner that follows state events from the shared ListenerBridge subject. onCreate
 * subscribes to the bus first. It then reads and parses the extra into BoxItem objects, backs an
 * AttachedFilesAdapter with that list and attaches touch handling through PagingHelper. A missing
 * extra ends the screen before any list is built. The subscription is held in disposables and
 * dropped in onDestroy, and the two mode methods switch NetworkStatus and restyle offlineTextView.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ads.ListenerBridge;
import app.core.ads.StateHolder;

import app.feed.adapter.AttachedFilesAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.commons.views.CustomRecyclerView;

import utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;

import base.AppContext;

import app.tasks.SwitchRunnable;

import network.NetworkStatus;

import json.JsonParser;

import attachedfiles.ToolbarClickListener;

import attachedfiles.PagingHelper;

import app.net.AppPreferences;

import app.api.response3.BoxItem;

import app.analytics4.AnalyticsLogger;

import app.analytics4.FilePickerEvent;

public class AttachedFiles_Activity extends BaseActivity {

    /**
     * Set once in onCreate from the network check made at creation; the banner methods do not
     * change it.
     */
    public boolean isOffline=false;
    public CustomRecyclerView recyclerView;
    public AttachedFilesAdapter adapter;
    /**
     * Raw lists: attachedFiles holds the parsed BoxItem objects given to the adapter, and items is
     * created empty in onCreate.
     */
    public ArrayList attachedFiles, items;
    public RelativeLayout noDataLayout;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public TextView offlineTextView;



    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_attached_files);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        RelativeLayout backButtonLayout = findViewById(R.id.backbutton_action);
        TextView header = findViewById(R.id.textviewHeader );
        TextView done = findViewById(R.id.textViewAboutSave);
        header.setText(getResources().getString(R.string.screen_title_attached_files));
        offlineTextView = findViewById(R.id.textViewOfflineText);

        if (!AppUtils.isNetworkAvailable()) isOffline = true;
        // The bus object is cast to an RxJava PublishSubject, which delivers only events emitted
        // after this subscribe, so a state change from before the screen opened shows no banner
        // here.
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

        // Kept in the composite so that onDestroy disposes it, and the lambda, which references
        // this activity, stops receiving events once the activity is gone.
        disposables.add(disposable);

        backButtonLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        noDataLayout = (RelativeLayout)findViewById(R.id.rLayoutNodataAvailable);
        items = new ArrayList();
        // finish() does not end onCreate, so each check returns right after calling it; a missing
        // extra or a null string never reaches the parser.
        if (getIntent() == null || !getIntent().hasExtra("attachedfiles")) {
            finish();
            return;
        }
        String data = getIntent().getStringExtra("attachedfiles");
        if(data== null){
            finish();
            return;
        }
        // The extra must be a JSON array of BoxItem objects; Arrays.asList gives a fixed-size
        // view, so the result is copied into an ArrayList that can grow or shrink.
        BoxItem[] fileData2=new JsonParser().parse(BoxItem[].class,data);
        attachedFiles=new ArrayList<>(Arrays.asList(fileData2));



        recyclerView=(CustomRecyclerView) findViewById(R.id.recycler_view );
        LinearLayoutManager layoutManager;
        // The integer 1 is LinearLayoutManager.VERTICAL and false means not reversed, so rows run
        // top to bottom on either kind of device.
        if (AppContext.isTablet)
            layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        else layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        adapter=new AttachedFilesAdapter(attachedFiles, this);
        recyclerView.setAdapter(adapter);

        PagingHelper pagingHelper = new PagingHelper(this, this, recyclerView);
        // PagingHelper, built from this activity and the recycler, is the ItemTouchHelper
        // callback, so swipe and drag gestures on rows go through it.
        new ItemTouchHelper(pagingHelper).attachToRecyclerView(recyclerView);
        done.setOnClickListener(new ToolbarClickListener(this,1));
        //publish event
        FilePickerEvent event = FilePickerEvent.Attached_FilePicker;
        // Reached only when the extra was present and parsed, because the earlier exits return
        // before this point.
        AnalyticsLogger.getInstance().logDelayed(AttachedFiles_Activity.this, event.toString(), null);
    }

    @Override
    public final void onDestroy() {
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }



    @Override
    public final void showOfflineMode() {
        // NetworkStatus is switched before the banner changes, and the offline banner stays
        // visible until a connected event restyles it.
        NetworkStatus.setEnabled(false);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.alert_background));
        offlineTextView.setTextColor(getColor(R.color.white_90));
        offlineTextView.setText(getResources().getString(R.string.common_offline));
    }

    @Override
    public final void showOnlineMode() {
        NetworkStatus.setEnabled(true);
        offlineTextView.setVisibility(View.VISIBLE);
        offlineTextView.setBackgroundColor(getColor(R.color.warning1));
        offlineTextView.setTextColor(getColor(R.color.stickwhite));
        offlineTextView.setText(getResources().getString(R.string.common_connected));

        // The connected notice stays on screen for 2000 ms (2 seconds) before the posted runnable
        // runs.
        offlineTextView.postDelayed(new SwitchRunnable(this,25), 2000);
    }

    @Override
    public final void hideOfflinemode(){
        offlineTextView.setVisibility(View.GONE);
    }
}
