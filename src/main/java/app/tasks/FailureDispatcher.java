/*
 * Forwards a finished task's exception to a failure callback on the given executor. Tasks that
 * succeeded or were cancelled are left alone.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import taskcore.BaseTask;

public final class FailureDispatcher<TResult> implements ExecuteResult<TResult> {
    private final Object lock = new Object();
    private OnFailureListener failureListener;
    private Executor executor;

    public FailureDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.failureListener = onFailureListener;
        this.executor = executor;
    }

    @Override
    public final void a(final BaseTask<TResult> task) {
        // A task that is neither successful nor cancelled has failed, so only then is work posted.
        // The exception is read later, inside the posted Runnable.
        if (!(task.isSuccessful() || task.isCanceled())) {
            executor.execute(new Runnable() {
                public final void run() {
                    synchronized (lock) {
                        if (failureListener != null) {
                            failureListener.a(task.getException());
                        }
                    }
                }
            });
        }
    }
}
