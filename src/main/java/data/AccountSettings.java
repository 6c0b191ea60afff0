package data;

import android.content.Context;
import android.content.SharedPreferences;

import base.AppContext;

/**
 * The organisation's upload settings for the attachment picker: which files may be uploaded
 * ("images", "media" or "file"), whether media (video) uploads are on, and the settings store the
 * connected file sources are read from.
 */
public final class AccountSettings {
    private static final AccountSettings INSTANCE = new AccountSettings();

    public final Object preferences;

    private AccountSettings() {
        this.preferences = AppContext.instance.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE);
    }

    public static AccountSettings getInstance() {
        return INSTANCE;
    }

    public String getFileSource() {
        String source = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("isFileUploadAllowd", "file");
        return source == null || source.isEmpty() ? "file" : source;
    }

    public boolean isMediaAllowed() {
        return ((SharedPreferences) preferences).getBoolean("nativeVideoEnabled", false);
    }
}
