package content;

import app.share.BaseShareHandler;

/**
 * Repository of content list requests, shared through instance.
 */
public final class ContentRepository extends BaseShareHandler {
    public static ContentRepository instance;
}
