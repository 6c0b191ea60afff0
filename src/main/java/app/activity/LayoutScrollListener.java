/*
 * Runs once on a layout pass and pads the drawer list when its items do not fill it. On the first
 * global layout it unregisters itself. If the RecyclerView's scroll range is no taller than the
 * view and it has children, it does two things. It stores the gap between the list height and the
 * bottom of its last child in the EmptyView's height, then asks the drawer adapter to rebind the
 * item at position. Kind 0 works on one NavigationDrawerActivity class and any other kind on the
 * second package's class, so kind must match the activity passed.
 */
package app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.EmptyView;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;

public final class LayoutScrollListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final int kind;
    public final BasePermissionActivity activity;
    public final EmptyView state;
    public final int position;


    public LayoutScrollListener(BasePermissionActivity activity, EmptyView state, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
        this.position = position;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:

                NavigationDrawerActivity self = (NavigationDrawerActivity)activity;

                // Removing the listener first means later layouts, including the one caused by
                // notifyItemChanged, do not run this again.
                self.drawerRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView listView = self.drawerRecyclerView;
                if (!(listView.computeVerticalScrollRange() > listView.getHeight()) && self.drawerRecyclerView.getChildCount() > 0) {
                    ViewGroup v =  self.drawerRecyclerView;
                    View view = v.getChildAt(v.getChildCount() - 1);
                    // Example: a 1200 px list whose last child ends at 900 px gives a height of
                    // 300.
                    state.height = self.drawerRecyclerView.getHeight() - view.getBottom();
                    self.drawerAdapter.notifyItemChanged(position);
                }
                break;
            default:
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity self1 = (com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity)activity;

                self1.drawerRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView listView1 = self1.drawerRecyclerView;
                if (!(listView1.computeVerticalScrollRange() > listView1.getHeight()) && self1.drawerRecyclerView.getChildCount() > 0) {
                    ViewGroup v1 =  self1.drawerRecyclerView;
                    View view1 = v1.getChildAt(v1.getChildCount() - 1);
                    state.height = self1.drawerRecyclerView.getHeight() - view1.getBottom();
                    self1.getDrawerAdapter().notifyItemChanged(position);
                }

                break;
        }

    }
}
