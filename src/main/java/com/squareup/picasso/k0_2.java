package com.squareup.picasso;

/** Picasso's statistics over a memory cache. */
public class k0_2 extends Stats {

    public k0_2(Cache cache) {
        super(cache);
    }
}
