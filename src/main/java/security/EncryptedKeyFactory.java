package security;

import android.text.Editable;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

/** The open-helper factory Room uses to read and write the database through SQLCipher. */
public final class EncryptedKeyFactory extends SupportFactory {

    private EncryptedKeyFactory(byte[] key, EncryptionOptions options) {
        super(key, options, options.clearPassphrase);
    }

    /** A factory keyed with [passphrase]; the text is wiped afterwards when [options] ask for it. */
    public static EncryptedKeyFactory fromPassphrase(Editable passphrase, EncryptionOptions options) {
        char[] chars = new char[passphrase.length()];
        passphrase.getChars(0, passphrase.length(), chars, 0);
        byte[] key = SQLiteDatabase.getBytes(chars);
        java.util.Arrays.fill(chars, '\0');
        if (options.clearPassphrase) passphrase.clear();
        return new EncryptedKeyFactory(key, options);
    }
}
