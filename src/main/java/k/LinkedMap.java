/*
 * Doubly linked list of immutable entries kept in insertion order, with linear key lookup that
 * subclasses may replace. Iterators register in a weak map, and remove calls each of them before
 * it relinks neighbours, so an iterator can move off the doomed node while its links are still
 * intact. Range iterators walk from a start node to a stop node fixed at creation. The forward
 * iterator reads head and next links live.
 */
package k;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Insertion-ordered linked map whose live iterators are told about removed entries,
 * so they stay usable while the map is modified.
 */
public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    Node<K,V> head;
    private Node<K,V> tail;
    // Live iterators; each is notified before a node is unlinked.
    private WeakHashMap<NodeRemovalListener<K,V>, Boolean> iterators = new WeakHashMap<>();
    private int count = 0;

    /**
     * Walks from tail to head: advance follows previous, and retreat follows next to pull the stop
     * node back toward the start.
     */
    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override Node<K, V> retreat(Node<K, V> start) {
            return start.next;
        }

        @Override Node<K, V> advance(Node<K, V> start) {
            return start.previous;
        }
    }

    static class AscendingIterator<K, V> extends BaseIterator<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override Node<K, V> retreat(Node<K, V> start) {
            return start.previous;
        }

        @Override Node<K, V> advance(Node<K, V> start) {
            return start.next;
        }
    }

    /**
     * next is the node the next call returns and stop is the last node to return, both set at
     * creation. Entries appended later lie beyond stop and are not visited. For an empty map both
     * are null, so hasNext is false at once.
     */
    private abstract static class BaseIterator<K,V> implements Iterator<Map.Entry<K, V>>,
            NodeRemovalListener<K, V> {
        Node<K, V> stop;
        Node<K, V> next;

        BaseIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.stop = expectedEnd;
            this.next = start;
        }

        abstract Node<K, V> retreat(Node<K, V> start);
        abstract Node<K, V> advance(Node<K, V> start);

        private Node<K, V> nextNode() {
            // Returning null once next reaches stop ends the walk exactly at the stop node.
            if (next == stop || stop == null) {
                return null;
            }
            return advance(next);
        }

        /**
         * Three cases. If the removed node is both next and stop, nothing is left, so the iterator
         * is exhausted. If only stop is removed, stop steps back one node. If only next is
         * removed, next skips ahead. Ascending over A,B,C with next B: removing B makes next C;
         * removing C instead makes stop B.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (stop == node && node == next) {
                next = null;
                stop = null;
            } else if (stop == node) {
                stop = retreat(stop);
            } else if (next == node) {
                next = nextNode();
            }
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = next;
            next = nextNode();
            return result;
        }
    }

    /**
     * Implemented by the iterators so they can move off a node that is being removed.
     *
     * @param <K> key type
     * @param <V> value type
     */
    interface NodeRemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Entries are immutable: key and value are final and setValue always throws.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> previous;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            final Node e = (Node) obj;
            return key.equals(e.key) && value.equals(e.value);
        }

        public int hashCode() {
            // Key and value hashes are combined with XOR, so hash 3 and hash 5 give 6. Stored keys
            // and values must be non-null for this and equals.
            return key.hashCode() ^ value.hashCode();
        }

        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Follows live links from head, so unlike the range iterators it also visits entries appended
     * after it was created. next returns null past the end instead of throwing.
     */
    private class ForwardIterator implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        private Node<K, V> current;
        private boolean beforeStart = true;

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Steps back to the predecessor so that the following next() returns the node after
            // the removed one. If the head was removed, beforeStart restarts at the new head.
            if (node == current) {
                current = current.previous;
                beforeStart = current == null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                current = head;
                beforeStart = false;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }
    }

    protected Node<K,V> findNode(K k) {
        Node<K, V> node = head;
        // Linear scan from head that calls equals on each stored key; returns null when no key
        // matches.
        while (node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> it =  new DescendingIterator<>(tail, head);
        iterators.put(it, false);
        return it;
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator it = new ForwardIterator();
        iterators.put(it, false);
        return it;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K,V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public int size() {
        return count;
    }

    /**
     * Appends at the tail without checking for duplicates, so callers must look the key up first
     * as putIfAbsent does.
     */
    protected Node<K,V> addNode(K k, V v) {
        Node<K, V> newNode = new Node<>(k, v);
        count++;
        if (tail == null) {
            head = newNode;
            tail = newNode;
            return newNode;
        }

        tail.next = newNode;
        newNode.previous = tail;
        tail = newNode;
        return newNode;
    }

    /**
     * Never replaces: an existing key returns its current value, and a new key is appended and
     * yields null.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> entry = findNode(k);
        if (entry != null) {
            return entry.value;
        }
        addNode(k, v);
        return null;
    }

    public V remove(K key) {
        Node<K, V> toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        count--;
        // Listeners run before any links change, since the iterators use the node's previous and
        // next to step off it; unlinking first would strand them.
        if (!iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> iter : iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }

        Node<K, V> prev = toRemove.previous;
        if (prev != null) {
            prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        Node<K, V> next = toRemove.next;
        if (next != null) {
            next.previous = prev;
        } else {
            tail = prev;
        }
        // Clearing the removed node's links keeps it from pointing back into the list.
        toRemove.next = toRemove.previous = null;
        return toRemove.value;
    }

    public Map.Entry<K,V> eldest() {
        return head;
    }

    public Map.Entry<K,V> newest() {
        return tail;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality depends on order: the maps are walked together, so [a=1, b=2] and [b=2, a=1]
        // are unequal even though they hold the same entries.
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        LinkedMap map = (LinkedMap) obj;
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K,V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        return !(iterator1.hasNext() || iterator2.hasNext());
    }

    @Override
    public int hashCode() {
        // Sums the entry hashes, so the result does not depend on order, and maps that are equal
        // always get equal hashes.
        int hashCode = 0;
        for (Map.Entry<K,V> v : this) {
            hashCode += v.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Produces a form such as [a=1, b=2], adding a separator only while another entry follows.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
