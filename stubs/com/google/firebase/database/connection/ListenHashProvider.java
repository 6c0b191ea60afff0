// Stand-in for the Realtime Database connection's hash of a listened location's cached data.
package com.google.firebase.database.connection;

public interface ListenHashProvider {
    String getSimpleHash();
}
