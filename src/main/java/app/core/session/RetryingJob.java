package app.core.session;

/** A job that runs execute() and hands any failure to onFailure(). */
public abstract class RetryingJob implements Runnable {

    public abstract void execute() throws Exception;

    public abstract void onFailure(Exception exception);

    @Override
    public void run() {
        try {
            execute();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            onFailure(e);
        } catch (Exception e) {
            onFailure(e);
        }
    }
}
