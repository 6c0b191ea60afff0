/*
 * Runnable wrapper that calls execute(), logs any Exception instead of rethrowing it, and then
 * disposes the worker given to setWorker if it is not already disposed. setWorker must run before
 * run() for the worker to be released.
 */
package sdk.pendo.io.network.interfaces;

import io.reactivex.Scheduler;
import sdk.pendo.io.logging.PendoLogger;

public abstract class DisposableTask implements Runnable{

    private Scheduler.Worker mWorker;
    @Override
    public void run() {
        try{
            execute();
        }catch (Exception ex){
            PendoLogger.d(ex, ex.getMessage());
        } finally {
            if (mWorker != null && !mWorker.isDisposed()) {
                mWorker.dispose();
            }
        }
    }

    public abstract void execute();

    public void setWorker(Scheduler.Worker worker){
        mWorker = worker;
    }
}
