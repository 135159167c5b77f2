package core;

import java.util.concurrent.Callable;

import app.core.PermissionRequest;

/** Starts a callable off the main thread; its request hands the outcome to the main thread. */
public final class RequestBuilder {

    public <T> PermissionRequest<T> call(Callable<T> callable) {
        return PermissionRequest.start(callable);
    }
}
