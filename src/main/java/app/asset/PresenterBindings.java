/*
 * Tells Moxy how to obtain and inject the presenter of EditAssetFragment. getPresenterFields
 * returns a single PresenterField. Its providePresenter asks the fragment for a presenter via
 * getPresenterCopy, and its bind writes the presenter it is given into the fragment's presenter
 * field.
 */
package app.asset;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

public class PresenterBindings extends PresenterBinder<EditAssetFragment> {

    @Override
    public List<moxy.presenter.PresenterField<? super EditAssetFragment>> getPresenterFields() {
        // The list is sized for its one entry, and a new list is built on every call.
        List<moxy.presenter.PresenterField<? super EditAssetFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterField());
        return bindings;
    }

    public class PresenterField extends moxy.presenter.PresenterField<EditAssetFragment> {


        public PresenterField() {
            super("presenter", null, EditAssetPresenter.class);
        }

        @Override
        public void bind(EditAssetFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter passed in is not an
            // EditAssetPresenter.
            target.presenter = (EditAssetPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditAssetFragment target) {
            return target.getPresenterCopy();
        }
    }
}
