/*
 * LinkedMap with a HashMap index from key to node, so finding a node is a hash lookup instead of a
 * list scan. Insert and remove keep the index and the list in step.
 */
package k;

import java.util.HashMap;
import java.util.Map;

public class HashedLinkedMap<K, V> extends LinkedMap<K, V> {

    private HashMap<K, Node<K,V>> nodesByKey = new HashMap<>();

    public boolean contains(K key) {
        return nodesByKey.containsKey(key);
    }

    @Override
    protected Node<K, V> findNode(K k) {
        return nodesByKey.get(k);
    }

    @Override
    public V putIfAbsent(K k, V v) {
        Node<K, V> current = findNode(k);
        if (current != null) {
            return current.value;
        }
        nodesByKey.put(k, addNode(k,v));
        return null;
    }

    @Override
    public V remove(K key) {
        // The parent removes first because its findNode goes through this index. Dropping the key
        // beforehand would make it find nothing and leave the node linked.
        V removed = super.remove(key);
        nodesByKey.remove(key);
        return removed;
    }

    public Map.Entry<K,V> previousEntry(K key) {
        if (contains(key)) {
            // Returns the node before the key's node, or null when the key is the head or absent.
            return nodesByKey.get(key).previous;
        }
        return null;
    }
}
