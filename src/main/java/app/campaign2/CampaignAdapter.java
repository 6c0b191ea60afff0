/*
 * Binds a list of social campaign entries into a RecyclerView. Each non-null entry gets a content
 * row, and each null entry gets a progress row. Two constructors fix a variant that every override
 * switches on. Variant 0 reads ActivityItem2 entries with AppUtils helpers and the sf_ layouts;
 * variant 1 reads Campaign entries with CommonUtils helpers and the other layouts. getItemViewType
 * picks the row kind, onCreateViewHolder inflates a holder for that kind, and onBindViewHolder
 * fills in the description, the per-network share rows and a link preview whose image is requested
 * through the pipeline each constructor builds.
 */
package app.campaign2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model3.Campaign;
import app.api.model3.UrlPreview;
import app.core.BitmapCache;
import app.campaign.ImageLoadCallback2;
import base.AppContext;
import crash.CrashReporter;
import app.feed.model.FeedItem;
import app.common.ProgressViewHolder;
import loading.LoadingViewHolder;
import app.activity.model.ActivityItem2;
import logging.ExceptionLogger;
import util.AppUtils;
import app.util.ErrorReporter;
import common.CommonUtils;
import app.util2.FeedDialogHelper;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.i0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyClickListener;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment;

import java.net.URL;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder casts them
 * according to their view type and the variant.
 */
public final class CampaignAdapter extends RecyclerView.Adapter {

    /**
     * Built inside each constructor from the application context, so every adapter instance gets a
     * pipeline and cache of its own; onBindViewHolder uses it only to request preview images
     * through e(...).
     */
    public final c0_2 picasso;
    /**
     * Holds the FragmentActivity passed in, which is a different context from the application
     * context that the image pipeline is built on.
     */
    public final Context context;
    public final BaseCommonFragment fragment;
    /**
     * The caller's list reference is stored as passed and read again on every call, so changes to
     * it show up only after the matching notify call on this adapter.
     */
    public final List items;
    public final RecyclerView.LayoutManager layoutManager;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Set to 0 by the sfcore fragment constructor and to 1 by the zeus fragment constructor; every
     * switch treats any value other than 0 as variant 1.
     */
    public final int variant;

    public final View rootView;
    /**
     * Holds an ErrorReporter in variant 0 and a FeedDialogHelper in variant 1.
     */
    public final HomeDao homeDao;

