/*
 * Shows the app's alert, progress, attachment, campaign and contact dialogs. Through four untyped
 * fields whose meaning depends on the constructor used, the same class also acts as a Room DAO for
 * the home_carousal table, a keyboard-toggle listener, a binary-image record builder, a
 * dependency-graph sorter, a JSON store for default event parameters, a snapshot of an exception
 * chain, and a WebSocket handshake writer. Each non-dialog method casts those fields to the types
 * its own constructor stored, so it works only on an instance built that way. For example, the
 * carousel methods need the AppDatabase constructor and buildHandshakeRequest needs the URI one.
 * The dialog methods take their context on every call and keep only the progress dialog, in
 * secondary, between calls.
 */
package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.m_2;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.measurement.internal.e4_2;
import com.google.android.gms.measurement.internal.i3_2;
import com.google.android.gms.measurement.internal.s3_2;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.firebase.database.tubesock.WebSocketException;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.AppDatabase;
import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.KeyboardUtils$SoftKeyboardToggleListener;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import analytics.BundleParams;
import base.AppContext;
import app.bottomsheet.AlertsBottomSheet;
import compat.CompatUtils;
import crash.CrashReporter;
import app.database.dao.HomeCarouselUpdater;
import app.data2.SettingsStore;
import app.activity.DialogDismissListener;
import app.imageload.AlertDialogClickListener2;
import app.imageload.DismissDialogClickListener;
import app.database.insert.SharedDeleteStatement;
import app.database.insert.MultiTableInsertAdapter;
import listeners.CloseClickListener;
import app.net.AppPreferences;
import androidx.room.util.CursorUtil;
import app.core.LocaleHelper;
import reporting.BinaryImageInfo;
import strings.StringUtils;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import roomdb.RoomQuery;
import roomdb.StatementAdapter;
import app.core.session.SessionUtils;
import strings.StringBuilderUtils;
import theme.ThemeUtils;
import app.util.BackNavigationListener;
import app.util.ConfirmClickListener;
import app.util.HtmlCompat;
import app.util.MentionLimitClickListener;
import util.PhotoPickerClickListener;

import java.io.File;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.AppUtils;

public final class FeedDialogHelper implements HomeDao,KeyboardUtils$SoftKeyboardToggleListener {
    /**
     * Shared instance, created on first getInstance call with the no-argument constructor, so all
     * four fields start null.
     */
    public static FeedDialogHelper instance;
    /**
     * Role depends on the constructor. Dialogs use secondary for the progress dialog. The database
     * constructor stores the database and three statement helpers; the event-parameter constructor
     * stores the key, a fallback Bundle, the cached Bundle and the source object; the Throwable
     * constructor stores message, class name, trimmed stack and cause wrapper; the URI constructor
     * stores the URI, protocol, key and extra headers. The keyboard listener and buildBinaryImage
     * read values put here by code outside this class.
     */
    public Object primary;public Object secondary;public Object tertiary;public Object quaternary;
    /** The CallBackDialogUtil of the screen showing the dialogs, for the actions that post, discard or attach. */
    public Object callback;

