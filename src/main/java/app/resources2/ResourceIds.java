/*
 * Holds one int that is set in a static initializer, so it is not a compile-time constant.
 */
package app.resources2;

public final class ResourceIds {

    public static final int iconId;

    static {
        iconId = 2131230811;
    }
}
