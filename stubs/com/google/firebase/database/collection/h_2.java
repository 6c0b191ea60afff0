// Stand-in for the Realtime Database's empty red-black tree node.
package com.google.firebase.database.collection;

/**
 * The single shared empty tree node: null key and value, size zero, itself as both children.
 */
public final class h_2 implements LLRBNode<Object, Object> {

    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public LLRBNode<Object, Object> getLeft() {
        return this;
    }

    @Override
    public LLRBNode<Object, Object> getRight() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public int size() {
        return 0;
    }
}
