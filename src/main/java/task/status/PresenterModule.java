/*
 * Tells Moxy how to create and store TaskStatusFragment's presenter. The single binding gets the
 * presenter from the fragment's providePresenter. Bind casts it to TaskStatusPresenter before
 * writing the presenter field.
 */
package task.status;

import java.util.ArrayList;
import java.util.List;
import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterModule extends PresenterBinder<TaskStatusFragment> {

    @Override
    public List<PresenterField<? super TaskStatusFragment>> getPresenterFields() {
        List<PresenterField<? super TaskStatusFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterProvider());
        return bindings;
    }

    public class PresenterProvider extends PresenterField<TaskStatusFragment> {

        public PresenterProvider() {
            // The string matches the name of the field that bind writes.
            super("presenter", null, TaskStatusPresenter.class);
        }

        @Override
        public void bind(TaskStatusFragment target, MvpPresenter presenter) {
            // Throws ClassCastException for a presenter of any other type.
            target.presenter = (TaskStatusPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TaskStatusFragment target) {
            // The fragment supplies the presenter through providePresenter().
            return target.providePresenter();
        }
    }
}
