/*
 * Lists a profile's custom fields in a RecyclerView as label and value rows, and handles taps on
 * links inside the values. Binding shows each label and either plain text or a brand-coloured HTML
 * value rendered through an expandable text helper, which calls clickedLink back on this adapter.
 * tel: links open the dialer; other links open a view intent, with relative links joined to the
 * instance URL first.
 */
package app.profile.ui;

import base.AppContext;
import app.core.BitmapCache;
import app.core.state.AppPreferences;
import app.customfield.model.CustomFieldsModel;
import app.util.AppUtils;
import app.util.ExpandableTextHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView$LinksClickInterface;

import java.util.ArrayList;
import java.util.List;

public final class ProfileFieldsAdapter extends RecyclerView.Adapter implements ExpandCollapseTextView$LinksClickInterface {
    public final List items;
    public final ExpandableTextHelper htmlHelper;
    /**
     * Used to start the dial and view activities, so it must be non-null before any link is
     * tapped.
     */
    public Context context;

    public ProfileFieldsAdapter(Context context, ArrayList list) {
        Context appContext = AppContext.context;
        // Only the global application context is checked; the context argument is not tested.
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // A Picasso instance is built here but not kept, so it is shut down at once
        Context applicationContext = appContext.getApplicationContext();
        x downloader = new x(AppUtils.buildCachedHttpClient());
        BitmapCache bitmapCache = new BitmapCache(applicationContext, 2);
        f0_2 executorService = new f0_2();
        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
        k0_2 stats = new k0_2(bitmapCache);
        k_2 dispatcher = new k_2(applicationContext, executorService, c0_2.m, downloader, bitmapCache, stats);
        new c0_2(applicationContext, dispatcher, bitmapCache, null, transformer, stats).shutdown();
        items = list;
        this.context = context;
        this.htmlHelper = new ExpandableTextHelper(this, 4, AppContext.context.getResources().getString(R.string.common_see_more));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void clickedLink(String link, int position) {
        Intent intent;
        Bundle headers = new Bundle();

        // Phone links go straight to the dialer with an empty header bundle and skip all URL
        // handling below.
        if (link.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(link));
            intent.putExtra(Browser.EXTRA_HEADERS, headers);
            context.startActivity(intent);
            return;
        }

        // A link that is not a full URL is taken as relative: "/people/1" becomes the instance URL
        // followed by "/people/1". Links that are already full URLs never get the Authorization
        // header.
        if (!URLUtil.isValidUrl(link)) {
            link = AppPreferences.getInstanceUrl() + link;
            // The bearer token is attached only when the joined link passes pointsToInstance.
            if (pointsToInstance(link)) {
                headers.putString("Authorization", "Bearer " + AppPreferences.getAccessToken());
            }
        }

        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.putExtra(Browser.EXTRA_HEADERS, headers);
        context.startActivity(intent);
    }

    private static boolean pointsToInstance(String link) {
        // String.valueOf turns a null instance URL into the text "null", which parses to a Uri
        // with no host, so the check returns false.
        Uri instance = Uri.parse(String.valueOf(AppPreferences.getInstanceUrl()));
        Uri target = Uri.parse(link);
        String instanceHost = instance.getHost();
        String instanceScheme = instance.getScheme();
        // Host and scheme compare without case. getPort gives -1 when no port is written, so an
        // explicit port on one side and none on the other counts as a mismatch. Any link carrying
        // user info fails.
        return instanceHost != null
                && instanceHost.equalsIgnoreCase(target.getHost())
                && instanceScheme != null
                && instanceScheme.equalsIgnoreCase(target.getScheme())
                && instance.getPort() == target.getPort()
                && target.getUserInfo() == null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows with any other holder type, and null entries, are left unchanged.
        if (!(holder instanceof CustomFieldViewHolder)) {
            return;
        }

        CustomFieldsModel field = (CustomFieldsModel) items.get(position);
        if (field == null) {
            return;
        }

        CustomFieldViewHolder fieldHolder = (CustomFieldViewHolder) holder;
        fieldHolder.keyText.setText(field.getLabel());

        if (field.isHtml()) {
            // The value is wrapped in a font tag whose color is the brand colour as an int, then
            // set as HTML; non-HTML values are set as plain text.
            String colorized = "<font color=" + AppPreferences.getBrandColorInt() + ">" + field.getValue() + "</font>";
            htmlHelper.setHtml(fieldHolder.valueText, colorized);
            return;
        }

        fieldHolder.valueText.setText(field.getValue());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomFieldViewHolder(this, androidx.fragment.app.r_2.c(parent, R.layout.sf_profile_redesign_profilefields_item, parent, false));
    }
}
