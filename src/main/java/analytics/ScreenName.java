package analytics;

/**
 * Screen names reported with screen views; the constant names are the reported values.
 */
public enum ScreenName {
    HOME_FEEDPOST,
    CONTENT_FEEDPOST,
    SITE_FEEDPOST,
    CONTENT_SHARE_FEEDPOST,
    FileDetailScreen
}
