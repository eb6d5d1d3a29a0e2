/*
 * Fixed-size stack of weak references: release pushes an object and acquire pops the most recent
 * one, both synchronized on the pool. Because the references are weak, acquire returns null either
 * when the pool is empty or when the popped object has already been garbage-collected.
 */
package com.ixrerel.privatemodule.widgit;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class WeakObjectPool<T> {
    private WeakReference<T>[] items;

    /**
     * -1 means empty; otherwise it indexes the top filled slot.
     */
    private int topIndex = -1;

    public WeakObjectPool() {
        // Five slots by default.
        this(5);
    }

    @SuppressWarnings("unchecked")
    public WeakObjectPool(int poolSize) {
        items = (WeakReference<T>[]) Array.newInstance(
                WeakReference.class, poolSize);
    }

    public synchronized T acquire() {
        if (topIndex != -1 && topIndex <= items.length) {
            T result = items[topIndex].get();
            items[topIndex] = null;
            topIndex--;
            return result;
        } else {
            //池为空时，使用默认创建方法
            return null;
        }
    }

    /**
     * Returns false without storing when the pool is full. Example: with 5 slots, a release while
     * topIndex is 4 is refused.
     */
    public synchronized boolean release(T instance) {
        if (topIndex != -1 && topIndex >= items.length - 1) {
            return false;
        }
        topIndex++;
        items[topIndex] = new WeakReference<T>(instance);
        return true;
    }
}
