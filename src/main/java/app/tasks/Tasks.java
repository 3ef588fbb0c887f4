/*
 * Helpers around BaseTask: reading a finished task's outcome, running a Callable on an executor
 * through a TaskSource, and refusing a call on the main thread.
 */
package app.tasks;

import android.os.Looper;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import taskcore.BaseTask;
import taskcore.TaskSource;

public final class Tasks {
    public static final class BlockingListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
        /**
         * Counts down once, on success or on failure, so a thread waiting on the latch is released
         * by whichever outcome arrives.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void a(Exception exception) {
            latch.countDown();
        }
    }

    public static <TResult> TResult getResult(BaseTask<TResult> task) throws ExecutionException {
        // Any task that did not succeed is reported as an ExecutionException wrapping its
        // getException value.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public final <TResult> BaseTask<TResult> callOnExecutor(java.util.concurrent.Executor executor, final Callable<TResult> callable) {
        final TaskSource<TResult> source = new TaskSource<>();
        try {
            executor.execute(new Runnable() {
                public final void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            // Covers the case where the executor refuses the Runnable: the returned task still
            // completes, carrying that exception.
            source.setException(e);
        }
        return source.getTask();
    }

    public static void throwIfMainThread(String str) {
        // This compares loopers, so a thread without a looper, where myLooper returns null, passes
        // the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(str);
        }
    }
}
