/*
 * Two constants, FileDetailScreen and FilePreviewScreen, with ordinals 0 and 1.
 */
package app.analytics;

public enum FileScreen
{
    FileDetailScreen,
    FilePreviewScreen
}
