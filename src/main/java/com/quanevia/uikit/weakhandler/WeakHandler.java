/*
 * A Handler base that holds its target object through a weak reference, so queued messages do not
 * keep that object reachable. Subclasses read mWeakReferenceObject, and get() can return null once
 * the object has been collected. The constructors mirror Handler's looper and callback variants.
 */
package com.quanevia.uikit.weakhandler;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {

    /**
     * Assigned once by each constructor and never replaced.
     */
    protected final WeakReference<T> mWeakReferenceObject;

    /**
     * With no Looper argument, Handler binds to the current thread's looper.
     */
    public WeakHandler(T referencedObject) {
        mWeakReferenceObject = new WeakReference<>(referencedObject);
    }

    public WeakHandler(Callback callback, T referencedObject) {
        super(callback);
        mWeakReferenceObject = new WeakReference<>(referencedObject);
    }

    public WeakHandler(Looper looper, T referencedObject) {
        super(looper);
        mWeakReferenceObject = new WeakReference<>(referencedObject);
    }

    public WeakHandler(Looper looper, Callback callback, T referencedObject) {
        super(looper, callback);
        mWeakReferenceObject = new WeakReference<>(referencedObject);
    }
}
