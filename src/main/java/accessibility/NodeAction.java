package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

/** The compat node actions offered to NodeInfo.addCompatAction. */
public final class NodeAction {

  /** Sets a range node's value; the new value comes in ARGUMENT_PROGRESS_VALUE. */
  public static final AccessibilityActionCompat ACTION_SET_PROGRESS =
      AccessibilityActionCompat.ACTION_SET_PROGRESS;

  private NodeAction() {}
}
