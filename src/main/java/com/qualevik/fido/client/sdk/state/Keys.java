/*
 * Ordered, append-only collection of Key objects that this package fills and callers read by
 * iteration.
 */
package com.qualevik.fido.client.sdk.state;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Keys implements Iterable<Key> {

    private final List<Key> keys = new ArrayList<>();

    /**
     * Package-private, so only this package adds keys; duplicates are kept.
     */
    void add(Key key) {
        keys.add(key);
    }

    @Override
    public Iterator<Key> iterator() {
        return keys.iterator();
    }

    public int size() {
        return keys.size();
    }

    /**
     * An empty collection prints "[]"; otherwise each key appears on its own indented line inside
     * brackets, and the closing "]" goes on a final line.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        if ( keys.size() == 0 ) {
            builder.append(']');
        } else {
            for (Key k : keys) {
                builder.append("\n    [");
                builder.append(k.toString());
                builder.append(']');
            }

            builder.append("\n]");
        }

        return builder.toString();
    }
}
