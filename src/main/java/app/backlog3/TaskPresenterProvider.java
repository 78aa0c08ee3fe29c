package app.backlog3;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Supplies the single presenter binding for BacklogInfoFragment.
 */
public class TaskPresenterProvider extends PresenterBinder<BacklogInfoFragment> {

    @Override
    public List<PresenterField<? super BacklogInfoFragment>> getPresenterFields() {
        List<PresenterField<? super BacklogInfoFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends PresenterField<BacklogInfoFragment> {

        public PresenterBinding() {
            // Binds under the label "presenter" with class BacklogInfoPresenter.
            super("presenter", null, BacklogInfoPresenter.class);
        }

        @Override
        public void bind(final BacklogInfoFragment target, final MvpPresenter presenter) {
            // The cast throws ClassCastException if the given presenter is not a
            // BacklogInfoPresenter.
            target.presenter = (BacklogInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final BacklogInfoFragment target) {
            // The presenter comes from the fragment's getPresenter method.
            return target.getPresenter();
        }
    }
}
