/*
 * Singleton that follows Android activity lifecycle through reactive subjects. Lifecycle events
 * pushed by emitLifecycleEvent feed the create, resume and pause streams. onActivityCreated and
 * removeActivity keep a list of live activities, and the last element of that list is treated as
 * the top. When the list becomes empty, the removed activity is kept as the current activity until
 * onActivityDestroyed clears it by class name. skipNextUpdate turns the next add or remove into a
 * no-op.
 */
package sdk.pendo.io.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.pendo.io.binder.LifecycleBinder;
import sdk.pendo.io.filters.EventFilter;
import sdk.pendo.io.functions.Mapper;
import sdk.pendo.io.functions.Predicate;
import sdk.pendo.io.logging.PendoLogger;
import sdk.pendo.io.reactive.Observable2;
import sdk.pendo.io.rxlifecycle.LifecycleEvent;
import sdk.pendo.io.rxlifecycle.LifecycleTransformer;
import sdk.pendo.io.subjects.BehaviorSubject;
import sdk.pendo.io.util.Optional;

public final class ActivityTracker {

    /**
     * Created lazily by getInstance; volatile so other threads see the fully built object.
     */
    private static volatile ActivityTracker instance;
    /**
     * Starts false and becomes true on the first CREATE event through the subscription made in the
     * constructor; nothing shown here sets it back to false.
     */
    private final BehaviorSubject<Boolean> createdSubject = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * One ArrayList is changed in place and emitted again, so the list from getActivities is live
     * and changes with later calls.
     */
    private final BehaviorSubject<ArrayList<Activity>> activityStack = BehaviorSubject.createDefault(new ArrayList<>());
    // Holds the last activity removed when the stack became empty
    private final BehaviorSubject<Optional<Activity>> currentActivity = BehaviorSubject.createDefault(new Optional<>(null));
    /**
     * Starts true; only setForeground changes it.
     */
    private final BehaviorSubject<Boolean> foregroundSubject = BehaviorSubject.createDefault(true);
    // When set, the next change to the activity stack is skipped
    private final AtomicBoolean ignoreNextChange = new AtomicBoolean(false);
    /**
     * Built in a field initializer from observeResume and observePause, so it depends on
     * lifecycleSubject being declared above it and already initialized.
     */
    private final LifecycleBinder lifecycleGate = new LifecycleBinder(observeResume(), observePause());

    @SuppressLint("CheckResult")
    private ActivityTracker() {
        // Subscribed at construction so createdSubject flips on the first CREATE event; stream
        // errors are logged rather than rethrown.
        observeCreate().subscribe(event -> markCreated(event), ActivityTracker::logLifecycleError);
    }

    private void markCreated(LifecycleEvent event) {
        createdSubject.onNext(Boolean.valueOf(true));
    }

    private static void logLifecycleError(Throwable th) {
        PendoLogger.w(th, "First Activity on create observable error");
    }

    /**
     * Lazily creates the single instance under the class lock; every later call returns the same
     * object.
     */
    public static synchronized ActivityTracker getInstance() {
        ActivityTracker activityTracker;
        synchronized (ActivityTracker.class) {
            if (instance == null) {
                instance = new ActivityTracker();
            }
            activityTracker = instance;
        }
        return activityTracker;
    }

    public Observable2<LifecycleEvent> lifecycleObservable() {
        return lifecycleSubject;
    }

    public Observable2<Boolean> observeForeground() {
        return foregroundSubject;
    }

    public Observable2<LifecycleEvent> observeCreate() {
        return lifecycleObservable().filter(new EventFilter(LifecycleEvent.CREATE));
    }

    /**
     * Empty snapshots are filtered out so that list.get(size - 1) never receives -1; each
     * remaining snapshot yields its last activity until bindUntilEvent sees the given event on
     * lifecycleSubject.
     */
    public Observable2<Activity> observeActivityUntil(LifecycleEvent lifecycleEvent) {
        return activityStack.filter(new Predicate<List<Activity>>() {
            @Override
            public boolean test(List<Activity> list) {
                return list != null && !list.isEmpty();
            }
        }).map(new Mapper<List<Activity>, Activity>() {
            @Override
            public Activity apply(List<Activity> list) {
                return list.get(list.size() - 1);
            }
        }).compose(LifecycleTransformer.bindUntilEvent(lifecycleSubject, lifecycleEvent));
    }

    public Observable2<LifecycleEvent> observeResume() {
        return lifecycleObservable().filter(new EventFilter(LifecycleEvent.RESUME));
    }

    public Observable2<LifecycleEvent> observePause() {
        return lifecycleObservable().filter(new EventFilter(LifecycleEvent.PAUSE));
    }

    public void setForeground(boolean isForeground) {
        foregroundSubject.onNext(Boolean.valueOf(isForeground));
    }

    public void emitLifecycleEvent(LifecycleEvent lifecycleEvent) {
        lifecycleSubject.onNext(lifecycleEvent);
    }

    public List<Activity> getActivities() {
        return activityStack.getValue();
    }

    /**
     * Holds only the activity that emptied the stack in removeActivity, or the empty Optional
     * after onActivityDestroyed matched it.
     */
    public synchronized Activity getCurrentActivity() {
        Optional<Activity> lastActivity = currentActivity.getValue();
        return lastActivity.get();
    }

    public synchronized Activity getTopActivity() {
        List<Activity> activities = activityStack.getValue();
        // Example: a stack [A, B] gives index 1 and returns B; an empty stack gives -1 and returns
        // null.
        int size = activities.size() - 1;
        if (size >= 0) {
            return activities.get(size);
        }
        return null;
    }

    public String getCurrentActivityName() {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return null;
        }
        return topActivity.getLocalClassName();
    }

    public synchronized void onActivityCreated(Activity activity) {
        // getAndSet reads and clears the flag in one step, so exactly one add or remove is skipped
        // per skipNextUpdate call.
        if (ignoreNextChange.getAndSet(false)) {
            return;
        }
        ArrayList<Activity> activities = activityStack.getValue();
        // Duplicates are not checked, so adding the same activity twice puts it in the list twice.
        activities.add(activity);
        activityStack.onNext(activities);

    }

    public synchronized void onActivityDestroyed(String activityName) {
        Optional<Activity> lastActivity = currentActivity.getValue();
        // Matches by local class name, so any activity of the same class clears the stored one.
        if (!lastActivity.isEmpty() && lastActivity.get().getLocalClassName().equals(activityName)) {
            currentActivity.onNext(new Optional<>(null));
        }
    }

    public synchronized void removeActivity(Activity activity) {
        if (ignoreNextChange.getAndSet(false)) {
            return;
        }
        ArrayList<Activity> activities = activityStack.getValue();
        // ArrayList.remove(Object) drops only the first equal entry; an activity that is absent
        // leaves the list unchanged, but the list is still emitted again.
        activities.remove(activity);
        if (activities.isEmpty()) {
            // Set before the stack is emitted, so subscribers that see the empty list can already
            // read getCurrentActivity.
            currentActivity.onNext(new Optional<>(activity));
        }
        activityStack.onNext(activities);

    }

    public synchronized void skipNextUpdate() {
        // The flag is shared by add and remove, so whichever of those is called first consumes it.
        ignoreNextChange.set(true);
    }

    public void startBinding() {
        lifecycleGate.start();
    }
}
