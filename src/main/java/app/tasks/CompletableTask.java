/*
 * Implements a one-shot task that is completed once, by setResult or by setException, and then
 * reports that outcome to its listeners. The shown methods read and write completed, result and
 * exception only while holding lock. The first completion wins and later ones are ignored.
 * Listeners added before completion are queued and run by notifyListeners. Listeners added after
 * completion are run at once by addListener. The success and failure helpers wrap callbacks in
 * dispatchers that post to an executor, or to the default executor when none is given.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import taskcore.BaseTask;
import taskcore.ExecutorProvider;

public final class CompletableTask<TResult> extends BaseTask<TResult> {
    public boolean completed;
    /**
     * This is read without the lock, so volatile is what makes a write from another thread visible
     * to isCanceled.
     */
    public volatile boolean cancelled;
    public Exception exception;
    /**
     * Holds the pending callbacks. It is set to null once notifyListeners finishes, and by then
     * completed is true, so addListener no longer adds to it.
     */
    public List<ExecuteResult<TResult>> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public TResult result;

    @Override
    public final BaseTask<TResult> addFailureListener(OnFailureListener onFailureListener) {
        return addOnFailureListener(ExecutorProvider.defaultExecutor(), onFailureListener);
    }

    @Override
    public final BaseTask<TResult> addSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return addOnSuccessListener(ExecutorProvider.defaultExecutor(), onSuccessListener);
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        // A stored exception comes first: it is rethrown wrapped in RuntimeException, and result
        // stays null after setException.
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            TResult result = this.result;
            return result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return cancelled;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            z = completed;
        }
        return z;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (lock) {
            z = completed && !isCanceled() && exception == null;
        }
        return z;
    }

    public final BaseTask<TResult> addListener(ExecuteResult<TResult> executeResult) {
        boolean isCompleted;
        synchronized (lock) {
            // The check and the add happen in one hold of the lock. A listener therefore cannot be
            // added after notifyListeners has cleared the list and then be missed.
            isCompleted = isComplete();
            if (!isCompleted) {
                listeners.add(executeResult);
            }
        }
        if (isCompleted) {
            executeResult.a(this);
        }
        return this;
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // Once completed is true, neither setException nor setResult changes the outcome.
            if (!completed) {
                completed = true;
                this.exception = exception;
                lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void setResult(TResult tResult) {
        synchronized (lock) {
            if (!completed) {
                completed = true;
                result = tResult;
                lock.notifyAll();
                notifyListeners();
            }
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            // Each listener runs while lock is held. An exception from one listener stops the loop
            // before the later listeners run and before the list is cleared.
            for (ExecuteResult<TResult> executeResult : listeners) {
                try {
                    executeResult.a(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            listeners = null;
        }
    }

    public final BaseTask<TResult> addOnFailureListener(java.util.concurrent.Executor executor, OnFailureListener onFailureListener) {
        return addListener(new FailureDispatcher<>(executor, onFailureListener));
    }

    public final BaseTask<TResult> addOnSuccessListener(java.util.concurrent.Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        return addListener(new SuccessDispatcher<>(executor, onSuccessListener));
    }
}
