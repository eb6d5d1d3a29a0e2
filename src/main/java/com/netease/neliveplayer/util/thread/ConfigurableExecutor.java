/*
 * Wraps a ThreadPoolExecutor built once from a PoolConfig and exposes it as a plain Executor, so
 * callers only ever call execute. The constructor builds the pool through onConfigChanged, and
 * execute forwards to it under the same monitor. The pool has a bounded queue of 20 and a discard
 * policy, so work beyond that capacity is dropped without any error. A shared directExecutor runs
 * work inline, and NamedThreadFactory names pool threads as name#1, name#2 and so on.
 */
package com.netease.neliveplayer.util.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigurableExecutor implements Executor {
    private final String name;
    private final PoolConfig config;
    /**
     * Guarded by this; it is created only when null or shut down.
     */
    private ExecutorService executor;

    public ConfigurableExecutor(String name, PoolConfig config) {
        this.name = name;
        this.config = config;
        onConfigChanged();
    }

    public static final class PoolConfig {
        /**
         * Read only when the pool is built, and onConfigChanged is called only from the
         * constructor, so changing these fields later does not affect an existing pool.
         */
        public int coreSize = 4;
        public int maxSize = 4;
        /**
         * Interpreted as milliseconds.
         */
        public int keepAliveTime = 10000;
        public boolean allowCoreTimeout = true;
    }

    // Tasks are silently dropped when the pool is missing or shut down.
    @Override
    public final void execute(Runnable command) {
        synchronized (this) {
            if (executor == null || executor.isShutdown()) {
                return;
            }
            executor.execute(command);
        }
    }

    private void onConfigChanged() {
        synchronized (this) {
            if (executor == null || executor.isShutdown()) {
                PoolConfig conf = config;
                // ThreadPoolExecutor adds threads beyond coreSize only when the queue is full;
                // with the defaults of 4 and 4, four tasks run, 20 wait, and the 25th concurrent
                // task is discarded. It throws IllegalArgumentException if maxSize is below
                // coreSize or not positive.
                ThreadPoolExecutor threadPool = new ThreadPoolExecutor(conf.coreSize, conf.maxSize,
                        conf.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(20), new NamedThreadFactory(name), new ThreadPoolExecutor.DiscardPolicy());
                // Requires keepAliveTime above 0, otherwise it throws IllegalArgumentException;
                // when enabled, idle core threads exit so the pool can shrink to zero.
                threadPool.allowCoreThreadTimeOut(conf.allowCoreTimeout);
                executor = threadPool;
            }
        }
    }

    // Runs each task directly on the calling thread.
    public static final Executor directExecutor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    };

    static final class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        NamedThreadFactory(String name) {
            SecurityManager manager = System.getSecurityManager();
            group = manager != null ? manager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = name + "#";
        }

        @Override
        public Thread newThread(Runnable r) {
            // New threads inherit daemon status and priority from their creator, so the checks
            // below reset them to non-daemon and normal priority.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L);

            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
