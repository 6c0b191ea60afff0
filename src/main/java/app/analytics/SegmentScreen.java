/*
 * Declares one constant, Segment_Screen, with ordinal 0 and no fields.
 */
package app.analytics;

public enum SegmentScreen
{
    Segment_Screen
}
