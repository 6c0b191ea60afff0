// Stand-in for the Pendo SDK's guide event and server response types.
package sdk.pendo.io.api;

public class ApiResponseHandler {

    public final String guideId;
    public final String type;

    public ApiResponseHandler(String guideId, String type) {
        this.guideId = guideId;
        this.type = type;
    }

    /** A response for a guide: its id and whether the server accepted the request. */
    public static final class Author {
        public final String guideId;
        public final boolean success;

        public Author(String guideId, boolean success) {
            this.guideId = guideId;
            this.success = success;
        }
    }
}
