package app.format;

/**
 * "start - end" texts for event date and time ranges; an empty side is left out.
 */
public final class RangeFormatter {

    private RangeFormatter() {
    }

    public static String joinRange(String start, String end) {
        return app.image2.ViewUtils.joinWithDash(start, end);
    }
}
