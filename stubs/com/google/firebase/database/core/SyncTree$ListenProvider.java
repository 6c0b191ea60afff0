// Stand-in for the Realtime Database sync tree's link to the server: starts and stops listening to queries.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ListenHashProvider;
import com.google.firebase.database.core.view.QuerySpec;

public interface SyncTree$ListenProvider {

    void startListening(QuerySpec query, Tag tag, ListenHashProvider hash, SyncTree$CompletionListener onComplete);

    void stopListening(QuerySpec query, Tag tag);
}
