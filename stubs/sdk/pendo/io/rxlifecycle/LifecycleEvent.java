// Stand-in for the Pendo SDK's activity lifecycle event.
package sdk.pendo.io.rxlifecycle;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
