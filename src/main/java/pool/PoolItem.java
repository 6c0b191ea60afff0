package pool;

/**
 * A reusable holder kept in an object pool: the value it carries and the metadata describing that
 * value. Both are cleared before the holder goes back to the pool.
 */
public final class PoolItem {
    public Object data;
    public Object metadata;
}
