/*
 * Static one-line forwarders to platform calls, none holding state: the FrameMetrics getters each
 * return getMetric for a fixed id, the two fromHtml methods parse HTML into a Spanned with fixed
 * flags, localeListEquals defers to LocaleList.equals, and requestDragPermissions asks the
 * activity for drag-and-drop permissions for an event.
 */
package app.util;

import android.app.Activity;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.FrameMetrics;

import app.imageload.PicassoImageGetter;

public abstract class HtmlCompat {
    public static long animationDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(2);
    }

    public static long commandIssueDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(6);
    }

    public static long drawDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(4);
    }

    public static Spanned fromHtml(String str) {
        // No image getter or tag handler is given, so img tags and tags the platform does not know
        // get its default handling.
        return Html.fromHtml(str, 63);
    }

    public static Spanned fromHtmlWithHandlers(String str, PicassoImageGetter picassoImageGetter, ListTagHandler tagHandler) {
        return Html.fromHtml(str, 0, picassoImageGetter, tagHandler);
    }

    public static long inputHandlingDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(1);
    }

    public static long intendedVsyncDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(10);
    }

    public static boolean localeListEquals(Object object, LocaleList localeList) {
        // equals runs on localeList, so a null localeList throws while a null object yields false.
        return localeList.equals(object);
    }

    public static long layoutMeasureDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(3);
    }

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static long swapBuffersDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(7);
    }

    public static long syncDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(5);
    }

    public static long totalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(8);
    }
}
