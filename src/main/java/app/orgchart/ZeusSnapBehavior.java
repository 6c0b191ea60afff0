/*
 * Declares two constants, NOTIFY_ON_SCROLL and NOTIFY_ON_SCROLL_STATE_IDLE, with no fields or
 * behavior.
 */
package app.orgchart;

public enum ZeusSnapBehavior {
    NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE
}
