package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the NIM SDK's NIMClient: lets the app's code run; no IM service.
 * <p>
 * {@link #getService(Class)} hands back, for any service interface, an object that talks to no
 * server. Its rule, the same for every method:
 * <ul>
 * <li>void methods (sending, deleting, registering or unregistering an observer, ...) do
 * nothing, and no observer is ever called;</li>
 * <li>a method that returns an {@link InvocationFuture} returns a future whose callback gets
 * {@code onFailed(ResponseCode.RES_NO_SERVICE)} once, posted to the main thread: never a fake
 * success;</li>
 * <li>other queries answer empty: an empty list or map, 0, false, or null for a single object
 * (as the SDK does for what it has not cached).</li>
 * </ul>
 */
public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private NIMClient() {
    }

    /**
     * Ignores all its arguments in this stub, unlike the SDK, which sets itself up here.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static StatusCode getStatus() {
        // Always UNLOGIN in this stub, unlike the SDK, whose status follows the login.
        return StatusCode.UNLOGIN;
    }

    public static void toggleNotification(boolean on) {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            service = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, NO_SERVICE);
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }

    private static final InvocationHandler NO_SERVICE = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "NIM stand-in " + proxy.getClass().getInterfaces()[0].getSimpleName();
                }
            }
            return emptyValue(method.getReturnType());
        }
    };

    private static Object emptyValue(Class<?> type) {
        if (type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (InvocationFuture.class.isAssignableFrom(type)) {
            return new FailedFuture<Object>();
        }
        if (type.isAssignableFrom(ArrayList.class) && Collection.class.isAssignableFrom(type)) {
            return new ArrayList<Object>();
        }
        if (type.isAssignableFrom(HashMap.class) && Map.class.isAssignableFrom(type)) {
            return new HashMap<Object, Object>();
        }
        return null;
    }

    /** The future of every stand-in request: it fails once its callback is set. */
    private static final class FailedFuture<T> implements AbortableFuture<T> {

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(ResponseCode.RES_NO_SERVICE);
                }
            });
        }

        @Override
        public boolean abort() {
            return false;
        }
    }

}
