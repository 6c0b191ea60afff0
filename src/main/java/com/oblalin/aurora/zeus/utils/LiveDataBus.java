package com.oblalin.aurora.zeus.utils;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

/**
 * Numbered live-data channels shared across screens: a value posted on a channel reaches every
 * screen observing it (channel 0 carries the next page token of the time-zone listing).
 */
public final class LiveDataBus {

    private LiveDataBus() {
    }

    /** The open channels by number, created on first use. */
    public static final class Registry {
        public static final SparseArray<BusLiveData<Object>> channels = new SparseArray<>();

        private Registry() {
        }
    }

    /** A channel: live data that any screen may post to. */
    public static final class BusLiveData<T> extends MutableLiveData<T> {
    }
}
