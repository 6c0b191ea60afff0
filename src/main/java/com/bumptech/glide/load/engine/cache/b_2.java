package com.bumptech.glide.load.engine.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** The write lock of one disk cache key, with how many threads hold or wait for it. */
public final class b_2 {

    public final Lock a = new ReentrantLock();

    /** Threads holding or waiting for the lock. */
    public int b;
}
