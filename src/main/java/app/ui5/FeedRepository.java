/*
 * Subclass of ApiTask that adds only a static instance field, which starts null and is not
 * assigned here.
 */
package app.ui5;

import app.base.ApiTask;

public final class FeedRepository extends ApiTask {
   public static FeedRepository instance;
}
