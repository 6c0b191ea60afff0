// Stand-in for a node of the Realtime Database's left-leaning red-black tree.
package com.google.firebase.database.collection;

public interface LLRBNode<K, V> {

    K getKey();

    V getValue();

    LLRBNode<K, V> getLeft();

    LLRBNode<K, V> getRight();

    boolean isEmpty();

    boolean isRed();

    int size();
}
