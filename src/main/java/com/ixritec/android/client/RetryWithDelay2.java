/*
 * Each error from upstream becomes either a timer, which makes retryWhen resubscribe once it
 * fires, or the error itself, which ends the stream. A new counter is made on every call of apply,
 * so retries are counted per handled stream and not across uses of this object.
 */
package com.ixritec.android.client;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2 retryWhen handler: resubscribes up to maxRetries times, waiting retryDelayMillis
 * before each try, then passes the last error on.
 */
public class RetryWithDelay2 implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;

    public RetryWithDelay2(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        AtomicInteger retryCount = new AtomicInteger();
        // With maxRetries 2, the first two errors count 1 and 2 and start timers; the third counts
        // 3 and is re-emitted. With maxRetries 0, the first error passes on at once.
        return attempts.flatMap(throwable -> retryCount.incrementAndGet() <= maxRetries
                ? Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
                : Observable.error(throwable));
    }
}
