package security;

/** What is on disk under a database name. */
public enum EncryptionState {
    DOES_NOT_EXIST,
    UNENCRYPTED,
    ENCRYPTED
}
