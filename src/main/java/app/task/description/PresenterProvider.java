/*
 * Describes the single presenter field of TaskDescriptionFragment to the Moxy library.
 * getPresenterFields returns one MPresenterBinding, whose providePresenter asks the fragment for
 * an instance and whose bind casts that instance and stores it in mPresenter.
 */
package app.task.description;

import java.util.ArrayList;
import java.util.List;

import createtask.CreateTaskDescriptionPresenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterProvider extends PresenterBinder<TaskDescriptionFragment> {

    @Override
    public List<PresenterField<? super TaskDescriptionFragment>> getPresenterFields() {
        List<PresenterField<? super TaskDescriptionFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinding());
        return list;
    }

    public class MPresenterBinding extends PresenterField<TaskDescriptionFragment> {
        public MPresenterBinding() {
            // Passes the field name, a null tag and the presenter class; the cast in bind depends
            // on that class.
            super("mPresenter", null, CreateTaskDescriptionPresenter.class);
        }

        @Override
        public void bind(TaskDescriptionFragment target, MvpPresenter presenter) {
            // A presenter that is not a CreateTaskDescriptionPresenter fails here with
            // ClassCastException.
            target.mPresenter = (CreateTaskDescriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TaskDescriptionFragment target) {
            // The fragment supplies the instance through providePresenter.
            return target.providePresenter();
        }
    }
}