    /**
     * Leaves every field null; dialog methods fill secondary when a progress dialog is first
     * shown.
     */
    public FeedDialogHelper() {}

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * second test under the class lock stops two racing first callers from each creating one.
     */
    public static FeedDialogHelper getInstance() {
        if (instance == null) {
            synchronized (FeedDialogHelper.class) {
                if (instance == null) {
                    instance = new FeedDialogHelper();
                }
            }
        }
        return instance;
    }
    /**
     * A title of 0 means no title line, while messageId must be a real string resource. Any
     * exception, including a missing button when recoloring, is recorded to CrashReporter and
     * printed instead of reaching the caller.
     */
    public final void showMessageDialog(final Context context, int title, int messageId) {
        try {
            m_2 builder = new m_2(context);
            builder.g(true);
            if (title != 0) {
                builder.m(context.getString(title));
            }
            builder.h(context.getString(messageId));
            builder.k(R.string.common_ok, new DialogActionListener(this, 14));

            androidx.appcompat.app.AlertDialog dialog = builder.o();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
        } catch (Exception e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * The given error text is shown as it is, and code is handed to the OK button's listener
     * together with this helper. Unlike showMessageDialog, nothing here is caught, so failures
     * propagate to the caller.
     */
    public final void showRetryDialog(final Context context, final int code, String error) {
        m_2 builder = new m_2(context);
        builder.h(error);
        builder.g(true);
        builder.l(context.getString(R.string.common_ok), new MentionLimitClickListener(this,code,1));
        androidx.appcompat.app.AlertDialog dialog = builder.c();
        dialog.show();
        // The button is looked up only after show(), because an AlertDialog creates its buttons
        // when it is first shown; before that getButton returns null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
    }
    /**
     * Only a throwable whose message equals ERROR_SERVICE_NOT_AVAILABLE gets the connection-failed
     * title and text. Any other error, including one with a null message, gets an empty title and
     * the generic internet failure text. The throwable itself must not be null.
     */
    public final void showConnectionErrorDialog(Context context, Throwable e) {
        String title = "";
        String message = context.getString(R.string.internet_fail);
        if ("ERROR_SERVICE_NOT_AVAILABLE".equals(e.getMessage())) {
            title = context.getString(R.string.connection_failed);
            message = context.getString(R.string.connection_failed_unable_to_connect);
        }
        androidx.appcompat.app.AlertDialog dialog = new m_2(context).c();
        dialog.setTitle(title);
        if (!message.isEmpty()) {
            dialog.setMessage(message);
        }
        // Tapping outside does not close this dialog; it stays until the OK button, whose listener
        // holds the dialog itself, is pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.common_ok),new AlertDialogClickListener2(dialog,2));
        dialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE, the slot the OK button was put in above.
        dialog.getButton(-1).setTextColor(context.getColor(R.color.bluecolor));
    }
    public final void showOfflineUploadPhotoDialog(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String title = activity.getString(R.string.profile_offline_uploadphoto);
        String message = activity.getString(R.string.profile_offline_uploadphoto_message);

        // OK is placed in the negative slot of the platform builder, which is why the negative
        // button is the one recolored after show().
        builder.setTitle(title).setNegativeButton(activity.getString(R.string.common_ok), new DialogActionListener(this, 3))
                .setMessage(message).setCancelable(true);

        final AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * With isRetry true the dialog has no title and the internet failure text. With false it gets
     * the try-again title and the server error text instead.
     */
    public final void showNoInternetDialog(BaseActivity activity, boolean isRetry) {
        activity.getString(R.string.no_internet_connection);
        String message = activity.getString(R.string.internet_fail);
        m_2 builder = new m_2(activity);
        if (!isRetry) {
            String title = activity.getString(R.string.common_try_again);
            message = activity.getString(R.string.server_error_msg);
            builder.m(title);
        }
        builder.g(false);
        builder.h(message);
        builder.k(R.string.common_ok, new DialogActionListener(this, 10));
        androidx.appcompat.app.AlertDialog dialog = builder.o();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }
    public final void showProgressDialog(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The progress dialog is kept in secondary so dismissProgressDialog can close it; showing
        // a second one first closes the one still on screen.
        if (secondary instanceof Dialog && ((Dialog) secondary).isShowing()) {
            ((Dialog) secondary).dismiss();
        }
        // Every call stores a new full-screen Dialog in secondary. Its title feature is removed
        // before setContentView, since requestWindowFeature is accepted only before content is
        // added.
        secondary = new Dialog(activity, android.R.style.Theme_Black);
        View dialogView = inflater.inflate(R.layout.remove_border, null);

        ((Dialog) secondary).requestWindowFeature(Window.FEATURE_NO_TITLE);

        ProgressBar progressBar1 = dialogView.findViewById(R.id.progressBar1);
        // The same brand-color tint is applied to the progress, background and indeterminate tint
        // lists, so the spinner shows that color whichever mode the layout uses.
        ColorStateList brandColor = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar1.setProgressTintList(brandColor);
        progressBar1.setBackgroundTintList(brandColor);
        progressBar1.setIndeterminateTintList(brandColor);


        ((Dialog) secondary).getWindow().setBackgroundDrawableResource(R.color.semi_transparent);

        ((Dialog) secondary).setContentView(dialogView);
        ((Dialog) secondary).show();
    }
    public final void dismissProgressDialog() {
        // Does nothing if no progress dialog was ever shown. The reference stays in secondary
        // after dismissing, so a later call dismisses that same dialog again. This needs secondary
        // to hold a Dialog or null; any other object there fails the cast.
        if ((Dialog) secondary != null) {
            ((Dialog) secondary).dismiss();
        }
    }
    /**
     * isRecognition only swaps the message text. The title and the single OK button, placed in the
     * negative slot and recolored through -2 (BUTTON_NEGATIVE), are the same either way.
     */
    public final void showPrivateSiteAlert(Activity activity, boolean isOnBoardingConfig, boolean isRecognition) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        String message = activity.getString(R.string.feed_composed_alert_private_site_message);
        if (isRecognition) {
            message = activity.getString(R.string.recognition_composed_alert_private_site_message);
        }
        alertDialogBuilder.setTitle(activity.getString(R.string.feed_composed_alert_private_site_title))
                .setNegativeButton(activity.getString(R.string.common_ok), new DialogActionListener(this, 2))
                .setMessage(message).setCancelable(true);

        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        alert.getButton(-2).setTextColor(activity.getColor(R.color.bluecolor));
    }
    /**
     * isExpireCampaign selects the title, the HTML message and the confirm label as a matched set.
     * The message is parsed with HtmlCompat from Android N onward and with Html.fromHtml before
     * that. The confirm button's listener gets the campaign id, the mode flag and the activity.
     * Confirm is colored red and cancel blue.
     */
    public final void showExpireOrDeleteCampaignDialog(final Activity activity, final boolean isExpireCampaign, final String socialCampaignId) {
        m_2 alertDialogBuilder = new m_2(activity);
        String confirmationText = "";
        String actionText = "";
        if (isExpireCampaign) {
            alertDialogBuilder.m(activity.getString(R.string.action_expire_social_campaign_title));
            actionText = activity.getString(R.string.action_expire_social_campaign_message);
            alertDialogBuilder.h(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(actionText) : Html.fromHtml(actionText));
            confirmationText = activity.getString(R.string.action_expire);
        } else {
            alertDialogBuilder.m(activity.getString(R.string.action_delete_social_campaign_title));
            actionText = activity.getString(R.string.action_delete_social_campaign_message);
            alertDialogBuilder.h(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(actionText) : Html.fromHtml(actionText));
            confirmationText = activity.getString(R.string.action_delete);
        }
        alertDialogBuilder.g(false);
        alertDialogBuilder.l("" + confirmationText, new ConfirmClickListener(socialCampaignId, isExpireCampaign, activity, 1));
        alertDialogBuilder.j("" + activity.getResources().getString(R.string.common_cancel), new DialogActionListener(this, 13));

        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.c();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * A null or empty message falls back to the generic try-later text;
     * showSocialCampaignSharedDialog passes an empty string on purpose to get that text.
     */
    public final void showErrorMessageDialog(Activity activity, String message) {
        try {
            if (message == null || message.isEmpty()) {
                message = activity.getString(R.string.error_something_went_wrong_try_later);
            }
            m_2 builder = new m_2(activity);
            builder.g(false);
            builder.h(message);
            builder.k(R.string.common_ok, new DialogActionListener(this, 11));

            androidx.appcompat.app.AlertDialog dialog = builder.o();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Title, message and each button are added only when their text is non-null and non-empty.
     * Null listeners are replaced with default DialogActionListener instances, and a
     * dismissListener that is not a DialogDismissListener fails the cast.
     */
    public final void showCustomDialog(Activity activity, String title, String message, String positiveText, String negativeText,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnDismissListener dismissListener) {
        m_2 builder = new m_2(activity);
        builder.g(false);
        if (title != null && !title.isEmpty()) {
            builder.m(title);
        }
        if (message != null && !message.isEmpty()) {
            builder.h(message);
        }
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.l(positiveText, positiveListener == null ? new DialogActionListener(this, 12) : positiveListener);
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.j(negativeText, negativeListener == null ? new DialogActionListener(this, 15) : negativeListener);
        }
        if (dismissListener != null) {
            DialogDismissListener listener = (DialogDismissListener) dismissListener;
            ((androidx.appcompat.app.i_2) builder.s).l = listener;
        }
        androidx.appcompat.app.AlertDialog dialog = builder.o();
        // Coloring depends on negativeText. With a positive text and a null negativeText, only the
        // positive button turns blue. With both present, negative turns blue and positive takes
        // the warning color.
        if (positiveText != null && !positiveText.isEmpty() && negativeText == null) {
            dialog.getButton(-1).setTextColor(activity.getColor(R.color.bluecolor));
        } else if (positiveText != null && !positiveText.isEmpty() && negativeText != null) {
            dialog.getButton(-2).setTextColor(activity.getColor(R.color.bluecolor));
            dialog.getButton(-1).setTextColor(activity.getColor(R.color.warning3));
        }
    }

    public final void logout(Activity activity, boolean shouldReset) {
        // Removes the cached splash image from the app cache directory, if present.
        File file = new File(AppContext.instance.getCacheDir(), "splash.png");
        if (file.exists()) {
            file.delete();
        }
        AppPreferences.getInstance();
        // The brand color hex and the LogoutPressed flag go into the NextPageTokenPopular
        // preferences with apply(), which writes asynchronously.
        SharedPreferences.Editor editor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        editor.putString("brandcolor", ThemeUtils.getBrandColorHex());
        editor.apply();
        AppPreferences.getInstance();
        SharedPreferences.Editor editor2 = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        editor2.putBoolean("LogoutPressed", true);
        editor2.apply();
        // Resets the onboarding tutorials flag so the tutorials count as not shown for the next
        // login.
        SettingsStore.getPreferences().edit().putBoolean("isOnboardingTutorialsShown", false).apply();
        AppPreferences.getInstance();
        SharedPreferences.Editor editor4 = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        editor4.putString("brandcolor", ThemeUtils.getBrandColorHex());
        editor4.apply();
        SessionUtils.getInstance();
        Bundle bundle = new Bundle();
        // The logout analytics event carries the logoutAction=manual parameter.
        BundleParams.put(bundle, "user_id", "logoutAction", "manual");
        AppContext.instance.analytics.logEvent(StringUtils.eventName("EVENT_LOGOUT"), bundle);
        kotlinx.coroutines.b0_2.e(shouldReset);
        CrashReporter.log("Logout", "logging out from dialogutil");
        // The preferences editor supplied by this LocaleHelper is cleared only when it exists, and
        // the activity is finished last, after all the writes above.
        LocaleHelper editorProvider = new LocaleHelper(activity, 2);
        if (editorProvider.getEditor() != null) {
            editorProvider.getEditor().clear().apply();
        }
        activity.finish();
    }

    /**
     * With isError the generic error dialog is shown instead, which requires context to be an
     * Activity. Otherwise a custom dialog shows the message with a brand-tinted check image and a
     * close button.
     */
    public final void showSocialCampaignSharedDialog(int messageId, Context context, boolean isError) {
        if (isError) {
            showErrorMessageDialog((Activity) context, "");
        } else {
            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.social_campaign_shared_dialog, null);
            AppUtils.loadDrawable(R.drawable.close_all, context);
            ((TextView) view.findViewById(R.id.message_title)).setText(context.getString(messageId));
            View successImage = (ImageView) view.findViewById(R.id.successImage);
            if (!isError) {
                Drawable drawable = CompatUtils.getDrawable(context, R.drawable.big_check);
                // SRC_ATOP recolors the check drawable's visible pixels with the brand color while
                // keeping its shape and transparency.
                drawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
                successImage.setBackground(drawable);
            }
            ((ImageView) view.findViewById(R.id.close_shared_dialog)).setOnClickListener(new CloseClickListener(2, this, dialog));
            // 1 is Window.FEATURE_NO_TITLE, requested before setContentView as Android requires.
            dialog.requestWindowFeature(1);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public final void onToggleSoftKeyboard(boolean isVisible) {
        // Reads primary as a Context, secondary as LayoutParams and tertiary as a RelativeLayout,
        // all set by the caller beforehand. The panel is 60dp tall only when the keyboard is
        // visible in landscape and 200dp in every other case. The same params object is set again
        // so the new height is laid out.
        if (isVisible && AppUtils.isLandscape((Context) primary) == true) {
            ((ViewGroup.LayoutParams) secondary).height = AppUtils.dpToPxInt(60);
            ((RelativeLayout) tertiary).setLayoutParams((ViewGroup.LayoutParams) secondary);
        } else {
            ((ViewGroup.LayoutParams) secondary).height = AppUtils.dpToPxInt(200);
            ((RelativeLayout) tertiary).setLayoutParams((ViewGroup.LayoutParams) secondary);
        }
    }

    public final void showFeedDisabledDialog(final FragmentActivity activity, final PostMentionTopicEditText mentionTopicEditText, final BaseFragment fragment) {
        try {
            // Sets the global AppUtils.debugMode flag before building the dialog, so the flag is
            // set even if building fails.
            AppUtils.debugMode = true;
            m_2 builder = new m_2(activity);
            builder.g(false);
            builder.m(activity.getResources().getString(R.string.error_feed_disabled_title));
            builder.h(activity.getResources().getString(R.string.error_feed_disabled_message));
            // The OK button's listener receives the activity, the compose field and the fragment
            // together with this helper.
            builder.k(R.string.common_ok, new BackNavigationListener(this, activity, mentionTopicEditText, fragment, 1));

            androidx.appcompat.app.AlertDialog dialog = builder.o();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            CrashReporter.recordException(e);
            e.printStackTrace();
        }
    }

    public final void showAttachmentDialog(FragmentActivity activity, PostMentionTopicEditText composedInputEditText, Boolean isFromCompose, boolean isVideoAllowed) {
        m_2 builder = new m_2(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.feed_attachement_dialog, null);
        builder.n(dialogview);
        androidx.appcompat.app.AlertDialog dialog = builder.c();
        // The dialog is shown before its rows are wired, and each row listener gets the dialog so
        // it can close it.
        dialog.show();

        TextView takePhoto = dialogview.findViewById(R.id.takepictureid);
        // Both branches set the same camera label; whether video is allowed affects only the
        // separate video row and the photo-picker label.
        if (isVideoAllowed) {
            takePhoto.setText(activity.getString(R.string.common_attached_from_camera));
        } else {
            takePhoto.setText(activity.getString(R.string.common_attached_from_camera));
        }
        takePhoto.setOnClickListener(new PermissionClickListener(this, composedInputEditText, activity, dialog, 0));

        View takeVideo = dialogview.findViewById(R.id.takeVideo);
        if (isVideoAllowed) {
            takeVideo.setVisibility(View.VISIBLE);
        } else {
            takeVideo.setVisibility(View.GONE);
        }
        takeVideo.setOnClickListener(new PermissionClickListener(this, composedInputEditText, activity, dialog, 1));

        TextView uploadPhoto = dialogview.findViewById(R.id.selectphotosid);
        // The upload policy applies only when isFromCompose is null or false, and never to app
        // managers or system admins. With policy none, the camera, upload and video rows are all
        // hidden. With policy images, only video is hidden and isVideoAllowed becomes false.
        if (isFromCompose == null || !isFromCompose.booleanValue()) {
            if (SettingsStore.getInstance().getFileUploadAllowed().equalsIgnoreCase("none") && !AppPreferences.isAppManager() && !AppPreferences.isSystemAdminValue()) {
                takePhoto.setVisibility(View.GONE);
                uploadPhoto.setVisibility(View.GONE);
                takeVideo.setVisibility(View.GONE);
            } else if (SettingsStore.getInstance().getFileUploadAllowed().equalsIgnoreCase("images") && !AppPreferences.isAppManager() && !AppPreferences.isSystemAdminValue()) {
                takeVideo.setVisibility(View.GONE);
                isVideoAllowed = false;
            }
        }
        // Example: isVideoAllowed true and policy images for a regular user outside compose leaves
        // the photos-only label here and false passed to the picker listener.
        if (isVideoAllowed) {
            uploadPhoto.setText(activity.getString(R.string.feed_compose_attach_photo_video_from_photos));
        } else {
            uploadPhoto.setText(activity.getString(R.string.feed_composed_attach_from_photos));
        }
        uploadPhoto.setOnClickListener(new PhotoPickerClickListener(this, isVideoAllowed, activity, dialog, 1));

        TextView attach = dialogview.findViewById(R.id.attachfileid);
        attach.setOnClickListener(new DialogClickListener(this, dialog, 1));

        TextView cancel = dialogview.findViewById(sdk.pendo.io.R.id.cancel_action);
        cancel.setOnClickListener(new DialogClickListener(this, dialog, 0));

    }
    public final void showPostAttachmentLimitDialog(Activity activity) {
        m_2 builder = new m_2(activity);
        String message = "";
        if (activity instanceof WritePostActivity) {
            message = activity.getString(R.string.feed_composed_post_attachment_limit_reached_subtitle);
        } else {
            message = activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle);
        }
        builder.m(activity.getString(R.string.feed_composed_attachment_limit_reached_title));
        builder.h(message);
        builder.g(true);
        builder.l(activity.getString(R.string.common_ok), new DialogActionListener(this, 17));

        androidx.appcompat.app.AlertDialog dialog = builder.c();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }
    public final void showReplyAttachmentLimitDialog(Activity activity) {
        m_2 builder = new m_2(activity);
        String message = "";
        if (activity instanceof WritePostActivity)
            message = activity.getString(R.string.feed_composed_post_attachment_limit_reached_subtitle);
        else
            message = activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle);

        builder.m(activity.getString(R.string.feed_composed_attachment_limit_reached_title));
        builder.h(message);
        builder.g(true);
        builder.l(activity.getString(R.string.common_ok), new DialogActionListener(this, 16));

        androidx.appcompat.app.AlertDialog dialog = builder.c();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }
    /**
     * The bottom sheet shows the value with a main action, add-to-contact, copy, send and cancel
     * rows. Copy and cancel are wired for every type. type must be non-null, since a switch on a
     * null String throws NullPointerException.
     */
    public final void showContactActionsDialog(final FragmentActivity activity, String type, final String value, final String label) {
        AlertsBottomSheet bottomSheetDialog = new AlertsBottomSheet(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.profile_call_skype_zoom_actions_layout, null);
        TextView actionTypeView = view.findViewById(R.id.type);
        TextView actionDataView = view.findViewById(R.id.value);

        TextView actionView = view.findViewById(R.id.clickAction);
        actionView.setTextColor(activity.getColor(R.color.bluecolor));
        LinearLayout sendActionLayout = view.findViewById(R.id.sendActionLayout);
        LinearLayout addtoContactLayout = view.findViewById(R.id.addtoContactLayout);

        TextView addToContactAction = view.findViewById(R.id.addToContactAction);
        addToContactAction.setTextColor(activity.getColor(R.color.bluecolor));
        TextView copyAction = view.findViewById(R.id.copyAction);
        copyAction.setTextColor(activity.getColor(R.color.bluecolor));
        TextView sendAction = view.findViewById(R.id.sendAction);
        sendAction.setTextColor(activity.getColor(R.color.bluecolor));
        TextView cancelAction = view.findViewById(R.id.cancelAction);
        bottomSheetDialog.setContentView(view);

        copyAction.setOnClickListener(new ContactActionListener(this, activity, value, 0));
        cancelAction.setOnClickListener(new DismissDialogClickListener(bottomSheetDialog, 13));

        // Only Mobile, Landline, Email and social are handled. Any other type leaves the heading,
        // value, main action, add and send rows without text or listeners.
        switch (type) {
            case "Mobile":
                actionTypeView.setText(activity.getString(R.string.profile_mobile));
                actionDataView.setText(value);
                actionView.setOnClickListener(new ContactActionListener(this, value, activity, 1));
                actionView.setText(activity.getString(R.string.profile_call_mobile));
                addToContactAction.setOnClickListener(new ContactActionListener(this, value, activity, 2));
                sendAction.setOnClickListener(new ContactActionListener(this, activity, value, 3));
                break;
            case "Landline":
                actionTypeView.setText(activity.getString(R.string.profile_phone));
                actionDataView.setText(value);
                actionView.setOnClickListener(new ContactActionListener(this, value, activity, 4));
                actionView.setText(activity.getString(R.string.profile_call_phone));
                addToContactAction.setOnClickListener(new ContactActionListener(this, value, activity, 5));
                sendAction.setOnClickListener(new ContactActionListener(this, activity, value, 6));
                break;
            case "Email":
                actionTypeView.setText(activity.getString(R.string.profile_email));
                actionDataView.setText(value);
                sendActionLayout.setVisibility(View.GONE);
                actionView.setOnClickListener(new ContactActionListener(this, value, activity, 7));
                addtoContactLayout.setVisibility(View.GONE);
                actionView.setText(activity.getString(R.string.profile_email));
                break;
            case "social":
                actionTypeView.setText(label);
                actionDataView.setText(value);
                sendActionLayout.setVisibility(View.GONE);
                // For social links the caller's label is used as the heading in place of a fixed
                // resource string.
                actionView.setOnClickListener(new androidx.appcompat.app.p0(this, label, value, activity));
                addtoContactLayout.setVisibility(View.GONE);
                actionView.setText(activity.getString(R.string.profile_open));
                break;
        }
        bottomSheetDialog.show();
    }

    public final BinaryImageInfo buildBinaryImage() {
        String missing;
        // Gathers the names of the missing required properties: a Long in primary, a Long in
        // secondary and a String in tertiary; quaternary may stay null. Example: only primary set
        // gives " size name", so the exception reads "Missing required properties: size name".
        if ((Long) primary == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if ((Long) secondary == null) {
            missing = missing.concat(" size");
        }
        if ((String) tertiary == null) {
            missing = StringBuilderUtils.concatTwo(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BinaryImageInfo((Long) primary, (Long) secondary, (String) tertiary, (String) quaternary);
    }

    // Depth-first visit that appends a node only after all of its dependencies.
    public final void visitDependencies(Object node, ArrayList sorted, HashSet visiting) {
        // sorted doubles as the finished set, so a node reached through a second path is appended
        // only once.
        if (sorted.contains(node)) {
            return;
        }
        // visiting holds the nodes on the current descent path, so meeting one of them again means
        // a cycle. Example: A depends on B and B on A; visiting A then B reaches A again and
        // throws.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // secondary must be the SimpleArrayMap built by the int constructor's default branch,
        // mapping each node to an ArrayList of its dependencies. A node with no entry counts as
        // having none.
        ArrayList dependencies = (ArrayList) ((androidx.collection.SimpleArrayMap) secondary).get(node);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visitDependencies(dependencies.get(i), sorted, visiting);
            }
        }
        // Example: A depends on B and C, and B depends on C. C is appended first, then B, with C
        // skipped the second time, then A, giving [C, B, A].
        visiting.remove(node);
        sorted.add(node);
    }

    /**
     * DAO setup: primary is the database, secondary the multi-row insert helper, tertiary the
     * carousel update statement and quaternary the shared delete statement that the methods below
     * use.
     */
    public FeedDialogHelper(AppDatabase database) {
        primary=database;
        secondary=new MultiTableInsertAdapter(this,database,7);
        tertiary=new HomeCarouselUpdater(this,database,0);

        quaternary=new SharedDeleteStatement(this,database,4);
    }

    /**
     * Type 2 fills all four fields with sparse and array maps. Type 3 sets secondary to a list and
     * quaternary to an empty String. Type 6 leaves all four null. Any other value builds the pool
     * of 10, the dependency map, a list and a set, which visitDependencies expects.
     */
    public FeedDialogHelper(int type) {
        if (type != 2) {
            if (type != 3) {
                if (type != 6) {
                    primary = new androidx.core.util.Pools.SimplePool<>(10);
                    secondary = new androidx.collection.SimpleArrayMap();
                    tertiary = new ArrayList<>();
                    quaternary = new HashSet<>();
                    return;
                }
                return;
            }
            primary = null;
            secondary = new ArrayList<>();
            tertiary = null;
            quaternary = "";
            return;
        }
        primary = new androidx.collection.ArrayMap();
        secondary = new SparseArray<>();
        tertiary = new androidx.collection.LongSparseArray();
        quaternary = new androidx.collection.ArrayMap();
    }

    @Override
    public final Object insertAndDeleteHomeCarousalData(final List<HomeCarousalEntity> list, Continuation<? super Unit> p3) {
        // Runs the delete and the insert as one database transaction on the caller's thread.
        ((RoomDatabase) primary).runInTransaction(() -> {
            // Deleting first leaves the table holding exactly the given list. The nested
            // transactions inside both calls join this outer one, so if the insert throws, the
            // delete is rolled back too.
            deleteHomeCarousalData();
            insertAllHomeCarousalData(list);
        });
        // The Continuation is never used; all the work finishes before returning, on the calling
        // thread.
        return Unit.INSTANCE;
    }
    @Override
    public final void deleteHomeCarousalData() {
        ((RoomDatabase) primary).assertNotMainThread();
        // The shared statement is released in the finally block, even when the delete throws, so
        // the next call can acquire it again.
        SupportSQLiteStatement deleteHomeCarousalData = ((SharedSQLiteStatement) quaternary).acquire();
        ((RoomDatabase) primary).beginTransaction();
        try {
            deleteHomeCarousalData.executeUpdateDelete();
            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
            ((SharedSQLiteStatement) quaternary).release(deleteHomeCarousalData);
        }
    }
    @Override
    public final void updateCarousalEntity(final HomeCarousalEntity homeCarousalEntity) {
        ((RoomDatabase) primary).assertNotMainThread();
        ((RoomDatabase) primary).beginTransaction();
        try {
            // The update statement is bound from the entity and released before the transaction
            // ends. setTransactionSuccessful runs only if the update did not throw; otherwise
            // endTransaction rolls it back.
            final SupportSQLiteStatement acquire = ((StatementAdapter) tertiary).acquire();
            try {
                ((StatementAdapter) tertiary).bind(acquire, homeCarousalEntity);
                acquire.executeUpdateDelete();
            } finally {
                ((StatementAdapter) tertiary).release(acquire);
            }
            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }
    @Override
    public final List<HomeCarousalEntity> getAllHomeCarousalData() {
        // The query takes no bind arguments. It and the cursor are released in the finally block,
        // so an exception while mapping rows still frees both.
        final RoomQuery acquire = RoomQuery.acquire(0, "SELECT * FROM home_carousal");
        ((RoomDatabase) primary).assertNotMainThread();
        final Cursor query = CompatUtils.query((RoomDatabase) primary, acquire);
        try {
            // Each column index is looked up once by name before the loop. A column missing from
            // the table throws at this point instead of producing wrong values later.
            final int s = CursorUtil.getColumnIndexOrThrow(query, "_id");
            final int s2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int s3 = CursorUtil.getColumnIndexOrThrow(query, "layout");
            final int s4 = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int s5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int s6 = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            final int s7 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            final int s8 = CursorUtil.getColumnIndexOrThrow(query, "contentUrl");
            final int s9 = CursorUtil.getColumnIndexOrThrow(query, "isVideo");
            final int s10 = CursorUtil.getColumnIndexOrThrow(query, "oembedExit");
            final int s11 = CursorUtil.getColumnIndexOrThrow(query, "isFaceBookCampaignShared");
            final int s12 = CursorUtil.getColumnIndexOrThrow(query, "isLinkedinCampaignShared");
            final int s13 = CursorUtil.getColumnIndexOrThrow(query, "isTwitterCampaignShared");
            final int s14 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
            final int s15 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
            final int s16 = CursorUtil.getColumnIndexOrThrow(query, "monthDate");
            final int s17 = CursorUtil.getColumnIndexOrThrow(query, "isAllDay");
            final int s18 = CursorUtil.getColumnIndexOrThrow(query, "startsAt");
            final int s19 = CursorUtil.getColumnIndexOrThrow(query, "hasRead");
            final int s20 = CursorUtil.getColumnIndexOrThrow(query, "endsAt");
            final int s21 = CursorUtil.getColumnIndexOrThrow(query, "isNorneTo");
            final int s22 = CursorUtil.getColumnIndexOrThrow(query, "publishedAt");
            final int s23 = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
            final int s24 = CursorUtil.getColumnIndexOrThrow(query, "timezoneName");
            final int s25 = CursorUtil.getColumnIndexOrThrow(query, "isMultiDay");
            final int s26 = CursorUtil.getColumnIndexOrThrow(query, "imgUrl");
            final int s27 = CursorUtil.getColumnIndexOrThrow(query, "campaignUrl");
            final int s28 = CursorUtil.getColumnIndexOrThrow(query, "peopleId");
            final int s29 = CursorUtil.getColumnIndexOrThrow(query, "siteId");
            final int s30 = CursorUtil.getColumnIndexOrThrow(query, "siteName");
            final int s31 = CursorUtil.getColumnIndexOrThrow(query, "providerName");
            final int s32 = CursorUtil.getColumnIndexOrThrow(query, "isPrivateSite");
            final int s33 = CursorUtil.getColumnIndexOrThrow(query, "campaignId");
            final int s34 = CursorUtil.getColumnIndexOrThrow(query, "html");
            final int s35 = CursorUtil.getColumnIndexOrThrow(query, "authorName");
            final int s36 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            final int s37 = CursorUtil.getColumnIndexOrThrow(query, "isFacebookEnabled");
            final int s38 = CursorUtil.getColumnIndexOrThrow(query, "isTwitterEnabled");
            final int s39 = CursorUtil.getColumnIndexOrThrow(query, "isLinkedinEnabled");
            final int s40 = CursorUtil.getColumnIndexOrThrow(query, "description");
            final int s41 = CursorUtil.getColumnIndexOrThrow(query, "createddate");
            final int s42 = CursorUtil.getColumnIndexOrThrow(query, "campaignDefaultDescription");
            // The list is sized from the cursor's row count up front, and an empty table yields an
            // empty list, never null.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final HomeCarousalEntity homeCarousalEntity = new HomeCarousalEntity();
                homeCarousalEntity.localId = query.getInt(s);
                if (query.isNull(s2)) {
                    homeCarousalEntity.id = null;
                } else {
                    homeCarousalEntity.id = query.getString(s2);
                }
                if (query.isNull(s3)) {
                    homeCarousalEntity.layout = null;
                } else {
                    homeCarousalEntity.layout = query.getString(s3);
                }
                if (query.isNull(s4)) {
                    homeCarousalEntity.title = null;
                } else {
                    homeCarousalEntity.title = query.getString(s4);
                }
                if (query.isNull(s5)) {
                    homeCarousalEntity.type = null;
                } else {
                    homeCarousalEntity.type = query.getString(s5);
                }
                if (query.isNull(s6)) {
                    homeCarousalEntity.contentType = null;
                } else {
                    homeCarousalEntity.contentType = query.getString(s6);
                }
                if (query.isNull(s7)) {
                    homeCarousalEntity.contentId = null;
                } else {
                    homeCarousalEntity.contentId = query.getString(s7);
                }
                if (query.isNull(s8)) {
                    homeCarousalEntity.contentUrl = null;
                } else {
                    homeCarousalEntity.contentUrl = query.getString(s8);
                }
                // These plain flags turn any non-zero integer into true, with no null check.
                homeCarousalEntity.isVideo = (query.getInt(s9) != 0);
                homeCarousalEntity.oembedExit = (query.getInt(s10) != 0);
                homeCarousalEntity.isFaceBookCampaignShared = (query.getInt(s11) != 0);
                homeCarousalEntity.isLinkedinCampaignShared = (query.getInt(s12) != 0);
                homeCarousalEntity.isTwitterCampaignShared = (query.getInt(s13) != 0);
                if (query.isNull(s14)) {
                    homeCarousalEntity.startDate = null;
                } else {
                    homeCarousalEntity.startDate = query.getString(s14);
                }
                if (query.isNull(s15)) {
                    homeCarousalEntity.endDate = null;
                } else {
                    homeCarousalEntity.endDate = query.getString(s15);
                }
                if (query.isNull(s16)) {
                    homeCarousalEntity.monthDate = null;
                } else {
                    homeCarousalEntity.monthDate = query.getString(s16);
                }
                // isAllDay, hasRead, isNorneTo and isMultiDay are nullable Booleans, so a SQL NULL
                // stays null instead of becoming false. Example: hasRead stored as 1 gives TRUE, 0
                // gives FALSE and NULL gives null.
                Boolean f0;
                if (query.isNull(s17)) {
                    f0 = null;
                } else {
                    f0 = (query.getInt(s17) != 0);
                }
                homeCarousalEntity.isAllDay = f0;
                if (query.isNull(s18)) {
                    homeCarousalEntity.startsAt = null;
                } else {
                    homeCarousalEntity.startsAt = query.getString(s18);
                }
                Boolean h0;
                if (query.isNull(s19)) {
                    h0 = null;
                } else {
                    h0 = (query.getInt(s19) != 0);
                }
                homeCarousalEntity.hasRead = h0;
                if (query.isNull(s20)) {
                    homeCarousalEntity.endsAt = null;
                } else {
                    homeCarousalEntity.endsAt = query.getString(s20);
                }
                Boolean j0;
                if (query.isNull(s21)) {
                    j0 = null;
                } else {
                    j0 = (query.getInt(s21) != 0);
                }
                homeCarousalEntity.isNorneTo = j0;
                if (query.isNull(s22)) {
                    homeCarousalEntity.publishedAt = null;
                } else {
                    homeCarousalEntity.publishedAt = query.getString(s22);
                }
                if (query.isNull(s23)) {
                    homeCarousalEntity.modifiedAt = null;
                } else {
                    homeCarousalEntity.modifiedAt = query.getString(s23);
                }
                if (query.isNull(s24)) {
                    homeCarousalEntity.timezoneName = null;
                } else {
                    homeCarousalEntity.timezoneName = query.getString(s24);
                }
                Boolean k0;
                if (query.isNull(s25)) {
                    k0 = null;
                } else {
                    k0 = (query.getInt(s25) != 0);
                }
                homeCarousalEntity.isMultiDay = k0;
                if (query.isNull(s26)) {
                    homeCarousalEntity.imgUrl = null;
                } else {
                    homeCarousalEntity.imgUrl = query.getString(s26);
                }
                if (query.isNull(s27)) {
                    homeCarousalEntity.campaignUrl = null;
                } else {
                    homeCarousalEntity.campaignUrl = query.getString(s27);
                }
                if (query.isNull(s28)) {
                    homeCarousalEntity.peopleId = null;
                } else {
                    homeCarousalEntity.peopleId = query.getString(s28);
                }
                if (query.isNull(s29)) {
                    homeCarousalEntity.siteId = null;
                } else {
                    homeCarousalEntity.siteId = query.getString(s29);
                }
                if (query.isNull(s30)) {
                    homeCarousalEntity.siteName = null;
                } else {
                    homeCarousalEntity.siteName = query.getString(s30);
                }
                if (query.isNull(s31)) {
                    homeCarousalEntity.providerName = null;
                } else {
                    homeCarousalEntity.providerName = query.getString(s31);
                }
                homeCarousalEntity.isPrivateSite = (query.getInt(s32) != 0);
                if (query.isNull(s33)) {
                    homeCarousalEntity.campaignId = null;
                } else {
                    homeCarousalEntity.campaignId = query.getString(s33);
                }
                if (query.isNull(s34)) {
                    homeCarousalEntity.html = null;
                } else {
                    homeCarousalEntity.html = query.getString(s34);
                }
                if (query.isNull(s35)) {
                    homeCarousalEntity.authorName = null;
                } else {
                    homeCarousalEntity.authorName = query.getString(s35);
                }
                if (query.isNull(s36)) {
                    homeCarousalEntity.userId = null;
                } else {
                    homeCarousalEntity.userId = query.getString(s36);
                }
                homeCarousalEntity.isFacebookEnabled = (query.getInt(s37) != 0);
                homeCarousalEntity.isTwitterEnabled = (query.getInt(s38) != 0);
                homeCarousalEntity.isLinkedinEnabled = (query.getInt(s39) != 0);
                if (query.isNull(s40)) {
                    homeCarousalEntity.description = null;
                } else {
                    homeCarousalEntity.description = query.getString(s40);
                }
                if (query.isNull(s41)) {
                    homeCarousalEntity.createdDate = null;
                } else {
                    homeCarousalEntity.createdDate = query.getString(s41);
                }
                if (query.isNull(s42)) {
                    homeCarousalEntity.campaignDefaultDescription = null;
                } else {
                    homeCarousalEntity.campaignDefaultDescription = query.getString(s42);
                }
                list.add(homeCarousalEntity);
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }
    @Override
    public final void insertAllHomeCarousalData(List<HomeCarousalEntity> list) {
        ((RoomDatabase) primary).assertNotMainThread();
        ((RoomDatabase) primary).beginTransaction();
        // All rows are written through the insert helper in secondary inside one transaction, so
        // any row that throws rolls back the whole batch. An empty list commits nothing.
        try {
            ((StatementAdapter) secondary).insert(list);
            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    public FeedDialogHelper(final s3_2 q) {
        quaternary=q;
        // The preferences key is fixed; secondary is an empty Bundle used as the fallback, and
        // tertiary stays null until the first load or save.
        CompatUtils.checkNotEmpty("default_event_parameters");
        primary="default_event_parameters";
        secondary=new Bundle();
    }
    public final Bundle loadBundleFromPrefs() {
        // tertiary caches the result, so preferences are read and parsed only on the first call.
        // Later calls return the same Bundle object.
        if ((Bundle) tertiary == null) {
            final String string = ((s3_2) quaternary).e().getString((String) primary, (String) null);
            if (string != null) {
                try {
                    final Bundle bundle = new Bundle();
                    // Stored format: a JSON array of objects with n as the key, t as the type code
                    // (d, l or s) and v as the value text. Example: [{"n":"x","t":"l","v":"5"}]
                    // becomes a Bundle with x=5L.
                    final JSONArray jsonArray = new JSONArray(string);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String string2 = jsonObject.getString("n");
                            final String string3 = jsonObject.getString("t");
                            switch (string3) {
                                case "d": {
                                    bundle.putDouble(string2, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                }
                                case "l": {
                                    bundle.putLong(string2, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                }
                                case "s": {
                                    bundle.putString(string2, jsonObject.getString("v"));
                                    break;
                                }
                                // An entry with an unknown type code is logged and skipped; the
                                // rest of the array is still loaded.
                                default: {
                                    final i3_2 logger = ((s3_2) quaternary).a.i;
                                    e4_2.f(logger);
                                    logger.f.c(string3, "Unrecognized persisted bundle type. Type");
                                    break;
                                }
                            }
                        }
                        catch (JSONException | NumberFormatException ex) {
                            // A malformed entry or a number that does not parse drops only that
                            // entry.
                            final i3_2 logger = ((s3_2) quaternary).a.i;
                            e4_2.f(logger);
                            logger.f.b("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    tertiary = bundle;
                }
                catch (JSONException ex2) {
                    // If the whole string is not a JSON array, tertiary stays null and the empty
                    // fallback below is used.
                    final i3_2 logger = ((s3_2) quaternary).a.i;
                    e4_2.f(logger);
                    logger.f.b("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // A missing or unreadable value caches the shared fallback Bundle, so later calls
            // return it without reading preferences again.
            if ((Bundle) tertiary == null) {
                tertiary = (Bundle) secondary;
            }
        }
        return (Bundle) tertiary;
    }
    public final void saveBundleToPrefs(Bundle x) {
        // A null Bundle is treated as empty, and an empty Bundle removes the key from preferences
        // instead of storing an empty array.
        if (x == null) {
            x = new Bundle();
        }
        final SharedPreferences.Editor edit = ((s3_2) quaternary).e().edit();
        if (x.size() == 0) {
            edit.remove((String) primary);
        }
        else {
            final String string = (String) primary;
            final JSONArray jsonArray = new JSONArray();
            for (final String s : x.keySet()) {
                final Object value = x.get(s);
                // Null values are skipped. Each value is stored as its toString text, which
                // parseDouble and parseLong read back when loading.
                if (value == null) {
                    continue;
                }
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("n", s);
                    jsonObject.put("v", value.toString());
                    if (value instanceof String) {
                        jsonObject.put("t", "s");
                    }
                    else if (value instanceof Long) {
                        jsonObject.put("t", "l");
                    }
                    else {
                        // Only String, Long and Double are stored. Example: {a=3L, b=true} is
                        // stored as [{"n":"a","v":"3","t":"l"}], and b is logged and dropped.
                        if (!(value instanceof Double)) {
                            final i3_2 logger = ((s3_2) quaternary).a.i;
                            e4_2.f(logger);
                            logger.f.c(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                        jsonObject.put("t", "d");
                    }
                    jsonArray.put(jsonObject);
                }
                catch (JSONException ex) {
                    final i3_2 logger = ((s3_2) quaternary).a.i;
                    e4_2.f(logger);
                    logger.f.c(ex, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            edit.putString(string, jsonArray.toString());
        }
        edit.apply();
        // The cache is set to the caller's Bundle itself, entries that were not stored included,
        // so later loads return it instead of re-reading preferences.
        tertiary = x;
    }

    public FeedDialogHelper(final Throwable t, final StackTraceTrimmingStrategy stackTraceTrimmingStrategy) {
        // Each level keeps the localized message, the class name and the stack trace trimmed by
        // the given strategy.
        primary=t.getLocalizedMessage();
        secondary=t.getClass().getName();
        tertiary=stackTraceTrimmingStrategy.getTrimmedStackTrace(t.getStackTrace());
        final Throwable cause = t.getCause();
        // The cause chain is wrapped recursively, so quaternary of each level points to the next
        // cause's snapshot, or null at the end of the chain.
        quaternary=((cause != null) ? new FeedDialogHelper(cause, stackTraceTrimmingStrategy) : null);
    }

    public FeedDialogHelper(final URI p2, final HashMap quaternary
    ) {
        tertiary=null;
        primary=p2;
        secondary=null;
        this.quaternary=quaternary;
        // The handshake key is 16 bytes from Math.random. Base64 flag 2 (NO_WRAP) encodes them as
        // 24 characters with no trailing newline, which would otherwise break the header line.
        final byte[] array = new byte[16];
        for (int i = 0; i < 16; ++i) {
            array[i] = (byte)((byte)0 + (byte)(Math.random() * 255.0));
        }
        tertiary=Base64.encodeToString(array, 2);
    }
    // Builds the HTTP upgrade request that opens the WebSocket connection.
    public final byte[] buildHandshakeRequest() {
        final String path = ((URI) primary).getPath();
        final String query = ((URI) primary).getQuery();
        final String target = StringBuilderUtils.newBuilder(path).append((query == null) ? "" : ("?" + query)).toString();
        final StringBuilder sb = new StringBuilder(StringBuilderUtils.concatThree("GET ", target, " HTTP/1.1\r\n"));
        final String host = ((URI) primary).getHost();
        // The Host header carries :port only when the URI names a port explicitly; otherwise
        // getPort returns -1 and the host is used alone.
        final String s = (((URI) primary).getPort() != -1) ? StringBuilderUtils.newBuilderTwo(host, ":").append(((URI) primary).getPort()).toString() : host;
        // LinkedHashMap keeps the headers in insertion order, so the fixed headers come first and
        // the extra headers follow.
        final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("Host", s);
        linkedHashMap.put("Upgrade", "websocket");
        linkedHashMap.put("Connection", "Upgrade");
        linkedHashMap.put("Sec-WebSocket-Version", "13");
        linkedHashMap.put("Sec-WebSocket-Key", (String) tertiary);
        if ((String) secondary != null) {
            linkedHashMap.put("Sec-WebSocket-Protocol", (String) secondary);
        }
        if ((Map) quaternary != null) {
            for (final Object next : ((Map)quaternary).keySet()) {
                // An extra header whose name equals one already added (exact case) is skipped, so
                // the caller's map cannot replace Host, Upgrade or the key.
                if (!linkedHashMap.containsKey(next)) {
                    linkedHashMap.put((String)next, (String)((Map)quaternary).get(next));
                }
            }
        }
        final Iterator<String> iterator2 = linkedHashMap.keySet().iterator();
        String s2 = new String();
        while (iterator2.hasNext()) {
            final String s3 = iterator2.next();
            s2 = StringBuilderUtils.appendTwoStrings(new StringBuilder(s2 + s3 + ": "), linkedHashMap.get(s3), "\r\n");
        }
        sb.append(s2);
        // The empty line after the last header ends the HTTP header block.
        sb.append("\r\n");
        // Encoded with the platform default charset, then copied into a new array of the same
        // length that is returned.
        final byte[] bytes = sb.toString().getBytes(Charset.defaultCharset());
        final byte[] array2 = new byte[bytes.length];
        System.arraycopy(bytes, 0, array2, 0, bytes.length);
        return array2;
    }
    public static void validateHandshakeHeaders(final HashMap hashMap) {
        // Map keys must be lowercase header names, and the values are compared exactly against
        // websocket and upgrade. A missing header gives null and fails the same way.
        if (!"websocket".equals(hashMap.get("upgrade"))) {
            throw new WebSocketException("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(hashMap.get("connection"))) {
            throw new WebSocketException("connection failed: missing header field in server handshake: Connection");
        }
    }
    // Reads the status code from the server's status line; only 101 (switching protocols) is accepted.
    public static void checkHandshakeStatus(final String s) {
        // Positions 9 to 11 hold the code in a status line such as "HTTP/1.1 101 Switching
        // Protocols". A shorter line throws StringIndexOutOfBoundsException, and non-digits there
        // throw NumberFormatException.
        switch (Integer.parseInt(s.substring(9, 12))) {
            case 101: {
                break;
            }
            case 404: {
                throw new WebSocketException("connection failed: 404 not found");
            }
            case 407: {
                throw new WebSocketException("connection failed: proxy authentication not supported");
            }
            default: {
                throw new WebSocketException(StringBuilderUtils.concatInt("connection failed: unknown status code ", Integer.parseInt(s.substring(9, 12))));
            }
        }
    }

    /**
     * Asks for the device passcode the way the zeus network activity does on resume: only while
     * the additional security setting is on, no error is pending and the prompt is enabled; without
     * a secure lock screen the user is sent to the passcode-disabled screen, otherwise the passcode
     * dialog is shown and the system credential check launched on the activity (title and message
     * default to the app's prompt texts when null).
     */
    public final void showPasscodeScreen(Activity activity, String title, String message) {
        // Any other activity type returns at once without prompting.
        if (!(activity instanceof com.oblalin.aurora.zeus.NetworkActivity)) {
            return;
        }
        com.oblalin.aurora.zeus.NetworkActivity host = (com.oblalin.aurora.zeus.NetworkActivity) activity;
        if (!base.AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("mobileAppAdditionalSecurityEnabled", false) || util.AppUtils.hasError) {
            return;
        }
        android.app.KeyguardManager keyguardManager = (android.app.KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // Without a secure lock screen there is no device credential to confirm, so the user is
        // sent to the passcode-disabled screen instead.
        if (!keyguardManager.isKeyguardSecure()) {
            activity.startActivity(new android.content.Intent(activity, com.oblalin.aurora.zeus.application.PassCodeDisabledActivity.class));
            return;
        }
        // The prompt appears only while AppUtils.flag is set. The stored time in AppPreferences is
        // reset to 0 first.
        if (util.AppUtils.flag) {
            app.net.AppPreferences.setCurrentTime(0L);
            // The passcode fragment is shown only if it is not already added, since showing an
            // added fragment again throws.
            if (!host.getPassCodeFragment().isAdded()) {
                host.getPassCodeFragment().initialize();
                host.getPassCodeFragment().show(host.getSupportFragmentManager(), "dialog");
            }
            String promptTitle = title != null ? title : activity.getString(R.string.authentication_required_title);
            String promptMessage = message != null ? message
                    : activity.getString(R.string.security_ensure_description, activity.getString(R.string.app_name));
            // The credential check is launched even when the passcode fragment was already on
            // screen.
            host.getCredentialLauncher().launch(keyguardManager.createConfirmDeviceCredentialIntent(promptTitle, promptMessage));
        }
    }
}
