/*
 * Holds share-related constants and static navigation state; updateCurrentNavigation stores the
 * bottom-navigation item last selected in selectedItemId for later reads.
 */
package app.util2;

import app.net.AppPreferences;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class NavigationState {

    /**
     * Set in the static block to a share-dialog address ending in app_id=.
     */
    public static final String facebookShareUrl;
    public static final String closeReturnPath = "return/close";
    public static final String shareDialogPath = "dialog/share";
    public static final String twitterBaseUrl = "https://api.twitter.com/";
    public static final String renditionDownloadName = "renditionDownload";
    /** Thumbnail addresses holding this are rendition downloads, not images. */
    public static final String URL_MARKER = renditionDownloadName;
    public static int loadCount = 0;
    /**
     * The bottom-navigation item last selected.
     */
    public static int selectedItemId;

    /** Records itemId as the bottom-navigation item last selected. */
    public static void updateCurrentNavigation(int itemId) {
        selectedItemId = itemId;
    }

    static {
        String baseUrl = AppPreferences.getBaseUrl();
        // A malformed base URL is only printed; class loading continues and facebookShareUrl is
        // still assigned.
        try {
            URL url = new URL(AppPreferences.getBaseUrl());
            String host = url.getHost();
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        }
        facebookShareUrl = "https://www.facebook.com/v3.1/dialog/share?app_id=";
    }
}
