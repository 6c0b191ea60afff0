package image.crop;

/**
 * How a cropped picture is sized to the requested maximum width and height (the crop task's size
 * option; BitmapUtils.scaleBitmap reads it by name): left as cropped, sampled while decoding,
 * shrunk to fit inside, scaled to fit, or stretched to the exact size.
 */
public enum EventMetricsRecorder {
    NONE,
    SAMPLING,
    RESIZE_INSIDE,
    RESIZE_FIT,
    RESIZE_EXACT
}
