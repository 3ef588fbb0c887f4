/*
 * Supplies executors for task work: a main-thread executor that posts to the main looper, and
 * thread pools made by a factory and sized from the processor count.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public static final int NUM_CORES = Runtime.getRuntime().availableProcessors();
    public final Executor mainThreadExecutor;

    public static ExecutorService newBackgroundExecutor() {
        // With 4 cores the pool gets 5 core threads and at most 9 threads. Because the queue is
        // unbounded, tasks wait in it once the core threads are busy, so the pool does not grow
        // past its core size.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>()
        );

        // Lets idle core threads end after the one-second keep-alive, so an unused pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    // Posts every task to the main looper.
    public static final class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Each Runnable is posted to the main looper and runs later on the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    static {
        int i = NUM_CORES + 1;
        CORE_POOL_SIZE = i;
        MAX_POOL_SIZE = (NUM_CORES * 2) + 1;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public TaskExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }
}
