/*
 * Dispatches a tap to one of many actions, picked by a kind number fixed at construction. The
 * captured owner and item are cast to whatever type that kind expects, so a wrong pairing fails
 * with a ClassCastException only at click time. onClick resolves each row, slide or preview into a
 * few shared helpers. They build explicit intents with string extras for the detail, folder,
 * share, preview and composer screens, or hand a link to AppUtils.openUri. No state is kept
 * between clicks; each decision is made from the captured objects and the clicked view's context.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.WeakHashMap;

import util.AppUtils;

/**
 * Click listeners of list rows, cards and dialogs, chosen by {@code kind}, acting on the captured
 * {@code owner} and {@code item}:
 * 4, 9, 14, 23, 26 close the dialog; 3, 11, 12, 21, 22, 28, 29 open a file row (a folder in the
 * folder screen, any other file in the file detail screen); 13 opens a content row of a profile;
 * 15, 18, 19 open a carousel slide; 16, 17, 20 share a campaign; 5 opens the file details editor;
 * 7 adds a file to or removes it from the favourites; 8, 24, 25 open a link preview; 10 opens the
 * post composer.
 */
public class c_2 implements View.OnClickListener {
    /**
     * Selects the branch of onClick; any value without a branch makes the click throw.
     */
    private final int kind;
    /**
     * The object acted on for kinds 5, 7, 10, 16 and 18 (a fragment, screen, adapter or view
     * holder); the other kinds ignore it.
     */
    private final Object owner;
    /**
     * The clicked row's data for most kinds, but a Dialog for the closing kinds, a fragment for 5,
     * a provider string for 7 and an adapter for 16 and 18.
     */
    private final Object item;

