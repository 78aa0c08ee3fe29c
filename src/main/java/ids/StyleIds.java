/*
 * Holds one style resource id as a compile-time integer constant.
 */
package ids;

public final class StyleIds {

    public final static int STYLE_ID = 2131951892;
}
