package com.oblalin.aurora.zeus.album.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.ContentDetailTest;
import com.oblalin.aurora.zeus.content_detail.page.ContentActionsTest;
import com.simpplr.cb.arcfield.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import signin.SignIn;

/**
 * An album opened from its row in the home's latest list: its grid shows the media, an image opens the viewer,
 * which swipes to the next image and shows that one's likes (second variant); its menu's "from photos" opens the variant's screen that adds images to it, on the photo picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AlbumJobTest {
    /** Retrofit's callbacks on the main thread, as on a device (the like's reply redraws the viewer's live data). */
    @org.junit.Before
    public void retrofitOnTheMainThread() throws Exception {
        com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragmentTest.retrofitAsOnTheDevice();
    }

    @After
    public void tearDown() {
        SignIn.cleanup();
    }

    /** The reply folder of the last {@link #openAlbumFromHome}. */
    static File replies;

    /** Signs in on {@code variant}, taps the home's "Summer party" album row and waits for the album's two media in its grid. */
    static Activity openAlbumFromHome(int variant) throws Exception {
        return openAlbumFromHome(SignIn.replies(variant), variant, "{'id':'m2','img':'{{server}}/m2.png','imgFullURL':'{{server}}/m2.png'}");
    }

    /** The same, in {@code replies}, with {@code second} as the album's second media. */
    static Activity openAlbumFromHome(File replies, int variant, String second) throws Exception {
        AlbumJobTest.replies = replies;
        ContentDetailTest.reply(replies, "GET/v1/content/detail", ContentDetailTest.PAGE.replace("'type':'page'", "'type':'album'")
                .replace("Quarterly plan", "Summer party"));
        ContentDetailTest.reply(replies, "POST/v1/content/albums/media", "{'status':'success','result':{'listOfItems':["
                + "{'id':'m1','img':'{{server}}/m1.png','imgFullURL':'{{server}}/m1.png','likeCount':2}," + second + "]}}");
        String rows = "[{'id':'c1','contentId':'c1','title':'Summer party','type':'Album'},{'id':'c2','contentId':'c2','title':'Town hall notes','type':'Page'}]";
        if (variant == 1) ContentDetailTest.reply(replies, "POST/v1/content/list", "{'status':'success','result':{'latest':" + rows + "}}");
        else ContentDetailTest.reply(replies, "POST/v1/content/dashboard/user/items/grouped", "{'status':'success','result':{'latestContentList':{'listOfItems':" + rows + "}}}");
        Activity home = SignIn.home(variant, replies);
        ContentActionsTest.tap(home, "Summer party");
        Intent open = SignIn.next(home);
        assertEquals("AlbumDetail c1", open.getStringExtra("contentType") + " " + open.getStringExtra("contentId"));
        Activity detail = SignIn.start(open);
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        SignIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 ? true : null);
        return detail;
    }

    @Test
    public void anAlbumFromTheHomeShowsItsGridAndOpensItsImages() throws Exception {
        Activity detail = openAlbumFromHome(2);
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageViewParent).performClick();
        Intent viewer = SignIn.next(detail);
        assertEquals(LanleTecActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("position", -1));
        assertTrue(viewer.getStringExtra("myjsons").contains("m2.png"));

        // The viewer opens on the tapped image (its two likes); a swipe to the next one shows that one's (none).
        Activity images = SignIn.start(viewer);
        androidx.viewpager.widget.ViewPager pager = images.findViewById(R.id.pager);
        android.widget.TextView likes = images.findViewById(R.id.likeCount);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("0 2", pager.getCurrentItem() + " " + likes.getText());
        pager.setCurrentItem(1);
        SignIn.await(() -> "0".contentEquals(likes.getText()) ? true : null);
        assertEquals(1, pager.getCurrentItem());
    }

    /** The viewer shows an image's upload date in its date line and its likes beside the like button (second variant). */
    @Test
    public void theViewerShowsAnImagesDateAndLikesApart() throws Exception {
        Activity detail = openAlbumFromHome(SignIn.replies(2), 2, "{'id':'m2','img':'{{server}}/m2.png','imgFullURL':'{{server}}/m2.png','likeCount':3,"
                + "'createdAt':'2026-11-02T10:00:00.000Z','authoredBy':{'name':'Ada Lee','peopleId':'p9'}}");
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewParent).performClick();
        Activity images = SignIn.start(SignIn.next(detail));
        android.widget.TextView likes = images.findViewById(R.id.likeCount);
        android.widget.TextView date = images.findViewById(R.id.txtDateUploaded);
        SignIn.await(() -> "3".contentEquals(likes.getText()) ? true : null);
        assertTrue("[" + date.getText() + "]", date.getText().length() > 0 && !"3".contentEquals(date.getText()));
    }

    /** An album's own video, tapped in its grid, plays in the viewer once the video host has its key and says the video is ready. */
    @Test
    public void anAlbumsVideoPlaysInTheViewerWhenTheHostSaysItIsReady() throws Exception {
        File replies = SignIn.replies(2);
        // the image loader's provider, which a device starts with the app (the viewer's strip loads the video's thumbnail)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ContentDetailTest.reply(replies, "GET/v1/content/videos/upload-key", "{'status':'success','result':{'partnerId':2500,'playerUrl':'{{server}}/player?p=2500',"
                + "'accessToken':{'ks':'ks-launch','expiry':0}}}");
        ContentDetailTest.reply(replies, "POST/v1/content/videos/status", "{'id':'1_launch','status':2}");
        ContentDetailTest.reply(replies, "POST/v1/content/videos/status/update", "{'status':'success','result':{}}");
        Activity detail = openAlbumFromHome(replies, 2, "{'id':'m2','isVideo':true,'provider':'native_video','videoProvider':'native_video',"
                + "'videoId':'1_launch','videoStatus':1,'img':'{{server}}/m2.png'}");
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        android.view.View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(android.view.View.VISIBLE, cell.findViewById(R.id.imageVideo).getVisibility());
        cell.findViewById(R.id.imageViewParent).performClick();
        Activity viewer = SignIn.start(SignIn.next(detail));

        // the video's status is asked of the host with the key's partner and session; ready, its player is loaded on its page
        String asked = sent("/v1/content/videos/status");
        assertTrue(asked, asked.contains("1_launch") && asked.contains("2500") && asked.contains("ks-launch"));
        android.webkit.WebView page = SignIn.await(() -> viewer.findViewById(R.id.pager).findViewWithTag("myview1"));
        String player = SignIn.await(() -> java.util.Optional.ofNullable(shadowOf(page).getLastLoadDataWithBaseURL()).map(l -> l.data).orElse(null));
        assertTrue(player, player.contains("/player?p=2500&amp;entry_id=1_launch"));
    }

    @Test
    public void anImageLikedInTheViewerIsLikedInTheAlbumsGrid() throws Exception {
        Activity detail = openAlbumFromHome(1);
        ContentDetailTest.reply(replies, "POST/v1/content/albums/media/like", "{'status':'success','result':{}}");
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewParent).performClick();
        Activity images = SignIn.start(SignIn.next(detail));
        images.findViewById(R.id.lLayoutLike).performClick();
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/content/albums/media/like")
                && r.getBody().clone().readUtf8().contains("m2")) ? true : null);
        assertEquals("1", ((android.widget.TextView) images.findViewById(R.id.likeCount)).getText().toString());

        // The grid holds the liked image: opened again, the viewer shows it liked once.
        SignIn.await(() -> ((com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia) grid.getAdapter().getItem(1)).isLiked() ? true : null);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageViewParent).performClick();
        Activity again = SignIn.start(SignIn.next(detail));
        assertEquals("1 likedAdded", ((android.widget.TextView) again.findViewById(R.id.likeCount)).getText() + " "
                + again.findViewById(R.id.likeDImage).getTag());

        // Tapped again, it is unliked: the unlike is sent, and the grid and the viewer show it as not liked.
        again.findViewById(R.id.lLayoutLike).performClick();
        SignIn.await(() -> SignIn.server().requests().stream().anyMatch(r -> r.getPath().startsWith("/v1/content/albums/media/like")
                && r.getBody().clone().readUtf8().contains("\"unlike\"")) ? true : null);
        SignIn.await(() -> ((com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia) grid.getAdapter().getItem(1)).isLiked() ? null : true);
        assertEquals("0 likedempty", ((android.widget.TextView) again.findViewById(R.id.likeCount)).getText() + " "
                + again.findViewById(R.id.likeDImage).getTag());
    }

    /** Taps the album's menu, then "from photos": the variant's {@code screen} opens on the album and starts the photo picker. */
    static Activity addFromPhotos(Activity detail, Class<?> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        ContentDetailTest.view(detail, R.id.menuButton).performClick();
        android.widget.PopupWindow menu = SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        menu.getContentView().findViewById(R.id.selectphotosid).performClick();
        Intent add = SignIn.next(detail);
        assertEquals(screen.getName(), add.getComponent().getClassName());
        assertEquals("15 c1", add.getIntExtra("type_of_attachment", -1) + " " + add.getStringExtra("content_id"));
        Activity adding = SignIn.start(add);
        Intent picker = SignIn.next(adding);
        assertEquals(picker.toString(), Intent.ACTION_GET_CONTENT + " image/*", picker.getAction() + " " + picker.getType());
        return adding;
    }

    @Test
    public void anAlbumFromTheHomeTakesImagesFromThePhotos() throws Exception {
        addFromPhotos(openAlbumFromHome(2), AlbumAttachmentActivity.class);
    }

    @Test
    public void theFirstVariantsAlbumTakesImagesInItsOwnScreen() throws Exception {
        addFromPhotos(openAlbumFromHome(1), com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity.class);
    }

    /** The gallery a picked photo comes from: it names the photo's type, name and size (its bytes are the resolver's registered stream). */
    public static class Gallery extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            row.addRow(new Object[] {"beach.png", 70});
            return row;
        }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The photo picker hands {@code adding} one picked image (a content Uri the resolver reads). */
    static void pickImage(Activity adding) {
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        android.net.Uri picked = android.net.Uri.parse("content://test.gallery/picked/beach.png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(adding.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(adding).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK, new Intent().setData(picked));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFirstVariantsAlbumUploadsAPickedImageAndSavesItToTheAlbum() throws Exception {
        Activity detail = openAlbumFromHome(1);
        ContentDetailTest.reply(replies, "POST/services/data/v44.0/connect/files/users/me", "{'id':'069F1','fileExtension':'png','contentDocumentId':'069F1'}");
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/SiteAddAlbumDataServer/addPhoto", "{'status':'success','result':{'id':'m3'}}");
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/SiteAddAlbumDataServer/submitMedia", "{'status':'success','result':{}}");
        com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity adding = (com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity)
                addFromPhotos(detail, com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity.class);
        pickImage(adding);
        // the picked image shows as the one selected, and its compressed copy is uploaded as the file part
        SignIn.await(() -> SignIn.screen(adding).contains("1 item selected") ? true : null);
        assertTrue(sent("/services/data/v44.0/connect/files/users/me").contains("name=\"fileData\"; filename=\"IMG_"));
        // the uploaded file is added to the album, which then can be saved
        String added = sent("/apex/DataServerRW?target=SiteAddAlbumDataServer&action=addPhoto");
        assertTrue(added, added.contains("069F1") && added.contains("c1"));
        assertEquals(1, adding.getThumbnailAdapter().getItemCount());
        String saved = saveAndReload(detail, adding, adding.binding.headerText, "/apex/DataServerRW?target=SiteAddAlbumDataServer&action=submitMedia");
        assertTrue(saved, saved.contains("%22albumId%22%3A%22c1%22") && saved.contains("%22id%22%3A%22m3%22"));
    }

    @Test
    public void aRefusedAdditionToTheAlbumKeepsTheSaveOffUntilItsRetry() throws Exception {
        Activity detail = openAlbumFromHome(1);
        ContentDetailTest.reply(replies, "POST/services/data/v44.0/connect/files/users/me", "{'id':'069F1','fileExtension':'png','contentDocumentId':'069F1'}");
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/SiteAddAlbumDataServer/addPhoto", "{'status':'error','message':'Not allowed'}");
        com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity adding = (com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity)
                addFromPhotos(detail, com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity.class);
        pickImage(adding);
        sent("/apex/DataServerRW?target=SiteAddAlbumDataServer&action=addPhoto");
        // the uploaded image's row offers to add it again; the album cannot be saved without it
        androidx.recyclerview.widget.RecyclerView list = adding.binding.list;
        android.view.View retry = SignIn.await(() -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.imageViewRetry).getVisibility() == android.view.View.VISIBLE ? row.itemView.findViewById(R.id.imageViewRetry) : null;
        });
        org.junit.Assert.assertFalse(adding.binding.headerText.isEnabled());
        assertTrue(SignIn.server().requests().stream().noneMatch(r -> r.getPath().contains("submitMedia")));
        // the retry sends the uploaded file again, and once it is added the album can be saved
        ContentDetailTest.reply(replies, "POST/apex/DataServerRW/SiteAddAlbumDataServer/addPhoto", "{'status':'success','result':{'id':'m3'}}");
        retry.performClick();
        SignIn.await(() -> adding.binding.headerText.isEnabled() ? true : null);
        java.util.List<String> added = SignIn.server().requests().stream().filter(r -> r.getPath().contains("action=addPhoto"))
                .map(r -> r.getBody().clone().readUtf8()).collect(java.util.stream.Collectors.toList());
        assertEquals(added.toString(), 2, added.size());
        assertTrue(added.get(1), added.get(1).contains("069F1"));
    }

    @Test
    public void theSecondVariantsAlbumUploadsAPickedImageAndSavesItToTheAlbum() throws Exception {
        Activity detail = openAlbumFromHome(2);
        ContentDetailTest.reply(replies, "POST/v1/content/static/signedurl/upload", "{'status':'success','result':{'file_id':'f9','upload_url':'{{server}}/upload/f9'}}");
        ContentDetailTest.reply(replies, "PUT/upload/f9", "{}");
        ContentDetailTest.reply(replies, "PUT/v1/content/sites/content/c1/mediaFiles", "{'status':'success','result':{}}");
        AlbumAttachmentActivity adding = (AlbumAttachmentActivity) addFromPhotos(detail, AlbumAttachmentActivity.class);
        pickImage(adding);
        // the picked image is uploaded to the address the file service gives, then saved to the album with its file id
        assertTrue(sent("/v1/content/static/signedurl/upload").contains("image/"));
        assertTrue(sent("/upload/f9").length() > 0);
        String saved = saveAndReload(detail, adding, adding.binding.titleView, "/v1/content/sites/content/c1/mediaFiles");
        assertTrue(saved, saved.contains("\"f9\""));
        assertTrue(SignIn.screen(adding), SignIn.screen(adding).contains("1 item selected"));
    }

    /**
     * Once {@code save} is enabled (the picked media added), taps it: the request to {@code path} is sent (its body returned),
     * the screen closes with its result and the album, handed that result, reloads with the new image.
     */
    static String saveAndReload(Activity detail, Activity adding, android.view.View save, String path) throws Exception {
        SignIn.await(() -> save.isEnabled() ? true : null);
        ContentDetailTest.reply(replies, "POST/v1/content/albums/media", "{'status':'success','result':{'listOfItems':[{'id':'m1','img':'{{server}}/m1.png'},"
                + "{'id':'m2','img':'{{server}}/m2.png'},{'id':'m3','img':'{{server}}/m3.png'}]}}");
        save.performClick();
        String saved = sent(path);
        SignIn.await(() -> adding.isFinishing() ? true : null);
        shadowOf(detail).receiveResult(adding.getIntent(), shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        GridView grid = (GridView) ContentDetailTest.view(detail, R.id.gridView);
        SignIn.await(() -> grid.getAdapter().getCount() == 3 ? true : null);
        return saved;
    }

    /** The body of the first request to {@code path} (with its query) the stand-in got. */
    static String sent(String path) {
        return SignIn.await(() -> SignIn.server().requests().stream().filter(r -> r.getPath().startsWith(path)).findFirst()
                .map(r -> r.getBody().clone().readString(java.nio.charset.StandardCharsets.ISO_8859_1)).orElse(null));
    }
}
