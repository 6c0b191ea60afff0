package content;

import app.share.BaseShareHandler;

/**
 * Repository of content detail requests (the feed's tagged content), shared through instance.
 */
public final class ContentDetailRepository extends BaseShareHandler {
    public static ContentDetailRepository instance;
}
