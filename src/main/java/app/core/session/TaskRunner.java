/*
 * Runs one of two background routines on a LoggerCore reached through owner.A, chosen by taskId.
 * Apart from an inline buffer flush, both routines only queue tasks on LoggerCore's executors and
 * never wait for them. Static helpers start a Picasso image load for a request and adapt its
 * callbacks to Picasso's.
 */
package app.core.session;

import app.factories.StateUpdater;

public final class TaskRunner
        implements Runnable {

    public final androidx.appcompat.widget.i_2 owner;
    public final int taskId;

    public TaskRunner(final androidx.appcompat.widget.i_2 owner, int input) {
        this.taskId = input;
        this.owner = owner;
    }

    /**
     * taskId 0 flushes and syncs; every other id sends pending entries and reports to a
     * StateUpdater.
     */
    @Override
    public final void run() {
        // Only taskId 0 selects the flush branch; any other id, negative ones included, falls into
        // default.
        final int selected = this.taskId;
        final androidx.appcompat.widget.i_2 owner = this.owner;
        switch (selected) {
            default:
                // Pending entries are collected here, on the calling thread, before the send is
                // queued.
                SortedList entries = ((LoggerCore) owner.A).pendingEntries();
                StateUpdater eventsManager = new StateUpdater((LoggerCore) owner.A);
                AnswerDetailViewModel send = new AnswerDetailViewModel(
                        ((LoggerCore) owner.A).transport,
                        ((LoggerCore) owner.A).storage,
                        entries
                );
                // The send's outcome goes to the StateUpdater: its error, or the regular state.
                ((LoggerCore) owner.A)
                        .executor
                        .submit(() -> {
                            FeedListingType result = send.call();
                            if (result.error != null) {
                                eventsManager.a(result.error);
                            } else {
                                eventsManager.a((Object) MemoryState.DEFAULT);
                            }
                        });

                return;
            case 0:
                int size1 = ((LoggerCore) owner.A).buffer.size();
                if (size1 > 0) {
                    ((LoggerCore) owner.A).flushBuffer();
                }

                com.bugfender.sdk.r1_2 config
                        = ((LoggerCore) owner.A).config;
                ThrottledExecutor throttledExecutor = ((LoggerCore) owner.A).throttledExecutor;
                // ThrottledExecutor discards a task and returns null while it is not accepting
                // work, so these sync tasks may never run when its queue is long.
                throttledExecutor.submit(new SyncTask(config, 1));
                throttledExecutor.submit(new SyncTask(config, 0));

                // The upload goes straight to LoggerCore's executor rather than through the
                // throttle.
                LogUploadTask logUploadTask = new LogUploadTask(
                        ((LoggerCore) owner.A).config,
                        ((LoggerCore) owner.A).logStore,
                        ((LoggerCore) owner.A).uploadSettings,
                        ((LoggerCore) owner.A).uploadState
                );
                ((LoggerCore) owner.A)
                        .executor
                        .submit(logUploadTask);

        }
    }

    /** Loads the request's image into its view with Picasso (placeholder, bitmap config, transformation, tag and cache preference applied); the request's callbacks hear the outcome. */
    public static void runTask(app.imageload.PicassoRequest request) {
        // A null or disallowed request is ignored and fires no callback.
        if (request == null || !request.getAllowed()) return;
        com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.get().load(request.getUrl());
        // A resource id of 0 means no placeholder.
        if (request.getResourceId() != 0) creator.placeholder(request.getResourceId());
        if (request.getConfig() != null) creator.config(request.getConfig());
        if (request.getTransformation() != null) creator.transform(request.getTransformation());
        if (request.getTag() != null) creator.tag(request.getTag());
        // A request that does not prefer the cache loads fresh and leaves no copy in the memory cache.
        if (!request.prefersCache()) creator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
        // The request's tag does two jobs: it is Picasso's tag, which groups requests for pausing
        // or cancelling, and it is the source of the load callbacks.
        creator.into(request.getTarget(), callbackOf(request.getTag()));
    }

    /** Picasso's callback for a request's load callbacks (either callback interface, or Picasso's own); null when there are none. */
    public static com.squareup.picasso.Callback callbackOf(final Object callbacks) {
        // A null tag yields no callback, and a Picasso Callback is used directly. Any other object
        // gets an adapter, which does nothing if the object implements neither callback interface.
        if (callbacks == null || callbacks instanceof com.squareup.picasso.Callback) return (com.squareup.picasso.Callback) callbacks;
        return new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                // If an object implements both interfaces, only the one checked first is called.
                if (callbacks instanceof com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks) ((com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks) callbacks).success();
                else if (callbacks instanceof com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks) ((com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks) callbacks).success();
            }

            @Override
            public void onError(Exception e) {
                if (callbacks instanceof com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks) ((com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks) callbacks).error(e);
                else if (callbacks instanceof com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks) ((com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks) callbacks).error(e);
            }
        };
    }
}
