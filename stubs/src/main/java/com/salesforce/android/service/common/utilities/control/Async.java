// Stand-in for the Salesforce service SDK (not served here): an operation whose result is known at
// once; a handler gets it as soon as it is added, unless the operation was cancelled.
package com.salesforce.android.service.common.utilities.control;

public class Async<T> {

    private final T result;
    private boolean cancelled;

    private Async(T result) {
        this.result = result;
    }

    public static <T> Async<T> completed(T result) {
        return new Async<>(result);
    }

    public Async<T> onResult(ResultHandler<T> handler) {
        if (!cancelled) {
            handler.handleResult(this, result);
        }
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    public interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }
}
