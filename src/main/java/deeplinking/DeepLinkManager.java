package deeplinking;

/**
 * Shared owner of deep-link resolution requests: the home screen creates the one instance on first
 * use and hands it to the request callback; kind says which resolution flow it serves (0: home).
 */
public final class DeepLinkManager {
    public static volatile DeepLinkManager instance;

    public final int kind;

    public DeepLinkManager(int kind) {
        this.kind = kind;
    }
}
