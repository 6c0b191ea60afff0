/*
 * Wraps one object, either a fresh PublishSubject or a given SideSheetBehavior. It also gives
 * offsets for the side sheet computed from its parent and child widths.
 */
package app.sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    public static EventBus cachedInstance;
    // Holds either a PublishSubject or a SideSheetBehavior, depending on the constructor used.
    public final Object target;

    public EventBus() {
        this.target = PublishSubject.create();
    }

    public EventBus(SideSheetBehavior behavior) {
        this.target = behavior;
    }

    public final int getHiddenOffset() {
       // Parent width minus child width, floored at 0. For example, parent 1080 and child 400 give
       // 680, and a child wider than its parent gives 0. This throws ClassCastException if the
       // no-argument constructor was used.
       return Math.max(0, getExpandedOffset() - com.google.android.material.sidesheet.SideSheetSizes.childWidth((SideSheetBehavior) this.target));
    }
    /**
     * Equals the parent width, with the same cast rule as getHiddenOffset.
     */
    public final int getExpandedOffset() {
        return com.google.android.material.sidesheet.SideSheetSizes.parentWidth((SideSheetBehavior) this.target);
   }
}
