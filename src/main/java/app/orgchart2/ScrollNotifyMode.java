/*
 * Two constants that choose between notifying on scroll and notifying once the scroll state goes
 * idle.
 */
package app.orgchart2;

public enum ScrollNotifyMode {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
