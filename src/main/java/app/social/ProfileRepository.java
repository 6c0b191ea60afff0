/*
 * Adds only a public, mutable static instance field to BaseShareHandler.
 */
package app.social;

import app.share.BaseShareHandler;

public final class ProfileRepository extends BaseShareHandler {
    public static ProfileRepository instance;
}
