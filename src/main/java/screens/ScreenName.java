package screens;

/** Names the site screens are reported under. */
public enum ScreenName {
    Site_Detail_404,
    PrivateSite_Request,
    Search,
    ImageViewer
}
