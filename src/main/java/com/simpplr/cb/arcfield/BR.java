package com.simpplr.cb.arcfield;

/** Data binding property ids; the bindings use the rest by number. */
public class BR {
    public static final int _all = 0;
}
