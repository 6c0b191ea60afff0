package security;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

/**
 * How an encrypted database is opened: SQL run before and after the key is applied (either may be
 * null) and whether the passphrase text is wiped once the key bytes are taken from it.
 */
public final class EncryptionOptions implements SQLiteDatabaseHook {

    public final String preKeySql;
    public final String postKeySql;
    public final boolean clearPassphrase;

    public EncryptionOptions(String preKeySql, String postKeySql, boolean clearPassphrase) {
        this.preKeySql = preKeySql;
        this.postKeySql = postKeySql;
        this.clearPassphrase = clearPassphrase;
    }

    @Override
    public void preKey(SQLiteDatabase database) {
        if (preKeySql != null) database.rawExecSQL(preKeySql);
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        if (postKeySql != null) database.rawExecSQL(postKeySql);
    }
}
