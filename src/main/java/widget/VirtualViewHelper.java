package widget;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import accessibility.NodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ExploreByTouchHelper whose subclasses list their virtual views into an ArrayList and populate
 * their nodes through NodeInfo.
 */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {

  public VirtualViewHelper(View host) {
    super(host);
  }

  /** Adds the id of each virtual view currently shown, in traversal order. */
  protected abstract void getVisibleVirtualViews(ArrayList<Integer> virtualViewIds);

  /** Fills the node of one virtual view. */
  protected abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node);

  @Override
  protected final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
    ArrayList<Integer> ids = new ArrayList<>();
    getVisibleVirtualViews(ids);
    virtualViewIds.addAll(ids);
  }

  @Override
  protected final void onPopulateNodeForVirtualView(
      int virtualViewId, AccessibilityNodeInfoCompat node) {
    onPopulateNodeForVirtualView(virtualViewId, new NodeInfo(node.unwrap()));
  }
}
