/*
 * Three distinct stateless instances, so they can be told apart only by reference.
 */
package app.imageload;

public final class AppDispatchers {
    public static final AppDispatchers SCHEDULER_MAIN = new AppDispatchers();
    public static final AppDispatchers SCHEDULER_IO = new AppDispatchers();
    public static final AppDispatchers SCHEDULER_DEFAULT = new AppDispatchers();
}
