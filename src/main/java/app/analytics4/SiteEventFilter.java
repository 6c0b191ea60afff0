/*
 * Names three site event time filters: this week, this month, later.
 */
package app.analytics4;

public enum SiteEventFilter {
    SiteEvent_ThisWeek,
    SiteEvent_ThisMonth,
    SiteEvent_Later
}
