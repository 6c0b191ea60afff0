package session;

/** Values of the current session kept in memory once the sync has fetched them. */
public final class SessionData {

    /** The OAuth access token last issued to this session. */
    public static String accessToken;

    /** The org's name for its Confluence knowledge base, shown in search. */
    public static String confluenceCustomKBName;

    private SessionData() {
    }
}