    public c_2(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Besides starting screens, this context is tested with instanceof below to tell the
        // picker and folder screens apart, so those checks only match when it is the hosting
        // activity itself.
        Context context = view.getContext();
        switch (kind) {
            case 4:
            case 9:
            case 14:
            case 23:
            case 26:
                ((Dialog) item).dismiss();
                break;
            // Kinds 3 and 22 differ only in each variant's feed file model and detail screen;
            // neither checks for folders.
            case 3: {
                com.oblalin.aurora.sfcore.model.feed.FeedFile file = (com.oblalin.aurora.sfcore.model.feed.FeedFile) item;
                openFile(context, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class,
                        file.getRootDirectory(), file.getId(), file.getContext());
                break;
            }
            case 22: {
                com.oblalin.aurora.zeus.model.feed.FeedFile file = (com.oblalin.aurora.zeus.model.feed.FeedFile) item;
                openFile(context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class,
                        file.getRootDirectory(), file.getId(), file.getContext());
                break;
            }
            case 11:
            case 12: {
                files.FileItem2 file = (files.FileItem2) item;
                // In the attachment picker (or a folder it opened for a result) a file is picked: it goes back to
                // the writing screen, which reads "fileresult"; the picker hands a folder's pick on (its 233).
                boolean picking = context instanceof com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing;
                // A plain file tapped in the picker, or in a folder screen started for a result
                // (getCallingActivity is non-null), returns result 232 with the file as JSON and
                // closes the screen instead of opening its details.
                if (!(file.getIsFolder() == 1 || file.isDir()) && (picking
                        || context instanceof com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity && ((android.app.Activity) context).getCallingActivity() != null)) {
                    ((android.app.Activity) context).setResult(232, new Intent().putExtra("fileresult", new json.JsonParser().toJson(file)));
                    ((android.app.Activity) context).finish();
                    // Breaking here skips the open step below, so a picked file is never also
                    // opened in the detail screen.
                    break;
                }
                // A folder is flagged either by getIsFolder returning 1 or by isDir, and either
                // one routes the row to the folder screen; from the picker, openFolder opens it
                // for result 233.
                if (file.getIsFolder() == 1 || file.isDir()) {
                    openFolder(context, com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity.class,
                            file.getRootDirectory(), file.getContext(), file.getType(), file.getProvider(), file.getTitle(), file.getId());
                } else {
                    openFile(context, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class,
                            file.getRootDirectory(), file.getId(), file.getContext());
                }
                break;
            }
            case 28:
            case 29: {
                app.api.response3.BoxItem file = (app.api.response3.BoxItem) item;
                // Kinds 28 and 29 handle the other variant's file item with no picking step, so
                // every tap opens a screen; the item's name serves as the folder title.
                if (file.isFolder() || file.isDir()) {
                    openFolder(context, com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity.class,
                            file.getRootDirectory(), file.getContext(), file.getType(), file.getProvider(), file.getName(), file.getId());
                } else {
                    openFile(context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class,
                            file.getRootDirectory(), file.getId(), file.getContext());
                }
                break;
            }
            case 21: {
                app.data.drive.DriveItem file = (app.data.drive.DriveItem) item;
                // Only a Boolean TRUE counts as a folder; null or false falls to the file branch,
                // where a missing id ends the click.
                if (Boolean.TRUE.equals(file.getIsDir())) {
                    openFolder(context, com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity.class,
                            file.getRootDirectory(), file.getContext(), file.getType(), file.getContext(), file.getTitle(), file.getId());
                } else {
                    openFile(context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All.class,
                            file.getRootDirectory(), file.getId(), file.getContext());
                }
                break;
            }
            case 13:
                openContent(context, (model.content.ContentItem) item);
                break;
            // Kinds 15 and 19 carry the slide itself, unlike 18, which reads it from the adapter
            // at click time.
            case 15:
            case 19:
                openSlide(context, (com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide) item);
                break;
            case 18: {
                app.carousel.EventCarouselViewHolder holder = (app.carousel.EventCarouselViewHolder) owner;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                // being removed or laid out anew, so the guard drops taps that land then instead
                // of indexing the list with -1.
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    openSlide(context, (com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide)
                            ((app.carousel.CarouselAdapter) item).items.get(position));
                }
                break;
            }
            case 16: {
                app.carousel.CarousalViewHolder holder = (app.carousel.CarousalViewHolder) owner;
                // The slide is looked up at tap time rather than at binding, so the row now under
                // the finger is used even after an insertion or removal; only its campaign data is
                // shared, and shareCampaign drops a null one.
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    shareCampaign(context, ((com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide)
                            ((app.carousel.CarousalAdapter) item).items.get(position)).getCampaignData());
                }
                break;
            }
            // Kinds 17 and 20 share an item that is already campaign data, with the same social
            // network check as the slides.
            case 17:
            case 20:
                shareCampaign(context, (app.activity.model.ActivityItem2) item);
                break;
            case 5: {
                // The editor opens over the file details, and Back returns to them.
                androidx.fragment.app.Fragment editor = (androidx.fragment.app.Fragment) item;
                ((androidx.fragment.app.Fragment) owner).requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(com.simpplr.cb.arcfield.R.id.container_layout, editor)
                        .addToBackStack(null)
                        .commit();
                break;
            }
            case 7: {
                com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity fileScreen =
                        (com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity) owner;
                // Offline, or before the screen has a file id, the tap is simply ignored with no
                // message.
                if (!AppUtils.isNetworkAvailable() || fileScreen.fileId == null) {
                    break;
                }
                // The star's tag holds the current state; the screen is updated by the favourite
                // event the request publishes.
                boolean favourite = !"enabled".equals(fileScreen.favoriteView.getTag());
                // Any tag other than "enabled", null included, means the file is not a favourite
                // yet, so the tap asks to add it; an "enabled" tag asks to remove it.
                WeakHashMap<String, String> request = new WeakHashMap<>();
                request.put("provider", (String) item);
                // The same new state, file id and FILE content type go to both the server request
                // and the event published next.
                app.content.callbacks.SyncServerOperations.getInstance().favoriteFile(request, favourite,
                        fileScreen.fileId, app.content7.ContentType.FILE);
                // The first variant's favourite files list listens for file favourites on the sync manager's bus.
                app.sync2.SyncManager.publishFavouriteEvent(favourite, fileScreen.fileId, app.content7.ContentType.FILE);
                break;
            }
            // Kinds 8, 24 and 25 pass the same four fields from three different preview models to
            // one helper.
            case 8: {
                app.feed.model.FeedItem preview = (app.feed.model.FeedItem) item;
                openPreview(context, com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity.class,
                        preview.getType(), preview.getHtml(), preview.getUrl(), preview.getProviderName());
                break;
            }
            case 24: {
                contentmodel2.ExternalLink preview = (contentmodel2.ExternalLink) item;
                openPreview(context, com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity.class,
                        preview.getType(), preview.getHtml(), preview.getUrl(), preview.getProviderName());
                break;
            }
            case 25: {
                app.api.model3.UrlPreview preview = (app.api.model3.UrlPreview) item;
                openPreview(context, com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity.class,
                        preview.getType(), preview.getHtml(), preview.getUrl(), preview.getProvider_name());
                break;
            }
            case 10: {
                com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter adapter =
                        (com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter) owner;
                // The composer's extras depend on the feed type: site feeds add the site, content
                // feeds add the content and its site, and any other tab sends only the origin
                // label.
                Intent intent = new Intent(context, com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity.class);
                // Where the post is written from, as the feed screens name it (the writing screen
                // reads its extras from the start).
                intent.putExtra("coming_form", adapter.feedType == app.util.NavigationTab.SITE ? "siteFeed"
                        : adapter.feedType == app.util.NavigationTab.CONTENT ? "comments" : "homefeed");
                // A site feed posts to its site.
                if (adapter.feedType == app.util.NavigationTab.SITE
                        && adapter.fragment.getArguments() != null) {
                    // Bundle.getString gives null for a missing key, so these extras may be null;
                    // the "siteIds" argument feeds siteId here and site_id for content comments.
                    intent.putExtra("siteId", adapter.fragment.getArguments().getString("siteIds"));
                    intent.putExtra("siteobject", adapter.fragment.getArguments().getString("siteobject"));
                }
                // A content's comment goes on the content (the writing screen reads these two).
                if (adapter.feedType == app.util.NavigationTab.CONTENT
                        && adapter.fragment.getArguments() != null) {
                    intent.putExtra("content_id", adapter.fragment.getArguments().getString("contentId"));
                    intent.putExtra("site_id", adapter.fragment.getArguments().getString("siteIds"));
                }
                context.startActivity(intent);
                break;
            }
            default:
                // Reached for every kind without a branch, such as 0, 1, 2 or 6, so a listener
                // built with a wrong kind fails on its first click.
                throw new IllegalArgumentException("No click listener of kind " + kind);
        }
    }

    /**
     * Starts the detail screen for one file with contentType FileDetail and an empty location;
     * rootDirectory and the context string are passed as given, even when null.
     */
    private static void openFile(Context context, Class<?> detailScreen, String rootDirectory, String fileId, String fileContext) {
        // Rows without a file id have nothing to open.
        if (fileId == null || fileId.isEmpty()) {
            return;
        }
        context.startActivity(new Intent(context, detailScreen)
                .putExtra("contentType", "FileDetail")
                .putExtra("rootDirectory", rootDirectory)
                .putExtra("fileid", fileId)
                .putExtra("context", fileContext)
                .putExtra("location", ""));
    }

    /**
     * Kinds 11, 12, 28 and 29 pass the item's type as itemType and its provider as fileType;
     * comeFrom takes the item's context, and tabType is always ALL.
     */
    private static void openFolder(Context context, Class<?> folderScreen, String rootDirectory, String comeFrom,
            String itemType, String fileType, String title, String folderId) {
        Intent folder = new Intent(context, folderScreen)
                .putExtra("isFolder", true)
                .putExtra("rootDirectory", rootDirectory)
                .putExtra("comeFrom", comeFrom)
                .putExtra("title", title)
                .putExtra("tabType", "ALL")
                .putExtra("fileType", fileType)
                .putExtra("itemType", itemType)
                .putExtra("id", folderId);
        // From the attachment picker the folder is opened for its pick, which the picker hands on.
        if (context instanceof com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing) {
            ((android.app.Activity) context).startActivityForResult(folder, 233);
        } else {
            // Started this way, the folder screen has no calling activity, so in kinds 11 and 12
            // its file taps open details rather than return a pick.
            context.startActivity(folder);
        }
    }

    /**
     * Maps a profile content row's type, compared without case, to a detail screen name; a null or
     * unlisted type opens nothing.
     */
    private static void openContent(Context context, model.content.ContentItem content) {
        String type = content.getType();
        if (type == null) {
            return;
        }
        String detail;
        if (type.equalsIgnoreCase("Event")) {
            detail = "EventDetail";
        } else if (type.equalsIgnoreCase("Album")) {
            detail = "AlbumDetail";
        } else if (type.equalsIgnoreCase("Page")) {
            detail = "PageDetail";
        } else if (type.equalsIgnoreCase("blog_post") || type.equalsIgnoreCase("BlogPost")) {
            detail = "BlogDetail";
        } else {
            return;
        }
        Intent intent = new Intent(context, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class)
                .putExtra("contentType", detail)
                .putExtra("title", content.getTitle())
                .putExtra("contentId", content.getContentId())
                .putExtra("screenName", "profile");
        // Only non-blog details get showApprovreject set to false, and only albums get an empty
        // mediaId, so the blog intent carries neither extra.
        if (!detail.equals("BlogDetail")) {
            intent.putExtra("showApprovreject", false);
        }
        if (detail.equals("AlbumDetail")) {
            intent.putExtra("mediaId", "");
        }
        context.startActivity(intent);
    }

    /**
     * Content slides open a detail screen as openContent does, but tagged home_carousel; campaign
     * slides are shared, and any other slide opens its link when it has one.
     */
    private static void openSlide(Context context, com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide slide) {
        String slideType = slide.getType_();
        if ("content".equalsIgnoreCase(slideType)) {
            String contentType = slide.getContentType_();
            if (contentType == null) {
                return;
            }
            String detail;
            // Lowercasing lets "BlogPost" and "blog_post" both reach BlogDetail; an unlisted
            // content type returns without opening anything.
            switch (contentType.toLowerCase()) {
                case "blog_post":
                case "blogpost":
                    detail = "BlogDetail";
                    break;
                case "event":
                    detail = "EventDetail";
                    break;
                case "album":
                    detail = "AlbumDetail";
                    break;
                case "page":
                    detail = "PageDetail";
                    break;
                default:
                    return;
            }
            Intent intent = new Intent(context, com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All.class)
                    .putExtra("contentType", detail)
                    .putExtra("title", slide.getTitle_())
                    .putExtra("contentId", slide.getContentid_())
                    .putExtra("screenName", "home_carousel");
            if (!detail.equals("BlogDetail")) {
                intent.putExtra("showApprovreject", false);
            }
            if (detail.equals("AlbumDetail")) {
                intent.putExtra("mediaId", "");
            }
            context.startActivity(intent);
        } else if ("social_campaign".equalsIgnoreCase(slideType) || "campaign".equalsIgnoreCase(slideType)) {
            shareCampaign(context, slide.getCampaignData());
        } else if (slide.getContentUrl_() != null && !slide.getContentUrl_().isEmpty()) {
            String url = slide.getContentUrl_();
            // Links without a scheme are opened as web addresses.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            AppUtils.openUri(context, url);
        }
    }

    private static void shareCampaign(Context context, app.activity.model.ActivityItem2 campaign) {
        // Without a linked social network there is nowhere to share to.
        if (campaign == null || !app.util.AppUtils.hasSocialNetworks(campaign)) {
            return;
        }
        Intent intent = new Intent(context, com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity.class);
        // The whole campaign is serialized to JSON at tap time and sent as one string extra under
        // sharedData.
        intent.putExtra("sharedData", new app.json.JsonParser().toJson(campaign));
        context.startActivity(intent);
    }

    /**
     * A video with embed HTML opens the video screen with the address that extractImageSrc pulls
     * from it. Without HTML it opens with the plain url, except for one named provider, where
     * nothing opens. Other types hand a non-empty url to AppUtils.openUri.
     */
    private static void openPreview(Context context, Class<?> videoScreen, String type, String html, String url, String provider) {
        if ("video".equalsIgnoreCase(type)) {
            if (html != null && !html.isEmpty()) {
                context.startActivity(new Intent(context, videoScreen).putExtra("url", AppUtils.extractImageSrc(html)));
            } else if (!"vbrick".equalsIgnoreCase(provider)) {
                context.startActivity(new Intent(context, videoScreen).putExtra("url", url));
            }
        } else if (url != null && !url.isEmpty()) {
            AppUtils.openUri(context, url);
        }
    }
}
