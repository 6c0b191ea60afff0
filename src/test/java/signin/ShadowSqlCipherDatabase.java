package signin;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * SQLCipher's native library is not on the test host (see {@link ShadowSupportFactory}): loading it
 * does nothing, and SQLCipher itself opens no file (the databases are the framework's).
 */
@Implements(value = SQLiteDatabase.class, isInAndroidSdk = false)
public class ShadowSqlCipherDatabase {
    @Implementation
    protected static void loadLibs(Context context) {
    }

    @Implementation
    protected static SQLiteDatabase openDatabase(String path, String password, SQLiteDatabase.CursorFactory factory, int flags) {
        throw new SQLiteException("no SQLCipher on the test host: " + path);
    }
}
