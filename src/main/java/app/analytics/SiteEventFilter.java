/*
 * Three constants with ThisWeek, ThisMonth and Later suffixes; their ordinals run from 0 to 2.
 */
package app.analytics;

public enum SiteEventFilter
{
    SiteEvent_ThisWeek,
    SiteEvent_ThisMonth,
    SiteEvent_Later
}
