/*
 * Immutable value pairing a required PendingIntent with a no-op flag, with equals, hashCode and
 * toString all built from both fields.
 */
package review;

import android.app.PendingIntent;

/** Review info holding the {@link PendingIntent} to launch and whether the flow is a no-op. */
public final class ReviewInfo extends ReviewInfoBase {

  public final PendingIntent pendingIntent;
  public final boolean isNoOp;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReviewInfoBase) {
      ReviewInfo other = (ReviewInfo) o;
      if (pendingIntent.equals(other.pendingIntent) && isNoOp == other.isNoOp) {
        return true;
      }
    }
    return false;
  }

  public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
    // Null is rejected here so equals, hashCode and toString can use pendingIntent without checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    }
    this.pendingIntent = pendingIntent;
    this.isNoOp = isNoOp;
  }

  @Override
  public final int hashCode() {
    // The flag adds 1231 for true or 1237 for false, the values Boolean.hashCode uses, so equal
    // objects always get equal hashes.
    return (pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (isNoOp ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "ReviewInfo{pendingIntent=" + pendingIntent.toString() + ", isNoOp=" + isNoOp + "}";
  }
}
