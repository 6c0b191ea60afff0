/*
 * Two constants, PollDisplayed at ordinal 0 and PollTapped at 1.
 */
package app.analytics;

public enum PollEvent
{
    PollDisplayed,
    PollTapped
}
