package content;

import app.share.BaseShareHandler;

/**
 * Repository of content settings requests, shared through instance.
 */
public final class ContentSettingsRepository extends BaseShareHandler {
    public static ContentSettingsRepository instance;
}
