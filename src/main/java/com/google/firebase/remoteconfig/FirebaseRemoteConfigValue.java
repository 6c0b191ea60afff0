package com.google.firebase.remoteconfig;

/** A remote config value; the app reads only where it came from. */
public interface FirebaseRemoteConfigValue {

    /** Where the value came from: static default, default or remote. */
    int getSource();

    /** The value as a long, double, string, bytes or boolean (its text converted). */
    long asLong();

    double asDouble();

    String asString();

    byte[] asByteArray();

    boolean asBoolean();
}
