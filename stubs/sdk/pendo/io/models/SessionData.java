// Stand-in for the Pendo SDK's session data.
package sdk.pendo.io.models;

public final class SessionData {

    public volatile String visitorId;
    public volatile boolean active;
}
