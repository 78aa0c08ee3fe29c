/*
 * Exposes a fixed build timestamp created from a millisecond epoch constant.
 */
package app.constants;

import java.util.Date;

public final class BuildInfo {
   public static final Date BUILD_DATE = new Date(1676290948703L);
}
