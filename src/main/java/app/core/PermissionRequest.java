package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A callable run off the main thread. Its result or its error reaches the callbacks on the main
 * thread, also those registered after it has finished.
 */
public final class PermissionRequest<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Task task;
    private boolean done;
    private T result;
    private Throwable error;
    private SuccessCallback<T> successCallback;
    private ErrorCallback<Throwable> errorCallback;
    private PermissionRequestCallback completeCallback;

    private PermissionRequest(Callable<T> callable) {
        task = new Task(callable);
    }

    public static <T> PermissionRequest<T> start(Callable<T> callable) {
        PermissionRequest<T> request = new PermissionRequest<>(callable);
        EXECUTOR.execute(request.task);
        return request;
    }

    public PermissionRequest<T> onResult(SuccessCallback<T> callback) {
        successCallback = callback;
        MAIN.post(this::deliver);
        return this;
    }

    public PermissionRequest<T> onError(ErrorCallback<Throwable> callback) {
        errorCallback = callback;
        MAIN.post(this::deliver);
        return this;
    }

    public PermissionRequest<T> onComplete(PermissionRequestCallback callback) {
        completeCallback = callback;
        MAIN.post(this::deliver);
        return this;
    }

    /** Hands the outcome, once it is there, to each callback that has not had it. */
    private void deliver() {
        if (!done) {
            return;
        }
        if (error == null && successCallback != null) {
            successCallback.onSuccess(result);
            successCallback = null;
        }
        if (error != null && errorCallback != null) {
            errorCallback.onError(error);
            errorCallback = null;
        }
        if (completeCallback != null) {
            completeCallback.onComplete(task, result, error);
            completeCallback = null;
        }
    }

    /** The work of a request: runs its callable and posts the outcome to the main thread. */
    public final class Task implements Runnable {

        private final Callable<T> callable;

        Task(Callable<T> callable) {
            this.callable = callable;
        }

        @Override
        public void run() {
            T value = null;
            Throwable failure = null;
            try {
                value = callable.call();
            } catch (Throwable e) {
                failure = e;
            }
            T finalValue = value;
            Throwable finalFailure = failure;
            MAIN.post(() -> {
                result = finalValue;
                error = finalFailure;
                done = true;
                deliver();
            });
        }
    }
}
