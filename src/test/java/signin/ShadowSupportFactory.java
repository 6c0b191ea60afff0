package signin;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import net.sqlcipher.database.SupportFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test host has no SQLCipher native library (it ships for Android's processors only), so under
 * Robolectric the app's encrypted databases open through the framework's SQLite (Robolectric's own),
 * unencrypted. Registered for every test in robolectric.properties.
 */
@Implements(value = SupportFactory.class, isInAndroidSdk = false)
public class ShadowSupportFactory {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
