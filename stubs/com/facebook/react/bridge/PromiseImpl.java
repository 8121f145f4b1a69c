// Stand-in for the bridge's promise: keeps how it was settled (a value, or a code and a message)
// for the JavaScript side to read, and can be waited on.
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PromiseImpl implements Promise {
    private final CountDownLatch settled = new CountDownLatch(1);
    private volatile Object value;
    private volatile String code;
    private volatile String message;

    @Override
    public void resolve(Object value) {
        this.value = value;
        settled.countDown();
    }

    @Override
    public void reject(String code, String message) {
        this.code = code;
        this.message = message;
        settled.countDown();
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        reject(code, message);
    }

    /** Waits up to ten seconds for the outcome. */
    public PromiseImpl await() throws InterruptedException {
        if (!settled.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("The promise was not settled");
        }
        return this;
    }

    public Object getValue() {
        return value;
    }

    /** The rejection's code, null when resolved. */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
