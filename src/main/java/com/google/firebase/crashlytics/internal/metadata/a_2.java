package com.google.firebase.crashlytics.internal.metadata;

/** Crash report custom keys: at most 64 of them, values cut to maxEntryLength characters. */
public class a_2 extends KeysMap {

    private static final int MAX_ATTRIBUTES = 64;

    public a_2(int maxEntryLength) {
        super(MAX_ATTRIBUTES, maxEntryLength);
    }
}
