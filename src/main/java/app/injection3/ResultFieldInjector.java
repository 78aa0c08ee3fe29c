/*
 * Stores the given CommandSource in BaseNavigationFragment's navigatorHolder field, without any
 * null check.
 */
package app.injection3;

import app.command.CommandSource;

@SuppressWarnings("all")
public final class ResultFieldInjector {

    public static void setResultHolder(final BaseNavigationFragment target, final CommandSource holder) {
        target.navigatorHolder = holder;
    }
}
