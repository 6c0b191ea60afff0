package di.provider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the entries of a graph's multibound map (view model class to its provider), keeping
 * insertion order.
 */
public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap<>(Math.max(16, (int) (expectedSize / 0.75f) + 1));
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }
}
