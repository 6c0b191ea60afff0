package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** An AccessibilityNodeInfoCompat that also exposes the platform node it writes to. */
public final class NodeInfo extends AccessibilityNodeInfoCompat {

  /** The platform node; changes made through either are the same. */
  public final AccessibilityNodeInfo info;

  @SuppressWarnings("deprecation")
  public NodeInfo(AccessibilityNodeInfo info) {
    super(info);
    this.info = info;
  }

  /** Adds an action given as a compat action (with its id and label). */
  public void addCompatAction(AccessibilityActionCompat action) {
    addAction(action);
  }
}
