/*
 * Repository subclass with one public static slot, instance, which starts as null.
 */
package app.flow3;

import app.base.BaseRestRepository;

public final class InstanceHolder extends BaseRestRepository {
    public static InstanceHolder instance;
}
