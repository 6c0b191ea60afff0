// Stand-in for the Realtime Database's walk over a tree-building plan: chunk sizes from the largest down.
package com.google.firebase.database.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class m_2 implements Iterator<m_2.Chunk> {

    /** One chunk size b; when a is false the chunk is taken twice, black then red. */
    public static final class Chunk {
        public final boolean a;
        public final int b;

        Chunk(boolean single, int size) {
            a = single;
            b = size;
        }
    }

    private final n_2 plan;
    private int bit;

    public m_2(n_2 plan) {
        this.plan = plan;
        this.bit = plan.length - 1;
    }

    @Override
    public boolean hasNext() {
        return bit >= 0;
    }

    @Override
    public Chunk next() {
        if (bit < 0) {
            throw new NoSuchElementException();
        }
        Chunk chunk = new Chunk(((plan.value >> bit) & 1) == 0, 1 << bit);
        bit--;
        return chunk;
    }
}
