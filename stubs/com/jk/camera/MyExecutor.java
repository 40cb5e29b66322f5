package com.jk.camera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's camera library (com.jk.camera): its shared background executor,
 * shaped like a Kotlin object (callers use {@code MyExecutor.INSTANCE.execute(...)}).
 */
public final class MyExecutor {
    public static final MyExecutor INSTANCE = new MyExecutor();

    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService pool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "MyExecutor-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private MyExecutor() {
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
