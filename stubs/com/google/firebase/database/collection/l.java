// Stand-in for the Realtime Database's red-black tree node with a key and value.
package com.google.firebase.database.collection;

public abstract class l<K, V> implements LLRBNode<K, V> {

    private final K key;
    private final V value;
    private LLRBNode<K, V> left;
    private final LLRBNode<K, V> right;

    protected l(K key, V value, LLRBNode<K, V> left, LLRBNode<K, V> right) {
        this.key = key;
        this.value = value;
        this.left = left == null ? empty() : left;
        this.right = right == null ? empty() : right;
    }

    @SuppressWarnings("unchecked")
    private static <K, V> LLRBNode<K, V> empty() {
        return (LLRBNode<K, V>) (LLRBNode<?, ?>) h_2.a;
    }

    /** Sets the left child; used while a tree is being built. */
    public void j(LLRBNode<K, V> node) {
        left = node == null ? empty() : node;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public LLRBNode<K, V> getLeft() {
        return left;
    }

    @Override
    public LLRBNode<K, V> getRight() {
        return right;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int size() {
        return left.size() + 1 + right.size();
    }
}
