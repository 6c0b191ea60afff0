/*
 * Names ten site events, covering dashboard, feed, about, pages, albums, members and private site
 * requests.
 */
package app.analytics4;

public enum SiteEvent {
    Site_Dashoard,
    SITE_FEEDVIEW,
    Site_About,
    Site_Pages,
    Site_Album,
    PrivateSite_Request,
    Site_Detail_404,
    PrivateSite_Approve_Reject,
    Site_Members_Screen,
    Site_Pages_List,
}
