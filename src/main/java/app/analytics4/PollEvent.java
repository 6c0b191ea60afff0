/*
 * Names the two poll events; logPollDisplayed and logPollTapped send these names.
 */
package app.analytics4;

public enum PollEvent {
    PollDisplayed,PollTapped
}
