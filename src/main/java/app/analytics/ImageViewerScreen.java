/*
 * Declares one constant, ImageViewer, so values() has length one.
 */
package app.analytics;

public enum ImageViewerScreen
{
    ImageViewer
}
