package com.google.firebase.messaging;

/**
 * Starts the pending topic subscription sync of a topics subscriber (the result of the messaging
 * instance's subscriber task), from outside the library's package.
 */
public final class TopicsSyncStarter {

    private TopicsSyncStarter() {
    }

    /** Syncs with no delay when an operation is pending and no sync is already running. */
    public static void startIfNecessary(Object topicsSubscriber) {
        ((TopicsSubscriber) topicsSubscriber).startTopicsSyncIfNecessary();
    }
}
