/*
 * Writes the given BacklogListPresenter directly into BacklogFragment's presenter field.
 */
package backlog;

public final class BacklogPresenterSetter {
	public static void setPresenter(BacklogFragment target, BacklogListPresenter presenter) {
		target.presenter = presenter;
	}
}
