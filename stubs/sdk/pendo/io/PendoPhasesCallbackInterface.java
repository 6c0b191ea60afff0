// Stand-in for the Pendo SDK's setup phase callbacks.
package sdk.pendo.io;

public interface PendoPhasesCallbackInterface {

    void onInitComplete();

    void onInitFailed();
}
