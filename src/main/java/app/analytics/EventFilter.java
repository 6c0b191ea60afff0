/*
 * Three constants whose ordinals follow declaration order, starting with Event_ThisWeek at 0.
 */
package app.analytics;

public enum EventFilter
{
    Event_ThisWeek,
    Event_ThisMonth,
    Event_Later
}
