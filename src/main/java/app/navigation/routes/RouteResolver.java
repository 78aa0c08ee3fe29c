/*
 * Looks up the RouteEntry that belongs to a given screen class.
 */
package app.navigation.routes;

public interface RouteResolver {
    RouteEntry resolve(Class<?> screenClass);
}
