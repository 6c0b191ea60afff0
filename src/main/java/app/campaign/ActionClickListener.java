/*
 * Handles clicks for several unrelated views through one listener class, choosing behaviour from
 * an integer kind fixed at construction and casting target and payload to the types that kind
 * expects. Most branches either start an activity through a context reached from target, or post
 * an expanded PanelState through the EventDispatcher singleton so subscribers elsewhere open the
 * campaign panel. The three carousel branches share one routing order: a streaming-URL check, then
 * a provider-name check, then the slide type (content, social_campaign, video content type,
 * otherwise a plain web link). Callers must pair each kind with matching object types, or the
 * casts throw ClassCastException when the view is clicked.
 */
package app.campaign;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;

import java.util.List;

import util.AppUtils;

import app.feed.model2.PanelState;

import app.common.CommonUtils;
import app.events2.EventDispatcher;
import app.analytics4.AnalyticsLogger;
import app.api.model3.UrlPreview;
import app.content3.ContentItem;
import app.logging.ErrorLogger;
import app.profile.listeners.ContentAdapter;
import contentmodel2.ExternalLink;
import activity.model.ActivityItem2;
import app.carousel3.ShareCardViewHolder;
import app.carousel3.CarouselAdapter;
import app.carousel3.EventCarouselHolder;
import app.carousel3.CarouselAdapter2;
import app.carousel3.CarouselAdapter3;

