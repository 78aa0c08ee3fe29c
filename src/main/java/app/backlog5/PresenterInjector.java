package app.backlog5;

/**
 * Assigns the presenter to the fragment's presenter field.
 */
public final class PresenterInjector {
	/**
	 * Overwrites any presenter the fragment already holds.
	 */
	public static void setPresenter(BacklogListFragment clazz, BacklogListPresenter presenter) {
		clazz.presenter = presenter;
	}
}
