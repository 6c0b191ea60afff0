package com.google.firebase.remoteconfig;

/** A remote config value; the app reads only where it came from. */
public interface FirebaseRemoteConfigValue {

    /** Where the value came from: static default, default or remote. */
    int getSource();
}
