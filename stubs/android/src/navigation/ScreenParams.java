// Stand-in for the screen-parameters type of Cicerone's screens (not served): what Screen.prepare() returns.
package navigation;

/**
 * Screen properties a Screen fills in before its fragment is created.
 */
public class ScreenParams {
}
