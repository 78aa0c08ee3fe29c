/*
 * Shaped as an RxJava retryWhen handler, it maps each upstream error to a delay timer or, once the
 * shared counter reaches maxRetries, to that error.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RetryHandler implements Function<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final int delayMillis;
        /**
         * Nothing resets this counter, so one instance counts errors across every subscription it
         * serves.
         */
        private int retryCount;

        public RetryHandler(final int maxRetries, final int delayMillis) {
            this.maxRetries = maxRetries;
            this.delayMillis = delayMillis;
            this.retryCount = 0;
        }

        private Observable retryOrFail(Observable<? extends Throwable> source, Throwable throwable) {
            // The counter goes up before the check, so with maxRetries 3 the first two errors are
            // delayed and the third fails.
            if(++retryCount < maxRetries) {
                // This branch is reached only when maxRetries exceeds 3; it emits at once, with no
                // timer delay.
                if(retryCount == 3){
                    return Observable.just(source);
                }
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }else {
                return Observable.error(throwable);
            }
        }


        @Override
        public Observable<?> apply(Observable<? extends Throwable> source) {

                return source.flatMap(e -> retryOrFail(source, e));
        }
    }
