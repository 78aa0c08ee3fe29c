package app.task.description;

import java.util.ArrayList;
import java.util.List;

import createtask.CreateTaskDescriptionPresenter;

import mvp.MvpPresenter;
import mvp.PresenterProviderBase;
import binding.PresenterBindingBase;

/**
 * Binds the task description fragment's presenter; the list holds one binding for its one
 * presenter.
 */
public class PresenterProvider extends PresenterProviderBase<TaskDescriptionFragment> {

    @Override
    public List<PresenterBindingBase<TaskDescriptionFragment>> getBindings() {
        List<PresenterBindingBase<TaskDescriptionFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinding());
        return list;
    }

    public class MPresenterBinding extends PresenterBindingBase<TaskDescriptionFragment> {
        public MPresenterBinding() {
            // The tag "mPresenter" differs from the field name presenter that bind() assigns.
            super("mPresenter", null, CreateTaskDescriptionPresenter.class);
        }

        @Override
        public void bind(TaskDescriptionFragment target, MvpPresenter presenter) {
            // A presenter that is not a CreateTaskDescriptionPresenter throws ClassCastException
            // here.
            target.presenter = (CreateTaskDescriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(TaskDescriptionFragment target) {
            // The fragment supplies the instance through getPresenterRef.
            return target.getPresenterRef();
        }
    }
}
