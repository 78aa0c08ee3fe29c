package app.schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

/**
 * Utility class to inject handlers into scheduler initialization and lookup.
 */
public final class SchedulerPlugins {
    /**
     * Set once by configuration and read on each call; volatile makes a new handler visible to
     * every thread without locking.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    private static volatile Function<Scheduler, Scheduler> scheduleHandler;

    /**
     * Run the supplied handler function.
     * @param <T> the input type value
     * @param <R> the return type value
     * @param handler the handler function
     * @param value the value to map
     * @return the mapped value
     */
    static <T, R> R applyHandler(Function<T, R> handler, T value) {
        // Checked and unchecked throwables from the handler both go through ErrorPropagator, so
        // callers never have to declare checked exceptions.
        try {
            return handler.apply(value);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Applies the init handler and returns the scheduler instance.
     * <p>Calls {@code handler} and checks the result for nullability.
     * @param handler the init handler
     * @param value the Callable to transform
     * @return the resulting scheduler
     */
    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> value) {
        // A custom init handler may return null, so the result is checked here just as the default
        // path checks its own.
        Scheduler t = applyHandler(handler, value);
        Objects.requireNonNull(t, "Scheduler Callable returned null");
        return t;
    }

    /**
     * Default path when no init handler is set: the Callable is invoked directly and a null result
     * becomes a NullPointerException.
     */
    static Scheduler callDefaultInit(Callable<Scheduler> value) {
        try {
            Scheduler scheduler = value.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * The Callable is passed to the handler uncalled, so a handler can replace the scheduler
     * without ever building the default one.
     */
    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        Objects.requireNonNull(defaultScheduler, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return callDefaultInit(defaultScheduler);
        }
        return applyInitHandler(f, defaultScheduler);
    }

    public static Scheduler onScheduler(Scheduler defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Read into a local once, so a concurrent reset between the null check and the call cannot
        // cause a NullPointerException.
        Function<Scheduler, Scheduler> f = SchedulerPlugins.scheduleHandler;
        if (f == null) {
            return defaultScheduler;
        }
        return applyHandler(f, defaultScheduler);
    }
}
