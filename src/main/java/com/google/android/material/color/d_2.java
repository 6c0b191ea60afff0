package com.google.android.material.color;

/** A colour resource to put in a generated resource table: its entry id {@code c} and colour {@code e}. */
public class d_2 {
    public final short c;
    public final int e;

    /** {@code id} is the full resource id; its low 16 bits are the entry id. */
    public d_2(int id, int color) {
        this.c = (short) (id & 0xFFFF);
        this.e = color;
    }
}
