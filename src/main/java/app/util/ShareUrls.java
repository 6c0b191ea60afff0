/*
 * Holds fixed URLs and path fragments for the share dialogs and the OAuth token and revoke
 * endpoints, plus a mutable static counter.
 */
package app.util;

import java.net.MalformedURLException;
import java.net.URL;

import app.core.state.AppPreferences;

public abstract class ShareUrls {
    public static final String closeReturnPath = "return/close";
    public static final String facebookShareUrl = "https://www.facebook.com/v3.1/dialog/share?app_id=";
    public static final String linkedinTokenUrl = "https://www.linkedin.com/uas/oauth2/accessToken?";
    public static final String renditionDownloadAction = "renditionDownload";
    public static final String salesforceRevokeUrl = "https://login.salesforce.com/services/oauth2/revoke";
    public static final String shareDialogPath = "dialog/share";
    public static final String twitterApiUrl = "https://api.twitter.com/";
    public static int counter = 0;

    static {
        // This block runs only on class initialization. Reading the compile-time String constants
        // from other classes inlines them and does not trigger it, while touching counter does.
        AppPreferences.getBaseUrl();
        // parses the base URL; a malformed one is only logged
        try {
            new URL(AppPreferences.getBaseUrl()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
