/*
 * Shows read-only details of a campaign passed in as JSON under the "sharedData" extra: a header
 * title from its URL preview, an audience label from its recipient type, the author name and a
 * formatted creation date. The activity also subscribes to one ListenerBridge stream and one
 * FileStreamEncoder stream, each handled by InfoCampaignConsumer instances, and disposes both in
 * onDestroy. showOfflineMode, showOnlineMode and hideOfflinemode toggle a banner, and the first
 * two also set NetworkState's connected flag.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.model3.Campaign;
import app.campaign.InfoCampaignBackClickListener;
import app.campaign.InfoCampaignConsumer;
import app.core.ads.ListenerBridge;
import app.data2.FileStreamEncoder;
import app.core.ads.NetworkState;
import app.net.AppPreferences;
import app.search6.SearchBackgroundTask;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import json.JsonParser;

public class InfoCampaignActivity extends BaseActivity {

    public Campaign campaign;
    public TextView headerText;
    public TextView offlineText;
    public TextView snackbarText;
    public TextView authorText;
    public TextView audienceText;
    public TextView publishDateText;
    public boolean isOnline = false;
    /**
     * Kept apart from disposables because it is created with both a value handler and an error
     * handler; it is disposed on its own in onDestroy.
     */
    public Disposable subscription;

    /**
     * Final, so it always exists; it gathers subscriptions to end together in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_info);
        // Needs the extras and the "sharedData" string to be present. The rest of onCreate reads
        // the parsed campaign directly and expects a non-null recipient.
        this.campaign = new JsonParser().fromJson(Campaign.class, getIntent().getExtras().getString("sharedData"));
        this.headerText = findViewById(R.id.textviewHeader);
        this.headerText.setSelected(true);

        this.snackbarText = findViewById(R.id.snackbarTextView);
        this.audienceText = findViewById(R.id.info_audience);
        this.publishDateText = findViewById(R.id.info_publishdate);
        this.authorText = findViewById(R.id.info_author);

        // The header is empty when there is no preview or its title fails AppUtils.isValidString.
        if (this.campaign.getUrlPreview() != null && AppUtils.isValidString(this.campaign.getUrlPreview().getTitle())) {
            this.headerText.setText(this.campaign.getUrlPreview().getTitle());
        } else {
            this.headerText.setText("");
        }

        // Matching ignores case. "everyone", "all" and "segment" share the whole-organisation
        // label, "site" gets the site-members label with an empty argument, and "audience" shows
        // the audience display name if present. Any other value leaves the field as laid out.
        if (this.campaign.getRecipient().equalsIgnoreCase("everyone") || this.campaign.getRecipient().equalsIgnoreCase("all") || this.campaign.getRecipient().equalsIgnoreCase("segment")) {
            this.audienceText.setText(getString(R.string.social_camapign_audience_all_organisation));
        } else if (this.campaign.getRecipient().equalsIgnoreCase("site")) {
            this.audienceText.setText(getString(R.string.alert_site_members, ""));
        } else if (this.campaign.getRecipient().equalsIgnoreCase("audience") && this.campaign.getAudience() != null && this.campaign.getAudience().getDisplayName() != null) {
            this.audienceText.setText(this.campaign.getAudience().getDisplayName());
        }

        if (this.campaign.getAuthor() != null && this.campaign.getAuthor().getName() != null) {
            this.authorText.setText(this.campaign.getAuthor().getName());
        }

        // A formatting failure is caught and printed, so a bad date leaves the field unchanged
        // instead of ending onCreate.
        try {
            this.publishDateText.setText(AppUtils.formatIsoDate(this.campaign.getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.offlineText = findViewById(R.id.textViewOfflineText);
        final Button back = findViewById(R.id.back_arrow);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        back.setOnClickListener(new InfoCampaignBackClickListener(this));

        // Only ever set to true here; it stays false when no network is available at creation.
        if (AppUtils.isNetworkAvailable()) {
            this.isOnline = true;
        }

        // Both are PublishSubjects, so only events emitted after these subscriptions reach the
        // consumers.
        final Disposable disposable = ((PublishSubject) ListenerBridge.getInstance().events).subscribe(new InfoCampaignConsumer(this, 0));
        this.disposables.add(disposable);
        this.subscription = ((PublishSubject) FileStreamEncoder.getInstance().events).subscribe(new InfoCampaignConsumer(this, 1), new InfoCampaignConsumer(this, 2));
        AppPreferences.getInstance();

        this.snackbarText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (this.disposables != null)
            this.disposables.dispose();
        if (this.subscription != null)
            this.subscription.dispose();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showOfflineMode() {

        // Sets the shared connected flag before changing the banner, so other readers see offline
        // even if the banner update fails.
        NetworkState.setConnected(false);
        this.offlineText.setVisibility(View.VISIBLE);
        this.offlineText.setBackgroundColor(getColor(R.color.alert_background));
        this.offlineText.setText(getResources().getString(R.string.common_offline));
        this.offlineText.setTextColor(getColor(R.color.white_90));

    }

    @Override
    public void showOnlineMode() {

        NetworkState.setConnected(true);
        this.offlineText.setVisibility(View.VISIBLE);
        this.offlineText.setBackgroundColor(getColor(R.color.warning1));
        this.offlineText.setTextColor(getColor(R.color.stickwhite));
        this.offlineText.setText(getResources().getString(R.string.common_connected));

        final Handler handler = new Handler();
        // The connected banner stays visible for 2000 ms before the posted task runs.
        handler.postDelayed(new SearchBackgroundTask(this, 1), 2000);

    }

    @Override
    public void hideOfflinemode() {

        this.offlineText.setVisibility(View.GONE);

    }

}
