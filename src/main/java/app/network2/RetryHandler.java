package app.network2;

import java.util.concurrent.TimeUnit;

import m8.o_2;

public class RetryHandler implements r8.g_2<o_2<? extends Throwable>, o_2<?>> {

        private final int maxRetries;
        private final int delayMillis;
        private int retryCount;

        public RetryHandler(final int maxRetries, final int delayMillis) {
            this.maxRetries = maxRetries;
            this.delayMillis = delayMillis;
            this.retryCount = 0;
        }

        private o_2 retryOrFail(o_2<? extends Throwable> source, Throwable throwable) {
            // Incremented before comparing: with maxRetries 3, errors one and two get o_2.n0 and
            // error three gets o_2.v, so the == 3 branch needs maxRetries above 3.
            if(++retryCount < maxRetries) {
                if(retryCount == 3){
                    return o_2.T(source);
                }
                return o_2.n0(delayMillis, TimeUnit.MILLISECONDS);
            }else {
                return o_2.v(throwable);
            }
        }


        @Override
        public o_2<?> a(o_2<? extends Throwable> source) {

                return source.z(e -> retryOrFail(source, e));
        }
    }
