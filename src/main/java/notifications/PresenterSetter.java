/*
 * Writes a given presenter straight into the fragment's presenter field.
 */
package notifications;

public final class PresenterSetter {

  public static void setPresenter(NotificationsFragment target, NotificationsPresenter presenter) {
    target.presenter = presenter;
  }
}
