package app.epic;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Registers one presenter binder for VelroRaFragment under the tag "velroRaPresenter".
 */
public class VelroRaPresenterProvider extends PresenterBinder<VelroRaFragment> {

    @Override public List<PresenterField<? super VelroRaFragment>> getPresenterFields() {
        // Capacity 1 matches the single field binder added below.
        List<PresenterField<? super VelroRaFragment>> binders = new ArrayList<>(1);

        // Inside this class the name PresenterBinder means the nested class below, not the
        // imported moxy type that the outer class extends.
        binders.add(new PresenterBinder());

        return binders;
    }

    public class PresenterBinder extends PresenterField<VelroRaFragment> {

        public PresenterBinder() {
            super("velroRaPresenter", null, EpicPresenter.class);
        }

        @Override
        public void bind(VelroRaFragment view, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter that is not an
            // EpicPresenter.
            view.velroRaPresenter = ((EpicPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(VelroRaFragment target) {
            // The fragment supplies its presenter through getPresenter.
            return target.getPresenter();
        }
    }
}
