/*
 * Holds one layout resource id as a compile-time integer constant.
 */
package ids;

public final class LayoutIds {

    public final static int LAYOUT_ID = 2130968739;
}