    /**
     * Throws IllegalArgumentException when AppContext.context is null, before any field is
     * assigned; the mContext argument is only stored in this.context and plays no part in building
     * the pipeline.
     */
    public CampaignAdapter(SocialCampaignFragment fragment, List items, FragmentActivity mContext, LifecycleOwner lifecycleOwner, LinearLayoutManager layoutManager, View rootView){
        variant = 0;

        Context c = AppContext.context;
        if (c == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Only the application context reaches the pipeline objects below, while the activity is
        // kept separately in this.context.
        c = c.getApplicationContext();
        // Variant 0 takes its HTTP client from AppUtils, while the other constructor uses
        // CommonUtils.
        x downloader = new x(AppUtils.createOkHttpClient());
        BitmapCache cache = new BitmapCache(c, 2);
        f0_2 cacheFactory = new f0_2();
        RequestTransformer transformer = RequestTransformer.IDENTITY;
        // The same cache instance goes into cacheWrapper here and is then passed, together with
        // cacheWrapper, both into k_2 and straight into c0_2, so all of these objects share one
        // cache.
        k0_2 cacheWrapper = new k0_2(cache);

        // The pipeline is assembled from the application context, the k_2 instance, the shared
        // cache, a null argument, the identity transformer and the cache wrapper, in that order.
        c0_2 picassoB = new c0_2(c, new com.squareup.picasso.k_2(c, cacheFactory, c0_2.m, downloader,
                cache, cacheWrapper), cache, null, transformer, cacheWrapper);

        this.picasso = picassoB;
        this.items = items;
        this.context = mContext;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.rootView = rootView;
        this.homeDao  = new ErrorReporter();

    }




    /**
     * Builds the same pipeline as the variant 0 constructor. It differs in setting variant to 1,
     * using the CommonUtils HTTP client and storing a FeedDialogHelper as homeDao; it also throws
     * IllegalArgumentException when AppContext.context is null.
     */
    public CampaignAdapter(com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment fragment, List items, FragmentActivity mContext, LifecycleOwner lifecycleOwner, LinearLayoutManager layoutManager, View rootView){
        variant = 1;

        Context c = AppContext.context;
        if (c == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        c = c.getApplicationContext();
        x downloader = new x(CommonUtils.createOkHttpClient());
        BitmapCache cache = new BitmapCache(c, 2);
        f0_2 cacheFactory = new f0_2();
        RequestTransformer transformer = RequestTransformer.IDENTITY;
        k0_2 cacheWrapper = new k0_2(cache);

        c0_2 picassoB = new c0_2(c, new com.squareup.picasso.k_2(c, cacheFactory, c0_2.m, downloader,
                cache, cacheWrapper), cache, null, transformer, cacheWrapper);

        this.picasso = picassoB;
        this.items = items;
        this.context = mContext;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.rootView = rootView;
        this.homeDao  = new FeedDialogHelper();
    }

    /**
     * Counts every entry, null placeholders included, so a trailing null produces a progress row;
     * a null list gives zero rows. Both branches compute the same value.
     */
    @Override
    public final int getItemCount() {
        switch (variant) {
            case 0:
                return this.items != null ? this.items.size() : 0;
            default:
                return this.items != null ? this.items.size() : 0;
        }
    }




    /**
     * viewType 0 inflates a content row. Type 1 and any other value inflate a progress row, and
     * that includes the -1 that getItemViewType returns after a caught exception.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (variant) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = null;
                switch (viewType) {
                    case 0:
                        // Variant 0 content rows use sf_campaign_item with the CampaignViewHolder
                        // from this package, whose field names (linkUrlView, linkLayoutParent and
                        // so on) differ from variant 1's holder.
                        View v1 = androidx.fragment.app.r_2.c(parent, R.layout.sf_campaign_item, parent, false);
                        viewHolder = new CampaignViewHolder(this, v1);
                        break;
                    case 1:
                        viewHolder = new ProgressViewHolder(androidx.fragment.app.r_2.c(parent, R.layout.sf_item_progress_bar, parent, false));
                        break;
                    default:
                        viewHolder = new ProgressViewHolder(androidx.fragment.app.r_2.c(parent, R.layout.sf_item_progress_bar, parent, false));
                        break;
                }
                return viewHolder;
            }
            default: {
                RecyclerView.ViewHolder viewHolder = null;
                switch (viewType) {
                    case 0:
                        View v1 = androidx.fragment.app.r_2.c(parent, R.layout.campaign_item, parent, false);
                        // Variant 1 content rows use campaign_item with the holder from
                        // app.campaign, read later through names such as linkUrl, linkLayout and
                        // linkPlaceholder.
                        viewHolder = new app.campaign.CampaignViewHolder(this, v1);
                        break;
                    case 1:
                        viewHolder = new LoadingViewHolder(androidx.fragment.app.r_2.c(parent, R.layout.item_progress_bar, parent, false));
                        break;
                    default:
                        viewHolder = new LoadingViewHolder(androidx.fragment.app.r_2.c(parent, R.layout.item_progress_bar, parent, false));
                        break;
                }
                return viewHolder;
            }
        }
    }



    /**
     * Example: entries [A, B, null] give types 0, 0 and 1, so a null at the end shows as a
     * progress row. A position past the end makes get throw; the exception is caught and logged,
     * and the method returns -1.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (variant) {
            case 0: {
                try {
                    // A non-empty list with a non-null entry at the position means a content row.
                    // A null list, an empty list or a null entry means a progress row.
                    if (this.items != null
                            && this.items.size() > 0
                            && this.items.get(position) != null) {
                        return 0;
                    } else {
                        return 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ExceptionLogger.logException(e);
                }
                // Reached only after a caught exception. onCreateViewHolder turns -1 into a
                // progress holder, and onBindViewHolder's inner switch has no case for -1, so that
                // holder is not filled in.
                return -1;
            }
            default: {
                try {
                    if (this.items != null
                            && this.items.size() > 0
                            && this.items.get(position) != null) {
                        return 0;
                    } else {
                        return 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Variant 1 reports through CrashReporter, where variant 0 uses
                    // ExceptionLogger.
                    CrashReporter.report(e);
                }
                return -1;
            }
        }
    }




    /**
     * Dispatches on the holder's own view type rather than recomputing it from the list. In
     * content rows, each view is set to visible or gone in both branches of every check, so a
     * reused holder does not carry the visibility of a previous position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (variant) {
            case 0:
                switch (holder.getItemViewType()) {
                    case 0:

                        CampaignViewHolder viewHolder = (CampaignViewHolder) holder;

                        TextView previewLink = viewHolder.linkUrlView;

                        // In variant 0, the list must hold ActivityItem2 or null at content
                        // positions; any other type throws ClassCastException here, which this
                        // method does not catch.
                        ActivityItem2 item = (ActivityItem2) this.items.get(position);
                        if (item != null) {
                            // Only the row at position 0 hides bottomLines, and every other row
                            // shows it. Both states are set because the same holder can move
                            // between the first position and later ones.
                            if (position == 0) {
                                viewHolder.bottomLines.setVisibility(View.GONE);
                            } else {
                                viewHolder.bottomLines.setVisibility(View.VISIBLE);
                            }

                            // When AppUtils.isValidText rejects getDefaultDescription, the view is
                            // hidden but keeps whatever text it had last.
                            if (AppUtils.isValidText(item.getDefaultDescription())) {
                                viewHolder.campaignDescription.setText(item.getDefaultDescription());
                                viewHolder.campaignDescription.setVisibility(View.VISIBLE);
                            } else
                                viewHolder.campaignDescription.setVisibility(View.GONE);

                            // When getNetworks() is null, the network rows and shared markers
                            // are hidden so a recycled view does not keep its old visibility.
                            if (item.getNetworks() != null) {
                                // Each network is handled the same way. If the network is present,
                                // its row is shown and its marker follows isHasShared; if it is
                                // absent, its row is hidden and its marker is left as it was.
                                // Example: Facebook present with isHasShared false and Twitter
                                // absent gives facebookLayout shown, hasSharedFacebook gone and
                                // twitterLayout gone.
                                if (item.getNetworks().getFacebook() != null) {
                                    viewHolder.facebookLayout.setVisibility(View.VISIBLE);
                                    if (item.getNetworks().getFacebook().isHasShared()) {
                                        viewHolder.hasSharedFacebook.setVisibility(View.VISIBLE);
                                    } else
                                        viewHolder.hasSharedFacebook.setVisibility(View.GONE);
                                } else
                                    viewHolder.facebookLayout.setVisibility(View.GONE);

                                if (item.getNetworks().getTwitter() != null) {
                                    viewHolder.twitterLayout.setVisibility(View.VISIBLE);
                                    if (item.getNetworks().getTwitter().isHasShared()) {
                                        viewHolder.hasSharedTwitter.setVisibility(View.VISIBLE);
                                    } else
                                        viewHolder.hasSharedTwitter.setVisibility(View.GONE);
                                } else
                                    viewHolder.twitterLayout.setVisibility(View.GONE);

                                if (item.getNetworks().getLinkedin() != null) {
                                    viewHolder.linkedinLayout.setVisibility(View.VISIBLE);
                                    if (item.getNetworks().getLinkedin().isHasShared()) {
                                        viewHolder.hasSharedLinkedin.setVisibility(View.VISIBLE);
                                    } else
                                        viewHolder.hasSharedLinkedin.setVisibility(View.GONE);
                                } else
                                    viewHolder.linkedinLayout.setVisibility(View.GONE);
                            } else {
                                viewHolder.facebookLayout.setVisibility(View.GONE);
                                viewHolder.hasSharedFacebook.setVisibility(View.GONE);
                                viewHolder.twitterLayout.setVisibility(View.GONE);
                                viewHolder.hasSharedTwitter.setVisibility(View.GONE);
                                viewHolder.linkedinLayout.setVisibility(View.GONE);
                                viewHolder.hasSharedLinkedin.setVisibility(View.GONE);
                            }
                            // The preview comes from getOembed as a FeedItem. When it is null, the
                            // link block is hidden and noImageParent is shown instead.
                            FeedItem urlPreview = item.getOembed();
                            if (urlPreview == null) {
                                viewHolder.linkLayoutParent.setVisibility(View.GONE);
                                viewHolder.noImageParent.setVisibility(View.VISIBLE);

                            } else {
                                try {
                                    viewHolder.noImageParent.setVisibility(View.GONE);
                                    viewHolder.linkLayoutParent.setVisibility(View.VISIBLE);
                                    previewLink.setText((new URL(urlPreview.getUrl())).getHost().replaceAll("(?i)^www\\.", ""));
                                    // The full URL is stored as the layout's tag, next to the
                                    // shortened host shown in the text view.
                                    viewHolder.linkLayoutParent.setTag(urlPreview.getUrl());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ExceptionLogger.logException(e);
                                    // Clearing the text and the tag on failure stops a reused
                                    // holder from showing the previous row's host or keeping its
                                    // URL tag.
                                    previewLink.setText("");
                                    viewHolder.linkLayoutParent.setTag("");
                                }
                                // The click listener is attached whether or not parsing succeeded.
                                // It receives 2, this adapter, the preview and the holder; variant
                                // 1 passes 6 in place of 2.
                                viewHolder.linkLayoutParent.setOnClickListener(new ReplyClickListener(2, this, urlPreview, viewHolder));

                                if (AppUtils.isValidText(urlPreview.getTitle()))
                                    viewHolder.linkTitleView.setText(urlPreview.getTitle());
                                else
                                    viewHolder.linkTitleView.setText("");
                                // If the thumbnail is valid, the thumbnail is loaded. If only the
                                // title is valid, the image view is hidden and the placeholder is
                                // shown. If neither is valid, the page URL itself is requested as
                                // the image; if that URL is also invalid, the placeholder is
                                // shown.
                                if (AppUtils.isValidText(urlPreview.getThumbnailUrl())
                                        || AppUtils.isValidText(urlPreview.getTitle())) {

                                    viewHolder.linkLayoutParent.setVisibility(View.VISIBLE);
                                    if (AppUtils.isValidText(urlPreview.getThumbnailUrl())) {
                                        // The thumbnail URL first goes through
                                        // AppUtils.normalizeSecureUrl. The request then has d set
                                        // to true and a() called before f receives the image view
                                        // and a ViewSwitchCallback built with 0.
                                        i0_2 requestCreator = picasso.e(AppUtils.normalizeSecureUrl(urlPreview.getThumbnailUrl()));
                                        requestCreator.d = true;
                                        requestCreator.a();
                                        requestCreator.f(viewHolder.linkImagePreview, new ViewSwitchCallback(viewHolder, 0));
                                    } else {
                                        viewHolder.linkImagePreview.setVisibility(View.GONE);
                                        viewHolder.placeholderLinkPreview.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // This branch runs when neither a thumbnail nor a title is
                                    // valid. The preview's own URL is requested as the image, and
                                    // the ViewSwitchCallback gets 1 in place of 0.
                                    if (AppUtils.isValidText(urlPreview.getUrl())) {
                                        if (AppUtils.isValidText(urlPreview.getUrl())) {
                                            i0_2 requestCreator = picasso.e(AppUtils.normalizeSecureUrl(urlPreview.getUrl()));
                                            requestCreator.d = true;
                                            requestCreator.a();
                                            requestCreator.f(viewHolder.linkImagePreview, new ViewSwitchCallback(viewHolder, 1));
                                        } else {
                                            viewHolder.linkImagePreview.setVisibility(View.GONE);
                                            viewHolder.placeholderLinkPreview.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        viewHolder.linkImagePreview.setVisibility(View.GONE);
                                        viewHolder.placeholderLinkPreview.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                        // The spinner is shown and set indeterminate only when
                        // AppUtils.isNetworkAvailable returns true; otherwise it is hidden.
                        if (AppUtils.isNetworkAvailable()) {
                            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                        } else
                            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
                        break;
                }
                break;
            // Variant 1 applies the same layout rules to Campaign entries, using CommonUtils
            // checks and the app.campaign holder's field names.
            default:
                switch (holder.getItemViewType()) {
                    case 0:

                        app.campaign.CampaignViewHolder viewHolder = (app.campaign.CampaignViewHolder) holder;

                        TextView previewLink = viewHolder.linkUrl;

                        // In variant 1, the list must hold Campaign or null at content positions;
                        // any other type throws ClassCastException here.
                        Campaign item = (Campaign) this.items.get(position);
                        if (item != null) {
                            if (position == 0) {
                                viewHolder.bottomLines.setVisibility(View.GONE);
                            } else {
                                viewHolder.bottomLines.setVisibility(View.VISIBLE);
                            }

                            // In this variant, the description text comes from getMessage.
                            if (CommonUtils.isValidString(item.getMessage())) {
                                viewHolder.campaignDescription.setText(item.getMessage());
                                viewHolder.campaignDescription.setVisibility(View.VISIBLE);
                            } else
                                viewHolder.campaignDescription.setVisibility(View.GONE);

                            // The network rows follow the same rules as in variant 0, using
                            // facebookShared, twitterShared and linkedinShared as the markers.
                            if (item.getNetworks() != null) {
                                if (item.getNetworks().getFacebook() != null) {
                                    viewHolder.facebookLayout.setVisibility(View.VISIBLE);
                                    if (item.getNetworks().getFacebook().isHasShared()) {
                                        viewHolder.facebookShared.setVisibility(View.VISIBLE);
                                    } else
                                        viewHolder.facebookShared.setVisibility(View.GONE);
                                } else
                                    viewHolder.facebookLayout.setVisibility(View.GONE);

                                if (item.getNetworks().getTwitter() != null) {
                                    viewHolder.twitterLayout.setVisibility(View.VISIBLE);
                                    if (item.getNetworks().getTwitter().isHasShared()) {
                                        viewHolder.twitterShared.setVisibility(View.VISIBLE);
                                    } else
                                        viewHolder.twitterShared.setVisibility(View.GONE);
                                } else
                                    viewHolder.twitterLayout.setVisibility(View.GONE);

                                if (item.getNetworks().getLinkedin() != null) {
                                    viewHolder.linkedinLayout.setVisibility(View.VISIBLE);
                                    if (item.getNetworks().getLinkedin().isHasShared()) {
                                        viewHolder.linkedinShared.setVisibility(View.VISIBLE);
                                    } else
                                        viewHolder.linkedinShared.setVisibility(View.GONE);
                                } else
                                    viewHolder.linkedinLayout.setVisibility(View.GONE);
                            } else {
                                viewHolder.facebookLayout.setVisibility(View.GONE);
                                viewHolder.facebookShared.setVisibility(View.GONE);
                                viewHolder.twitterLayout.setVisibility(View.GONE);
                                viewHolder.twitterShared.setVisibility(View.GONE);
                                viewHolder.linkedinLayout.setVisibility(View.GONE);
                                viewHolder.linkedinShared.setVisibility(View.GONE);
                            }
                            // Unlike variant 0, a preview with a null getUrl counts as absent
                            // here, so the URL constructor below is never given null.
                            UrlPreview urlPreview = item.getUrlPreview();
                            if (urlPreview == null || urlPreview.getUrl() == null) {
                                viewHolder.linkLayout.setVisibility(View.GONE);
                                viewHolder.noImageLayout.setVisibility(View.VISIBLE);

                            } else {
                                try {
                                    viewHolder.noImageLayout.setVisibility(View.GONE);
                                    viewHolder.linkLayout.setVisibility(View.VISIBLE);
                                    // The host is trimmed the same way as in variant 0. A
                                    // malformed URL is reported through CrashReporter, and then
                                    // the text and the tag are cleared.
                                    previewLink.setText((new URL(urlPreview.getUrl())).getHost().replaceAll("(?i)^www\\.", ""));
                                    viewHolder.linkLayout.setTag(urlPreview.getUrl());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashReporter.report(e);
                                    previewLink.setText("");
                                    viewHolder.linkLayout.setTag("");
                                }
                                // The listener is built the same way as in variant 0, but with 6
                                // as its first argument.
                                viewHolder.linkLayout.setOnClickListener(new ReplyClickListener(6, this, urlPreview, viewHolder));

                                if (CommonUtils.isValidString(urlPreview.getTitle()))
                                    viewHolder.linkTitle.setText(urlPreview.getTitle());
                                else
                                    viewHolder.linkTitle.setText("");
                                if (CommonUtils.isValidString(urlPreview.getThumbnail_url())
                                        || CommonUtils.isValidString(urlPreview.getTitle())) {

                                    viewHolder.linkLayout.setVisibility(View.VISIBLE);
                                    if (CommonUtils.isValidString(urlPreview.getThumbnail_url())) {
                                        // Variant 1 normalizes the thumbnail URL with
                                        // CommonUtils.normalizeBaseUrl and passes an
                                        // ImageLoadCallback2 built with 0.
                                        i0_2 requestCreator = picasso.e(CommonUtils.normalizeBaseUrl(urlPreview.getThumbnail_url()));
                                        requestCreator.d = true;
                                        requestCreator.a();
                                        requestCreator.f(viewHolder.linkImagePreview, new ImageLoadCallback2(viewHolder, 0));
                                    } else {
                                        viewHolder.linkImagePreview.setVisibility(View.GONE);
                                        viewHolder.linkPlaceholder.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (CommonUtils.isValidString(urlPreview.getUrl())) {
                                        if (CommonUtils.isValidString(urlPreview.getUrl())) {
                                            // As a fallback, the preview URL itself is requested
                                            // as the image, with ImageLoadCallback2 built with 1.
                                            i0_2 requestCreator = picasso.e(CommonUtils.normalizeBaseUrl(urlPreview.getUrl()));
                                            requestCreator.d = true;
                                            requestCreator.a();
                                            requestCreator.f(viewHolder.linkImagePreview, new ImageLoadCallback2(viewHolder, 1));
                                        } else {
                                            viewHolder.linkImagePreview.setVisibility(View.GONE);
                                            viewHolder.linkPlaceholder.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        viewHolder.linkImagePreview.setVisibility(View.GONE);
                                        viewHolder.linkPlaceholder.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                        // Progress rows in this variant use LoadingViewHolder and
                        // CommonUtils.isNetworkAvailable. The spinner is shown only while that
                        // check returns true.
                        if (CommonUtils.isNetworkAvailable()) {
                            ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
                        } else
                            ((LoadingViewHolder) holder).progressBar.setVisibility(View.GONE);
                        break;
                }
        }
    }

}
