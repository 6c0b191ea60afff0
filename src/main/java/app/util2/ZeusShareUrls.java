package app.util2;

/**
 * The share-dialog addresses the second app variant's connect-accounts screen watches for.
 */
public final class ZeusShareUrls {

    public static final String shareDialogPath = NavigationState.shareDialogPath;
    public static final String closeReturnPath = NavigationState.closeReturnPath;

    private ZeusShareUrls() {
    }
}
