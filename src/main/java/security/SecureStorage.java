package security;

import android.content.Context;
import android.text.Editable;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

/** Finds whether a database file is encrypted, and encrypts a plain one in place. */
public final class SecureStorage {

    private SecureStorage() {
    }

    public static EncryptionState getDatabaseState(Context context, String name) {
        SQLiteDatabase.loadLibs(context);
        File file = context.getDatabasePath(name);
        if (!file.exists()) return EncryptionState.DOES_NOT_EXIST;
        SQLiteDatabase database = null;
        try {
            // A plain SQLite file opens with an empty key; an encrypted one does not.
            database = SQLiteDatabase.openDatabase(file.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READONLY);
            database.getVersion();
            return EncryptionState.UNENCRYPTED;
        } catch (Exception e) {
            return EncryptionState.ENCRYPTED;
        } finally {
            if (database != null) database.close();
        }
    }

    /**
     * Copies the plain database [name] into a new file encrypted with [passphrase] and puts it in
     * the original's place; the plain copy is deleted.
     */
    public static void encrypt(Context context, String name, Editable passphrase) throws IOException {
        SQLiteDatabase.loadLibs(context);
        File original = context.getDatabasePath(name);
        if (!original.exists()) return;
        File encrypted = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
        char[] chars = new char[passphrase.length()];
        passphrase.getChars(0, passphrase.length(), chars, 0);
        SQLiteDatabase plain = SQLiteDatabase.openDatabase(original.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);
        try {
            int version = plain.getVersion();
            plain.execSQL("ATTACH DATABASE ? AS encrypted KEY ?",
                    new Object[]{encrypted.getAbsolutePath(), new String(chars)});
            plain.rawExecSQL("SELECT sqlcipher_export('encrypted')");
            plain.rawExecSQL("DETACH DATABASE encrypted");
            SQLiteDatabase result = SQLiteDatabase.openDatabase(encrypted.getAbsolutePath(), chars, null, SQLiteDatabase.OPEN_READWRITE);
            result.setVersion(version);
            result.close();
        } finally {
            plain.close();
            java.util.Arrays.fill(chars, '\0');
        }
        if (!original.delete()) throw new IOException("could not delete " + original);
        if (!encrypted.renameTo(original)) throw new IOException("could not rename " + encrypted);
    }
}
