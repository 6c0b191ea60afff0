/*
 * Names two file screens: the detail screen and the preview screen.
 */
package app.analytics4;

public enum FileScreen {
    FileDetailScreen,
    FilePreviewScreen
}
