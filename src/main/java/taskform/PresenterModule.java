/*
 * Binds CreateTaskFragment's mPresenter for Moxy. getPresenterFields returns a list with exactly
 * one binding. Its providePresenter asks the fragment for the presenter, and its bind casts that
 * presenter to CreateTaskFormPresenter and assigns mPresenter.
 */
package taskform;

import app.crm.taskform.CreateTaskFragment;
import java.util.ArrayList;
import java.util.List;

import createtask.CreateTaskFormPresenter;

import moxy.PresenterBinder;
import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PresenterModule extends PresenterBinder<CreateTaskFragment> {

    @Override
    public List<PresenterField<? super CreateTaskFragment>> getPresenterFields() {
        // Sized for the single binding added below.
        List<PresenterField<? super CreateTaskFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PresenterProvider());
        return bindings;
    }

    public class PresenterProvider extends PresenterField<CreateTaskFragment> {

        public PresenterProvider() {
            // The string matches the mPresenter field name, and the class gives the presenter type
            // this binding expects.
            super("mPresenter", null, CreateTaskFormPresenter.class);
        }

        @Override
        public void bind(CreateTaskFragment target, MvpPresenter presenter) {
            target.mPresenter = (CreateTaskFormPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateTaskFragment target) {
            // The fragment supplies the presenter itself through getPresenterAlias().
            return target.getPresenterAlias();
        }
    }

}
