/*
 * Three buckets for when an event falls: this week, next week, or later.
 */
package app.util;

public enum EventPeriod {
    THISWEEK,
    NEXTWEEK,
    LATER
}
