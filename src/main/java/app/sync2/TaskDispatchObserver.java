/*
 * Starts a background task on the ArrayList delivered by an RxJava Single. onSuccess casts the
 * value to ArrayList and passes it to dispatch, which picks the task from the type fixed at
 * construction. The target must be of the class that type expects, or the cast in dispatch fails.
 * A Single that fails starts no task.
 */
package app.sync2;

import app.content.callbacks.SyncServerOperations;
import app.home2.FeedDataLoadTask;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

/**
 * Single observer that sends a loaded list to a background task: type 0 to ElreNorTask for a
 * SyncManager, any other type to FeedDataLoadTask for SyncServerOperations.
 */
public final class TaskDispatchObserver extends DisposableSingleObserver {
    public final int type;
    /**
     * Must be a SyncManager for type 0 and a SyncServerOperations for any other type; a mismatch
     * throws ClassCastException in dispatch.
     */
    public final Object target;

    public final void dispatch(ArrayList arrayList) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // ElreNorTask is created with mode 2 here, while the AlertApiCallback branches use
                // modes 3 and 4.
                ElreNorTask elreNorTask = new ElreNorTask((SyncManager) obj, 2, 0);
                elreNorTask.execute(arrayList);
                return;
            default:
                FeedDataLoadTask feedDataLoadTask = new FeedDataLoadTask((SyncServerOperations) obj);
                feedDataLoadTask.execute(arrayList);
                return;
        }
    }

    public TaskDispatchObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Errors are dropped without logging, so a failed load gives no sign to the target.
     */
    @Override // io.reactivex.SingleObserver
    public final void onError(Throwable th) {
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(Object obj) {
        // Both branches do the same thing; the emitted value must be an ArrayList whatever the
        // type.
        switch (this.type) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                dispatch(arrayList);
                return;
            default:
                ArrayList arrayList2 = (ArrayList) obj;
                dispatch(arrayList2);
                return;
        }
    }
}
