/*
 * Shows the details of one campaign, which arrives as JSON in the intent. onCreate parses it,
 * fills the header, audience, author and date views, colours the toolbar, wires the back button
 * and subscribes to two shared PublishSubject instances. Those subscriptions are held in
 * disposables5 and busSubscription and released in onDestroy. showOfflineMode, showOnlineMode and
 * hideOfflinemode all drive the single offlineText banner, and updateSnackbar shows or hides the
 * alert-count banner from the stored count.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ads.ListenerBridge;
import app.core.ads.MenuHoverHandler;
import app.common.CommonUtils;
import app.campaign2.InfoCampaignClickListener;
import app.campaign2.InfoCampaignConsumer;
import app.activity.model.ActivityItem2;
import app.core.state.AppPreferences;
import app.tasks.SwitchRunnable;
import utils.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import json.JsonParser;

public class InfoCampaignActivity extends BaseActivity {
    public ActivityItem2 campaign;
    public boolean isReadOnly = false;
    public TextView headerText;
    public TextView authorText;
    public TextView audienceText;
    public TextView dateText;
    public TextView offlineText;

    public final CompositeDisposable disposables5 = new CompositeDisposable();
    public Disposable busSubscription;

    public TextView snackbarText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sf_activity_campaign_info);

        JsonParser jsonParser = new JsonParser();
        // The intent must carry extras holding a sharedData string of JSON, because with no extras
        // the getString call throws. The parsed item backs every view filled below.
        campaign = jsonParser.fromJson(ActivityItem2.class, getIntent().getExtras().getString("sharedData"));

        headerText = findViewById(R.id.textviewHeader);
        headerText.setSelected(true);
        snackbarText = findViewById(R.id.snackbarTextView);

        audienceText = findViewById(R.id.info_audience);
        dateText = findViewById(R.id.info_publishdate);
        authorText = findViewById(R.id.info_author);

        // Falls back to an empty header when there is no oembed or its title fails isValidText, so
        // the header never keeps the layout's placeholder text.
        if (campaign.getOembed() != null && AppUtils.isValidText(campaign.getOembed().getTitle()))
            headerText.setText(campaign.getOembed().getTitle());
        else
            headerText.setText("");


        // The recipient is matched without regard to case, and everyone, all and segment share the
        // whole-organisation label. A null recipient throws here, and a value that matches no
        // branch leaves the audience view as the layout set it.
        if (campaign.getRecipient().equalsIgnoreCase("everyone") || campaign.getRecipient().equalsIgnoreCase("all")
                || campaign.getRecipient().equalsIgnoreCase("segment")) {
            audienceText.setText(getString(R.string.social_camapign_audience_all_organisation));

        } else if (campaign.getRecipient().equalsIgnoreCase("site")) {
            // The site label is formatted with an empty argument, so no site name is inserted into
            // it.
            audienceText.setText(getString(R.string.alert_site_members, ""));

        } else if (campaign.getRecipient().equalsIgnoreCase("audience")) {
            audienceText.setText(campaign.getAudience().getName());

        }
        authorText.setText(campaign.getCreatedBy().getName());
        try {
            // A failed date format is caught and logged, which leaves the date view unchanged and
            // lets the rest of onCreate still run.
            dateText.setText(AppUtils.formatIsoDateTimeMmm(campaign.getCreatedAt()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        offlineText = findViewById(R.id.textViewOfflineText);

        Button backButton = findViewById(R.id.back_arrow);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt());
        backButton.setOnClickListener( new InfoCampaignClickListener(this,0));

        // isReadOnly becomes true only if the network is up at this moment, and this code does not
        // update it later.
        if (AppUtils.isNetworkAvailable()) {
            isReadOnly = true;
        }

        // The subscription is added to disposables5 so that onDestroy disposes it. Otherwise the
        // subject would keep its consumer, and through it this activity, referenced after the
        // screen closes.
        Disposable d =
                ((PublishSubject) ListenerBridge.getInstance().subject).subscribe(new InfoCampaignConsumer(this,0));

        disposables5.add(d);

        // This subscription passes separate onNext and onError consumers. It is kept in its own
        // field rather than in the composite, so onDestroy has to dispose it separately.
        busSubscription =
                ((PublishSubject) MenuHoverHandler.getInstance().subject).subscribe(
                        new InfoCampaignConsumer(this,1),
                        new InfoCampaignConsumer(this,2));
        updateSnackbar();

    }

    @Override
    public final void onDestroy() {
        // Both subscriptions are released before super.onDestroy, so neither subject delivers
        // events to this activity during or after teardown.
        if (disposables5 != null)
            disposables5.dispose();

        if (busSubscription != null) {
            busSubscription.dispose();
        }
        super.onDestroy();
    }

    public final void updateSnackbar() {
        // The banner shows only for a count above zero; zero or a negative count hides it with
        // GONE, so it takes up no layout space.
        if(AppPreferences.getInstance().getAlertCount()>0){

            AppUtils.setAlertCountText(snackbarText);
            snackbarText.setVisibility(View.VISIBLE);

            // Each call that shows the banner sets a fresh click listener, which replaces the
            // previous one.
            snackbarText.setOnClickListener(new InfoCampaignClickListener(this,1));
        }
                else{
                snackbarText.setVisibility(View.GONE);
            }



        }


    @Override
    public final void showOfflineMode() {
        // Stores false before showing the offline banner, while showOnlineMode stores true, so the
        // flag tracks the last banner shown.
        CommonUtils.storeFlag(false);
        offlineText.setVisibility(View.VISIBLE);
        offlineText.setBackgroundColor((getColor(R.color.alert_background)));
        offlineText.setText(getResources().getString(R.string.common_offline));
    }

    @Override
    public final void showOnlineMode() {
        CommonUtils.storeFlag(true);
        offlineText.setVisibility(View.VISIBLE);
        offlineText.setBackgroundColor((getColor(R.color.warning1)));
        offlineText.setTextColor(getColor(R.color.stickwhite));
        offlineText.setText(getResources().getString(R.string.common_connected));

        // The Handler binds to the calling thread's looper and runs SwitchRunnable there 2000 ms
        // later, while the connected banner stays visible in the meantime.
        Handler handler = new Handler();
        handler.postDelayed(
                new SwitchRunnable(this,10), 2000);

    }

    @Override
    public final void hideOfflinemode() {
        offlineText.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
