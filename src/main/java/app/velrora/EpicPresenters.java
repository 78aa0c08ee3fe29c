/*
 * Tells Moxy how to fill the epic description fragment's one presenter field. getPresenterFields
 * returns a single binding, tagged with the field name epicDescriptionPresenter, that obtains a
 * presenter from the fragment's providePresenter. When bind is called, the binding casts the
 * presenter to EpicDescriptionPresenter and writes it into that field.
 */
package app.velrora;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class EpicPresenters extends PresenterBinder<EpicDescriptionFragment> {

    @Override
    public List<PresenterField<? super EpicDescriptionFragment>> getPresenterFields() {
        List<PresenterField<? super EpicDescriptionFragment>> list = new ArrayList<>(1);
        list.add(new EpicPresenterBinding());
        return list;
    }

    public class EpicPresenterBinding extends PresenterField<EpicDescriptionFragment> {

        public EpicPresenterBinding() {
            super("epicDescriptionPresenter", null, EpicDescriptionPresenter.class);
        }

        @Override
        public void bind(EpicDescriptionFragment target, MvpPresenter presenter) {
            target.epicDescriptionPresenter = (EpicDescriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EpicDescriptionFragment target) {
            return target.providePresenter();
        }
    }
}
