/*
 * Offers two static fields, each able to hold a shared instance of this task class.
 */
package app.awareness;

import app.base.ApiTask;

public final class NorneToRepository extends ApiTask {
    public static NorneToRepository instance;
    public static NorneToRepository secondaryInstance;
}
