/*
 * Stores the given CiceroneHolder in the ciceroneHolder field of ContainerFragment.
 */
package app.injection3;

@SuppressWarnings("all")
public final class QueryInjector {

    public static void setQuery(final ContainerFragment target, final CiceroneHolder ciceroneHolder) {
        target.ciceroneHolder = ciceroneHolder;
    }
}
