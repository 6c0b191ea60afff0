/*
 * Immutable value holding a single push-notification flag, with equality, hash and text all
 * derived from that flag.
 */
package app.core.ads;

public final class ClearDataModel {
    public final boolean isFromPushNotification;

    public ClearDataModel(boolean isFromPushNotification) {
        this.isFromPushNotification = isFromPushNotification;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ClearDataModel) {
                // The XOR is false only when both flags match, and XOR with true turns that into
                // equality; e.g. false vs false gives true ^ false = true.
                return true ^ (isFromPushNotification ^ ((ClearDataModel) o)
                    .isFromPushNotification);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // isAppUpdate is always false and adds nothing to the hash
        return (isFromPushNotification ? 1 : 0) * 31;
    }

    @Override
    public final String toString() {
        return "ClearDataModel(isFromPushNotification=" + isFromPushNotification + ", isAppUpdate=false)";
    }
}
