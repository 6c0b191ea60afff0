// Stand-in for the Realtime Database's black red-black tree node.
package com.google.firebase.database.collection;

public final class g_2<K, V> extends l<K, V> {

    public g_2(K key, V value, LLRBNode<K, V> left, LLRBNode<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    public boolean isRed() {
        return false;
    }
}
