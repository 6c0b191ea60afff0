/*
 * Lets the user edit a campaign's share text, starting from the "descriptiontext" extra, or empty
 * text when that extra is absent. When "isTwitterSelected" is true, the field is capped at
 * maxLength characters and a counter shows how many remain; otherwise the counter is hidden and
 * this code sets no cap. Back, the back-button area and Done each get a
 * ShareCampaignEditClickListener, numbered 0, 1 and 2. One ListenerBridge subscription is disposed
 * in onDestroy. The banner methods match InfoCampaignActivity's, except that the delayed task is
 * built with 3.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v2_2;

import app.campaign.ShareCampaignEditClickListener;
import app.core.ads.ListenerBridge;
import app.core.ads.NetworkState;
import app.net.AppPreferences;
import app.search6.SearchBackgroundTask;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import handlers.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class ShareCampaignEditTextActivity extends BaseActivity {

    public EditText descriptionEdit;
    public TextView offlineText;
    public boolean isOnline = false;
    public String description;
    public boolean twitterSelected = false;
    public TextView charCountText;
    /**
     * Used both for the LengthFilter and for the remaining-count text, so changing it changes
     * both.
     */
    public final int maxLength = 258;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_text_edit);

        // getExtras must be non-null, and each missing key falls back to its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("descriptiontext")) {
            this.description = bundle.getString("descriptiontext");
        } else {
            this.description = "";
        }

        if (bundle.containsKey("isTwitterSelected")) {
            this.twitterSelected = bundle.getBoolean("isTwitterSelected");
        } else {
            this.twitterSelected = false;
        }

        if (AppUtils.isTablet()) {
            AppUtils.setVisibilityByWidth(this, findViewById(R.id.top_padding_tablet));
        }

        final TextView textViewHeader = findViewById(R.id.textviewHeader);
        textViewHeader.setSelected(true);

        this.descriptionEdit = findViewById(R.id.editText_campaign_description);
        this.descriptionEdit.setText(this.description);
        // Focus goes to the field with the cursor after the preset text; for example, a
        // 10-character description puts the cursor at index 10.
        this.descriptionEdit.requestFocus();
        this.descriptionEdit.setSelection(this.description.length());

        this.charCountText = findViewById(R.id.charactor_count);

        final TextView done = findViewById(R.id.textViewCampaignTextSave);
        this.offlineText = findViewById(R.id.textViewOfflineText);
        final Button back = findViewById(R.id.back_arrow);
        final RelativeLayout backButtonAction = findViewById(R.id.backbutton_action);
        final TextView hint = findViewById(R.id.campaign_description_text);
        final TextView shareCampaignButton = findViewById(R.id.shareCampaignButton);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        back.setOnClickListener(new ShareCampaignEditClickListener(this, 0));
        backButtonAction.setOnClickListener(new ShareCampaignEditClickListener(this, 1));
        done.setOnClickListener(new ShareCampaignEditClickListener(this, 2));

        // Only ever set to true here; it stays false when no network is available at creation.
        if (AppUtils.isNetworkAvailable()) {
            this.isOnline = true;
        }
        // Added to disposables so onDestroy ends it together with any others.
        final Disposable disposable = ((PublishSubject) ListenerBridge.getInstance().events).subscribe(new ErrorHandler(this, 19));
        this.disposables.add(disposable);

        if (this.twitterSelected) {
            this.charCountText.setVisibility(View.VISIBLE);
            this.descriptionEdit.addTextChangedListener(new v2_2(this, 17));
            // setFilters replaces any filters the field already had with this single length cap.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(this.maxLength);
            this.descriptionEdit.setFilters(FilterArray);
            // Initial count before typing: a 40-character description shows 258 − 40 = 218. The
            // filter is set after setText, so it limits only later edits; a 300-character preset
            // is kept and the count reads −42.
            this.charCountText.setText(getString(R.string.social_camapign_edit_campaign_message_count, "" + (this.maxLength - this.descriptionEdit.getText().toString().length())));
        } else {
            this.charCountText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        if (this.disposables != null)
            this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showOfflineMode() {

        NetworkState.setConnected(false);
        this.offlineText.setVisibility(View.VISIBLE);
        this.offlineText.setBackgroundColor(getColor(R.color.alert_background));
        this.offlineText.setTextColor(getColor(R.color.white_90));
        this.offlineText.setText(getResources().getString(R.string.common_offline));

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
        handler.postDelayed(new SearchBackgroundTask(this, 3), 2000);

    }

    @Override
    public void hideOfflinemode() {

        this.offlineText.setVisibility(View.GONE);

    }


}
