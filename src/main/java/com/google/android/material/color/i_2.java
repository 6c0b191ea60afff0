package com.google.android.material.color;

import java.util.Comparator;

/** Orders colour resources by their entry id, the order a resource table lists them in. */
public class i_2 implements Comparator<d_2> {
    @Override
    public int compare(d_2 first, d_2 second) {
        return first.c - second.c;
    }
}
