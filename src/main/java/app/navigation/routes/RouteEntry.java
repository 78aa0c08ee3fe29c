/*
 * Describes one route: its fragments, target class and parent entry.
 */
package app.navigation.routes;

import navigation.RouteFragment;

public interface RouteEntry {
    RouteFragment[] getFragmentArray();
    Class<?> getTargetClass();
    RouteEntry getParent();
}
