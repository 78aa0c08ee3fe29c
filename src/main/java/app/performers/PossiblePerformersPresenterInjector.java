/*
 * Writes the given presenter straight into the fragment's possiblePerformersPresenter field,
 * outside Moxy's binding.
 */
package app.performers;

public final class PossiblePerformersPresenterInjector {
    public static void setPresenter(final PossiblePerformersFragment object, final PossiblePerformersPresenter presenter) {
        object.possiblePerformersPresenter = presenter;
    }
}
