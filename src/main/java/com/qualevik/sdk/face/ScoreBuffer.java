/*
 * Thread-safe buffer of scored items kept in insertion order, with the oldest at index 0. add
 * trims the buffer to its capacity, while age limits are applied only when the buffer is read,
 * through getBest or getLatest. All public methods synchronize on the buffer.
 */
package com.qualevik.sdk.face;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last items added (up to a capacity) with their scores; items older than the maximum
 * age in milliseconds (negative: no limit) are dropped.
 */
public class ScoreBuffer<T> {

    private final int capacity;
    private final long maxAgeMillis;
    /**
     * Kept in insertion order with non-decreasing times, which lets expire stop at the first entry
     * that is young enough.
     */
    private final List<Entry<T>> entries = new ArrayList<>();

    private static class Entry<T> {
        final T item;
        final float score;
        final long time;

        Entry(T item, float score, long time) {
            this.item = item;
            this.score = score;
            this.time = time;
        }
    }

    public ScoreBuffer(int capacity, long maxAgeMillis) {
        this.capacity = capacity;
        this.maxAgeMillis = maxAgeMillis;
    }

    public synchronized void add(T item, float score) {
        entries.add(new Entry<>(item, score, System.currentTimeMillis()));
        // The oldest entries are dropped first; a capacity of 0 or less leaves the buffer empty
        // after every add.
        while (entries.size() > capacity) {
            entries.remove(0);
        }
    }

    /**
     * The highest scored item; with remove, it is taken out of the buffer.
     */
    public synchronized T getBest(boolean remove) {
        expire();
        Entry<T> best = null;
        for (Entry<T> entry : entries) {
            // The strict > makes the oldest item win a tie; with scores 0.4, 0.9, 0.9 the first
            // 0.9 is returned.
            if (best == null || entry.score > best.score) {
                best = entry;
            }
        }
        if (best == null) {
            return null;
        }
        if (remove) {
            // Entry does not override equals, so this removes that exact entry and not another
            // with the same item.
            entries.remove(best);
        }
        return best.item;
    }

    /**
     * The highest scored item, left in the buffer.
     */
    public synchronized T getBest() {
        return getBest(false);
    }

    public synchronized T getLatest() {
        expire();
        return entries.isEmpty() ? null : entries.get(entries.size() - 1).item;
    }

    public synchronized void clear() {
        entries.clear();
    }

    private void expire() {
        if (maxAgeMillis >= 0) {
            long now = System.currentTimeMillis();
            // With maxAgeMillis 1000, an entry added 1500 ms ago is dropped and one added 800 ms
            // ago is kept.
            while (!entries.isEmpty() && now - entries.get(0).time > maxAgeMillis) {
                entries.remove(0);
            }
        }
    }
}
