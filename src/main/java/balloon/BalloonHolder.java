/*
 * Static holder: a volatile shared-instance slot, null until set, and a SharedCompanion.
 */
package balloon;

import shared.SharedCompanion;

public final class BalloonHolder {
    public static volatile BalloonHolder instance;
    public static final SharedCompanion companion = new SharedCompanion(28, 0);
}
