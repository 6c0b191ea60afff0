// Stand-in for the Realtime Database sync tree's listen result callback: a null status means the listen succeeded.
package com.google.firebase.database.core;

import java.util.List;

public interface SyncTree$CompletionListener {
    List<?> onListenComplete(String status);
}
