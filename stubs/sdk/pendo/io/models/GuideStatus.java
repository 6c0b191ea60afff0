// Stand-in for the Pendo SDK's guide status.
package sdk.pendo.io.models;

public final class GuideStatus {

    public static final int NOT_READY = 0;
    public static final int READY = 1;
    public static final int FAILED = 2;

    public final int status;

    public GuideStatus(int status) {
        this.status = status;
    }
}
