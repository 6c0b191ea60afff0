package com.bumptech.glide.load.engine.cache;

import java.util.ArrayDeque;
import java.util.Queue;

/** A small pool of released disk cache write locks, reused for later keys. */
public final class h_2 {

    private static final int MAX_POOL_SIZE = 10;

    private final Queue<b_2> pool = new ArrayDeque<>();

    /** A lock from the pool, or a new one. */
    public b_2 a() {
        b_2 lock;
        synchronized (pool) {
            lock = pool.poll();
        }
        return lock != null ? lock : new b_2();
    }

    /** Returns a released lock to the pool unless the pool is full. */
    public void b(b_2 lock) {
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(lock);
            }
        }
    }
}
