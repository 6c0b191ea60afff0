/*
 * Ten constants; name() returns each declared spelling unchanged, such as Site_Dashoard and
 * SITE_FEEDVIEW.
 */
package app.analytics;

public enum SiteScreen
{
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