/**
 * Instances are immutable; every decision is made in onClick from the three final fields, so one
 * listener can serve repeated clicks but cannot be pointed at a new target.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value outside 0 to 7, including negatives, reaches the
     * default branch, which behaves exactly like kind 5.
     */
    public final int kind;
    /**
     * Object the branch acts on (an activity, an adapter or a view holder); its runtime type must
     * match what the chosen kind casts it to.
     */
    public final Object target;
    /**
     * Data for the click (preview, content item, dialog, slide or activity item); kinds 4 and 6
     * ignore it and read the slide from the holder's adapter instead.
     */
    public final Object payload;

    // kind 0 = ShareCampaign url preview; 1 = ContentAdapter item open; 2 = dismiss dialog;
    // 3/6/7 = carousel slide click; 4/5/default = post expanded campaign panel.
    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        // Each case ends in break, so exactly one branch runs per click.
        switch (kind) {
            case 0: {
                // A null payload or a null type throws here; the video test ignores case, so
                // "Video" also matches.
                UrlPreview urlPreview = (UrlPreview) payload;
                if (urlPreview.getType().equalsIgnoreCase("video")) {
                    ShareCampaignActivity a = (ShareCampaignActivity) target;
                    // Embedded HTML takes priority: the URL handed to the video screen is whatever
                    // AppUtils.extractImageSrc pulls out of the HTML, not the preview's own URL.
                    if (AppUtils.isValidString(urlPreview.getHtml())) {
                        a.startActivity(new Intent(a, LinkVideosViewActivity.class)
                                .putExtra("url", AppUtils.extractImageSrc(urlPreview.getHtml())));
                    } else if (!"vbrick".equalsIgnoreCase(urlPreview.getProvider_name())) {
                        a.startActivity(new Intent(a, LinkVideosViewActivity.class)
                                .putExtra("url", urlPreview.getUrl()));
                    }
                } else {
                    ShareCampaignActivity a = (ShareCampaignActivity) target;
                    // Non-video previews open the string stored in the link layout's view tag, so
                    // that tag must be set before the click; a null tag throws at toString.
                    AppUtils.openUri(a, a.linkLayoutParent.getTag().toString());
                }
                break;
            }
            case 1: {
                try {
                    // Casting null succeeds in Java, so the cast before the comparison is
                    // harmless; only a non-null item is logged and opened.
                    if ((ContentItem) payload != null) {
                        // The referral source is my_content when the adapter shows a single column
                        // and user_published otherwise; it is logged before the type checks, so
                        // items of types that open nothing are still counted.
                        AnalyticsLogger.getInstance().logContentReferral(((ContentItem) payload).getContentId(), ((ContentItem) payload).getType(), ((ContentAdapter) target).singleColumn ? "my_content" : "user_published", "");
                        // Type matching ignores case; Event, Album and Page intents carry
                        // showApprovreject false and a siteId read from getSite(), while blog
                        // posts (either spelling) carry neither, and any other type opens no
                        // screen.
                        if (((ContentItem) payload).getType().equalsIgnoreCase("Event")) {
                            ((ContentAdapter) target).context.startActivity(new Intent(((ContentAdapter) target).context, DetailActivity_All.class).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", ((ContentItem) payload).getTitle()).putExtra("contentId", ((ContentItem) payload).getContentId()).putExtra("siteId", ((ContentItem) payload).getSite().getId()).putExtra("screenName", "profile"));
                        } else if (((ContentItem) payload).getType().equalsIgnoreCase("Album")) {
                            ((ContentAdapter) target).context.startActivity(new Intent(((ContentAdapter) target).context, DetailActivity_All.class).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", ((ContentItem) payload).getTitle()).putExtra("mediaId", "").putExtra("siteId", ((ContentItem) payload).getSite().getId()).putExtra("contentId", ((ContentItem) payload).getContentId()).putExtra("screenName", "profile"));
                        } else if (((ContentItem) payload).getType().equalsIgnoreCase("Page")) {
                            ((ContentAdapter) target).context.startActivity(new Intent(((ContentAdapter) target).context, DetailActivity_All.class).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", ((ContentItem) payload).getTitle()).putExtra("siteId", ((ContentItem) payload).getSite().getId()).putExtra("contentId", ((ContentItem) payload).getContentId()).putExtra("screenName", "profile"));
                        } else if (((ContentItem) payload).getType().equalsIgnoreCase("blog_post") || ((ContentItem) payload).getType().equalsIgnoreCase("BlogPost")) {
                            ((ContentAdapter) target).context.startActivity(new Intent(((ContentAdapter) target).context, DetailActivity_All.class).putExtra("contentType", "BlogDetail").putExtra("title", ((ContentItem) payload).getTitle()).putExtra("contentId", ((ContentItem) payload).getContentId()).putExtra("screenName", "profile"));
                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Only ArrayIndexOutOfBoundsException is caught here; its trace is printed and
                    // also reported through ErrorLogger.
                    e.printStackTrace();
                    ErrorLogger.log(e);
                }
                break;
            }
            // Dismisses the dialog passed as payload; target is not read in this branch.
            case 2:
                ((Dialog) payload).dismiss();
                break;
            case 3: {
                // Here payload carries the slide directly and target supplies the context used for
                // every launch below.
                CarouselSlide currentSlide = (CarouselSlide) payload;
                CarouselAdapter a = (CarouselAdapter) target;
                Context context = a.context;
                // Routing order matters: a URL accepted by the streaming check wins over
                // everything else, then a provider name equal to the literal below opens the URL
                // in the browser, and only when both fail does the slide type decide.
                if (AppUtils.isMicrosoftStreamUrl(currentSlide.getContentUrl_())) {
                    AppUtils.openInMicrosoftStream(context, currentSlide.getContentUrl_());
                } else if (AppUtils.isValidString(currentSlide.getCampaignData().getProviderName()) && currentSlide.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                    AppUtils.openUrlInBrowser(context, currentSlide.getContentUrl_());
                } else {
                    if (currentSlide.getType_().equalsIgnoreCase("content")) {
                        String contentId = currentSlide.getContentid_();
                        String contentTitle = currentSlide.getTitle_();
                        // The site is read before the content type is checked, so
                        // getCampaignData().getSite() must be non-null for every content slide.
                        String siteId = currentSlide.getCampaignData().getSite().getId();
                        String screenName = "";
                        // A content slide with no content type logs no referral and opens nothing.
                        if (currentSlide.getContentType_() != null) {
                            // A siteId accepted by AppUtils.isValidString gives screenName
                            // site_carousel and referral source "Site carousel"; any other siteId
                            // gives home_carousel and "Home carousel".
                            if (AppUtils.isValidString(siteId)) {
                                screenName = "site_carousel";
                            } else {
                                screenName = "home_carousel";
                            }
                            AnalyticsLogger.getInstance().logContentReferral(contentId, currentSlide.getContentType_(), AppUtils.isValidString(siteId) ? "Site carousel" : "Home carousel", "");
                            // Lowercasing makes the switch case-insensitive: for example
                            // "BlogPost" becomes "blogpost" and shares the branch with
                            // "blog_post".
                            String contentType = currentSlide.getContentType_().toLowerCase();
                            switch (contentType) {
                                case "blog_post":
                                case "blogpost":
                                    // In this branch the blog intent also carries siteId; the blog
                                    // intents built for kinds 6 and 7 do not.
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "BlogDetail").putExtra("title", contentTitle).putExtra("contentId", contentId).putExtra("siteId", siteId).putExtra("screenName", screenName));
                                    break;
                                case "event":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("contentId", contentId).putExtra("siteId", siteId).putExtra("screenName", screenName));
                                    break;
                                case "album":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("mediaId", "").putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "page":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                // Unknown content types were already logged as referrals above,
                                // but open no screen.
                                default:
                                    break;
                            }
                        }
                    } else if (currentSlide.getType_().equalsIgnoreCase("social_campaign")) {
                        // Campaign slides start no activity here; an expanded PanelState carrying
                        // the slide's campaign data is posted so EventDispatcher subscribers can
                        // open the panel.
                        PanelState panelState = new PanelState();
                        panelState.expanded = true;
                        panelState.content = currentSlide.getCampaignData();
                        EventDispatcher.getInstance().post(panelState);
                    } else if ("video".equalsIgnoreCase(currentSlide.getContentType_())) {
                        // Video is detected by content type rather than slide type; the
                        // ExternalLink is filled from campaign data only to choose the URL and
                        // provider extras below.
                        ExternalLink externalLink = new ExternalLink();
                        externalLink.setHtml(currentSlide.getCampaignData().getHtml());
                        externalLink.setProviderName(currentSlide.getCampaignData().getProviderName());
                        externalLink.setvBrickVideoUrl(currentSlide.getCampaignData().getUrl());
                        externalLink.setUrl(currentSlide.getCampaignData().getUrl());
                        // URL choice: a provider equal to the literal on this line always gets the
                        // raw URL even when HTML exists; otherwise valid HTML supplies the URL
                        // through extractImageSrc, and the raw URL is the last fallback, the
                        // reverse of kind 0's order.
                        if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", externalLink.getUrl()).putExtra("comingFrom", "carousal").putExtra("provider", externalLink.getProviderName()));
                        } else if (AppUtils.isValidString(externalLink.getHtml())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", AppUtils.extractImageSrc(externalLink.getHtml())));
                        } else {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", externalLink.getUrl()));
                        }
                    } else {
                        // Every remaining slide is treated as a plain web link built from its
                        // content URL.
                        Uri uri = Uri.parse(currentSlide.getContentUrl_());
                        if (!currentSlide.getContentUrl_().startsWith("http://") && !currentSlide.getContentUrl_().startsWith("https://")) {
                            uri = Uri.parse("http://" + currentSlide.getContentUrl_());
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        // The link launches only when the final string matches Patterns.WEB_URL
                        // and at least one installed activity resolves the VIEW intent, so a
                        // malformed or unresolvable link is ignored instead of raising
                        // ActivityNotFoundException.
                        boolean b = Patterns.WEB_URL.matcher(uri.toString()).matches();
                        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent,0);
                        if (b && activities.size() > 0) {
                            context.startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 4: { // ShareCardViewHolder
                PanelState panelState = new PanelState();
                panelState.expanded = true;
                // The adapter's items list is indexed with the current position and each entry is
                // cast to CarouselSlide, so that list must hold slides.
                ShareCardViewHolder h = (ShareCardViewHolder) target;
                // Uses getAdapterPosition at click time; if the holder was detached the position
                // is -1 and the click is ignored.
                int position = h.getAdapterPosition();
                if (position < 0) {
                    break;
                }
                // The content is filled only after the position check, so a click on a holder with
                // no position posts nothing at all.
                panelState.content = ((CarouselSlide) h.adapter.items.get(position)).getCampaignData();
                EventDispatcher.getInstance().post(panelState);
                break;
            }
            case 5: {
                PanelState panelState = new PanelState();
                panelState.expanded = true;
                // The payload itself becomes the panel content; it must be an ActivityItem2 or the
                // cast throws.
                panelState.content = (ActivityItem2) payload;
                EventDispatcher.getInstance().post(panelState);
                break;
            }
            case 6: { // EventCarouselHolder
                // Position is read at click time, not bind time, so the slide matches the holder's
                // current binding; a holder no longer bound returns NO_POSITION (-1) and the click
                // is ignored.
                int position = ((EventCarouselHolder) target).getBindingAdapterPosition();
                if (position < 0) {
                    break;
                }
                // The item at that position must be a CarouselSlide; the context below comes from
                // the same adapter.
                CarouselSlide currentSlide = (CarouselSlide) ((EventCarouselHolder) target).adapter.items.get(position);
                CarouselAdapter2 a = ((EventCarouselHolder) target).adapter;
                Context context = a.context;
                // Routing follows the same order as kind 3; the differences are in the extras
                // attached and in how the web-link fallback is launched.
                if (AppUtils.isMicrosoftStreamUrl(currentSlide.getContentUrl_())) {
                    AppUtils.openInMicrosoftStream(context, currentSlide.getContentUrl_());
                } else if (AppUtils.isValidString(currentSlide.getCampaignData().getProviderName()) && currentSlide.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                    AppUtils.openUrlInBrowser(context, currentSlide.getContentUrl_());
                } else {
                    if (currentSlide.getType_().equalsIgnoreCase("content")) {
                        String contentId = currentSlide.getContentid_();
                        String contentTitle = currentSlide.getTitle_();
                        // As in kind 3, a content slide needs non-null campaign data and site
                        // before its type is examined.
                        String siteId = currentSlide.getCampaignData().getSite().getId();
                        String screenName = "";
                        if (currentSlide.getContentType_() != null) {
                            if (AppUtils.isValidString(siteId)) {
                                screenName = "site_carousel";
                            } else {
                                screenName = "home_carousel";
                            }

                            AnalyticsLogger.getInstance().logContentReferral(contentId, currentSlide.getContentType_(), AppUtils.isValidString(siteId) ? "Site carousel" : "Home carousel", "");

                            String contentType = currentSlide.getContentType_().toLowerCase();

                            // This switch has no default, so content types outside the four cases
                            // open nothing after the referral is logged.
                            switch (contentType) {
                                case "blog_post":
                                case "blogpost":
                                    // Blog intents from this branch carry no siteId, only title,
                                    // contentId and screenName.
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "BlogDetail").putExtra("title", contentTitle).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "event":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "album":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("mediaId", "").putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "page":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                            }
                        }
                    } else if (currentSlide.getType_().equalsIgnoreCase("social_campaign")) {
                        PanelState panelState = new PanelState();
                        panelState.expanded = true;
                        panelState.content = currentSlide.getCampaignData();
                        EventDispatcher.getInstance().post(panelState);
                    } else if ("video".equalsIgnoreCase(currentSlide.getContentType_())) {
                        ExternalLink externalLink = new ExternalLink();
                        externalLink.setHtml(currentSlide.getCampaignData().getHtml());
                        externalLink.setProviderName(currentSlide.getCampaignData().getProviderName());
                        externalLink.setvBrickVideoUrl(currentSlide.getCampaignData().getUrl());
                        externalLink.setUrl(currentSlide.getCampaignData().getUrl());
                        if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {
                            // Provider literal first, then HTML through extractImageSrc, then the
                            // raw URL, the same URL priority as kind 3.
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", externalLink.getUrl()).putExtra("comingFrom", "carousal").putExtra("provider", externalLink.getProviderName()));
                        } else if (AppUtils.isValidString(externalLink.getHtml())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", AppUtils.extractImageSrc(externalLink.getHtml())));
                        } else {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", externalLink.getUrl()));
                        }
                    } else {
                        Uri uri = Uri.parse(currentSlide.getContentUrl_());
                        if (!currentSlide.getContentUrl_().startsWith("http://") && !currentSlide.getContentUrl_().startsWith("https://")) {
                            uri = Uri.parse("http://" + currentSlide.getContentUrl_());
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        // Here the VIEW intent is started directly, with no Patterns.WEB_URL or
                        // resolver check; if no installed app handles it, startActivity throws
                        // ActivityNotFoundException.
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 7: {
                // Like kind 3, payload carries the slide directly, while target supplies the
                // context used for launches.
                CarouselSlide currentSlide = (CarouselSlide) payload;
                CarouselAdapter3 a = (CarouselAdapter3) target;
                Context context = a.context;
                if (AppUtils.isMicrosoftStreamUrl(currentSlide.getContentUrl_())) {
                    AppUtils.openInMicrosoftStream(context, currentSlide.getContentUrl_());
                } else if (AppUtils.isValidString(currentSlide.getCampaignData().getProviderName()) && currentSlide.getCampaignData().getProviderName().equalsIgnoreCase("Panopto")) {
                    AppUtils.openUrlInBrowser(context, currentSlide.getContentUrl_());
                } else {
                    // Slide type is compared ignoring case; a null slide type throws here.
                    if (currentSlide.getType_().equalsIgnoreCase("content")) {
                        String contentId = currentSlide.getContentid_();
                        String contentTitle = currentSlide.getTitle_();
                        String siteId = currentSlide.getCampaignData().getSite().getId();
                        String screenName = "";
                        if (currentSlide.getContentType_() != null) {
                            if (AppUtils.isValidString(siteId)) {
                                screenName = "site_carousel";
                            } else {
                                screenName = "home_carousel";
                            }
                            AnalyticsLogger.getInstance().logContentReferral(contentId, currentSlide.getContentType_(), AppUtils.isValidString(siteId) ? "Site carousel" : "Home carousel", "");
                            String contentType = currentSlide.getContentType_().toLowerCase();
                            switch (contentType) {
                                case "blog_post":
                                case "blogpost":
                                    // As in kind 6, blog intents omit siteId.
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "BlogDetail").putExtra("title", contentTitle).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "event":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "album":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("mediaId", "").putExtra("siteId", siteId).putExtra("contentId", contentId).putExtra("screenName", screenName));
                                    break;
                                case "page":
                                    context.startActivity(CommonUtils.newIntentWithExtra(context, DetailActivity_All.class, "contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", contentTitle).putExtra("contentId", contentId).putExtra("siteId", siteId).putExtra("screenName", screenName));
                                    break;
                            }
                        }
                    } else if (currentSlide.getType_().equalsIgnoreCase("social_campaign")) {
                        PanelState panelState = new PanelState();
                        panelState.expanded = true;
                        panelState.content = currentSlide.getCampaignData();
                        EventDispatcher.getInstance().post(panelState);
                    } else if ("video".equalsIgnoreCase(currentSlide.getContentType_())) {
                        ExternalLink externalLink = new ExternalLink();
                        externalLink.setHtml(currentSlide.getCampaignData().getHtml());
                        externalLink.setProviderName(currentSlide.getCampaignData().getProviderName());
                        externalLink.setvBrickVideoUrl(currentSlide.getCampaignData().getUrl());
                        externalLink.setUrl(currentSlide.getCampaignData().getUrl());
                        // The provider literal is checked before HTML, so matching videos always
                        // get the raw URL.
                        if ("vbrick".equalsIgnoreCase(externalLink.getProviderName())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("url", externalLink.getUrl()).putExtra("comingFrom", "carousal").putExtra("provider", externalLink.getProviderName()));
                        } else if (AppUtils.isValidString(externalLink.getHtml())) {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", AppUtils.extractImageSrc(externalLink.getHtml())));
                        } else {
                            context.startActivity(new Intent(context, LinkVideosViewActivity.class).putExtra("provider", externalLink.getProviderName()).putExtra("comingFrom", "carousal").putExtra("url", externalLink.getUrl()));
                        }
                    } else {
                        Uri uri = Uri.parse(currentSlide.getContentUrl_());
                        if (!currentSlide.getContentUrl_().startsWith("http://") && !currentSlide.getContentUrl_().startsWith("https://")) {
                            uri = Uri.parse("http://" + currentSlide.getContentUrl_());
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        // As in kind 6, the VIEW intent is started with no URL-shape or resolver
                        // check.
                        context.startActivity(intent);
                    }
                }
                break;
            }
            default: {
                // Any kind not handled above posts the payload as panel content exactly like kind
                // 5, so the payload must be an ActivityItem2.
                PanelState panelState = new PanelState();
                panelState.expanded = true;
                panelState.content = (ActivityItem2) payload;
                EventDispatcher.getInstance().post(panelState);
                break;
            }
        }
    }
}
