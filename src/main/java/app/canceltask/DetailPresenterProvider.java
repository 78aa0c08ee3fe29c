package app.canceltask;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import app.payment.screen.TaskDetailPresenter;
import moxy.presenter.PresenterField;

/**
 * Supplies the single presenter binding for CancelTaskFragment, whose presenter type comes from
 * app.payment.screen.
 */
public class DetailPresenterProvider extends PresenterBinder<CancelTaskFragment> {

    @Override
    public List<PresenterField<? super CancelTaskFragment>> getPresenterFields() {
        List<PresenterField<? super CancelTaskFragment>> list = new ArrayList<>(1);

        list.add(new PresenterBinding());

        return list;
    }

    public class PresenterBinding extends PresenterField<CancelTaskFragment> {

        public PresenterBinding() {
            super("mPresenter", null, TaskDetailPresenter.class);
        }

        @Override
        public void bind(final CancelTaskFragment target, final MvpPresenter presenter) {
            // The cast throws ClassCastException if the given presenter is not a
            // TaskDetailPresenter.
            target.mPresenter = (TaskDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final CancelTaskFragment target) {
            // The presenter comes from getPresenterAlias rather than from reading the field.
            return target.getPresenterAlias();
        }
    }
}
