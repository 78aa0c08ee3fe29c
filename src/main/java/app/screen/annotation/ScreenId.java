package app.screen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type with a screen id, read at runtime.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenId {
    /**
     * Defaults to -1, so a type annotated without an explicit id reads back as -1 at runtime.
     */
    int id() default -1;
}
