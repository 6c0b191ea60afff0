package com.google.android.material.color;

/** The header of a chunk of a binary resource table: chunk type, header size and whole size. */
public class g_2 {
    public final short a;
    public final short b;
    public final int c;

    public g_2(short type, short headerSize, int size) {
        this.a = type;
        this.b = headerSize;
        this.c = size;
    }
}
