/*
 * Passes a successful task's result to a success callback by posting it to the given executor.
 * Failed or cancelled tasks are ignored.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import taskcore.BaseTask;

public final class SuccessDispatcher<TResult> implements ExecuteResult<TResult> {
    private final Object lock = new Object();
    private Executor executor;
    private OnSuccessListener<TResult> successListener;

    public SuccessDispatcher(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.successListener = onSuccessListener;
        this.executor = executor;
    }

    @Override
    public final void a(final BaseTask<TResult> task) {
        // The callback runs later on the executor's thread and reads the result at that point. The
        // lock makes callbacks posted by this dispatcher run one at a time.
        if (task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                public final void run() {
                    synchronized (lock) {
                        if (successListener != null) {
                            successListener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
