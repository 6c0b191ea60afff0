package encryption;

/**
 * Options of an encrypted database open: SQL run just before and just after the key is applied
 * (either may be null), and whether the passphrase buffer is wiped once it has been used.
 */
public final class EncryptionOptions {
    public final String preKeySql;
    public final String postKeySql;
    public final boolean clearPassphrase;

    public EncryptionOptions(String preKeySql, String postKeySql, boolean clearPassphrase) {
        this.preKeySql = preKeySql;
        this.postKeySql = postKeySql;
        this.clearPassphrase = clearPassphrase;
    }
}
