/*
 * Lets the user edit a campaign's share text. onCreate reads the starting text and a Twitter flag
 * from the intent extras, shows the text with the cursor at its end, and routes back, close and
 * save clicks to EditCampaignClickListener with indexes 0 to 2. When the flag is set, a
 * LengthFilter and a TextWatcher keep charCountText showing how many of maxLength characters
 * remain. One PublishSubject subscription is held in disposables6 and released in onDestroy, and
 * the offline banner methods share offlineText.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ads.ListenerBridge;
import app.common.CommonUtils;
import app.campaign2.EditCampaignClickListener;
import app.core.state.AppPreferences;
import app.tasks.SwitchRunnable;
import utils.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;

import app.listing4.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class ShareCampaignEditTextActivity extends BaseActivity {

    public String descriptionText;
    public EditText descriptionEdit;
    public boolean isReadOnly = false;
    public boolean twitterSelected = false;
    /**
     * Both branches give 258, so the limit does not depend on the animation setting; it drives
     * both the input filter and the remaining-character count.
     */
    public final int maxLength = AppUtils.isAnimationEnabled() ? 258 : 258;

    public TextView charCountText;
    public TextView offlineText;



    public final CompositeDisposable disposables6 = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sf_activity_share_text_edit);
        // Extras must be present, since containsKey on null throws. A missing key falls back to an
        // empty description or to false.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("descriptiontext"))
            descriptionText = extras.getString("descriptiontext");
        else
            descriptionText = "";

        if (extras.containsKey("isTwitterSelected"))
            twitterSelected = extras.getBoolean("isTwitterSelected");
        else
            twitterSelected = false;

        if (AppUtils.isTabletDevice()) {
            AppUtils.setVisibilityByWidth(this, findViewById(R.id.top_padding_tablet));
        }

        TextView headerText = findViewById(R.id.textviewHeader);
        headerText.setSelected(true);


        descriptionEdit = findViewById(R.id.editText_campaign_description);

        // The cursor goes to the end of the starting text, for example index 12 for a 12-character
        // description, so typing after requestFocus appends.
        descriptionEdit.setText(descriptionText);
        descriptionEdit.requestFocus();
        descriptionEdit.setSelection(descriptionText.length());

        charCountText = findViewById(R.id.charactor_count);
        TextView save = findViewById(R.id.textViewCampaignTextSave);
        offlineText = findViewById(R.id.textViewOfflineText);

        Button backButton = findViewById(R.id.back_arrow);
        RelativeLayout relativeLayout = findViewById(R.id.backbutton_action);
        TextView description = findViewById(R.id.campaign_description_text);
        TextView shareCampaignButton = findViewById(R.id.shareCampaignButton);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt());

        backButton.setOnClickListener(
                new EditCampaignClickListener(this,0));
        relativeLayout.setOnClickListener(
                new EditCampaignClickListener(this,1));
        save.setOnClickListener(
                new EditCampaignClickListener(this,2));

        // isReadOnly becomes true only if the network is up when the screen is created, and this
        // code does not change it later.
        if (AppUtils.isNetworkAvailable()) {
            isReadOnly = true;
        }


        // The subscription is added to disposables6 so that onDestroy disposes it and the subject
        // stops holding this activity.
        Disposable d =
                ((PublishSubject) ListenerBridge.getInstance().subject).subscribe(new ErrorHandler(this,3));

        disposables6.add(d);
        // The count and the length cap apply only when Twitter is selected; otherwise the count
        // view is hidden with GONE and no filter is set here.
        if (twitterSelected) {
            charCountText.setVisibility(View.VISIBLE);

            descriptionEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Remaining equals maxLength minus the current length, so with 200 characters
                    // entered the view shows 58.
                    charCountText.setText(getString(R.string.social_camapign_edit_campaign_message_count, "" + (maxLength - descriptionEdit.getText().toString().length())));
                }
            });

            // The filter is set after setText, so it does not cut the starting text: a
            // 300-character description starts at -42. After that, insertions are refused once the
            // text holds 258 characters.
            int val = maxLength;
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(val);
            descriptionEdit.setFilters(filterArray);
            // Set once here because the watcher only fires on later edits, so the count is correct
            // before the first keystroke.
            charCountText.setText(getString(R.string.social_camapign_edit_campaign_message_count, "" + (maxLength - descriptionEdit.getText().toString().length())));


        } else {
            charCountText.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onDestroy() {
        // Releases the subscription before the base class tears the activity down.
        if (disposables6 != null)
            disposables6.dispose();

        super.onDestroy();

    }

    @Override
    public final void showOfflineMode() {
        // Stores false before showing the offline banner, while showOnlineMode stores true, so the
        // flag follows the last banner shown.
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

        // The Handler binds to the calling thread's looper and runs SwitchRunnable 2000 ms later,
        // while the connected banner stays visible until then.
        Handler handler = new Handler();
        handler.postDelayed(
                new SwitchRunnable(this,12), 2000);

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
