/*
 * Tells Moxy how to fill EpicListFragment.taskEpicListPresenter. The registry's single binding
 * obtains an EpicListPresenter from the fragment's presenter() method and assigns it to that
 * field.
 */
package epics;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TaskEpicListRegistry extends PresenterBinder<EpicListFragment> {

    public TaskEpicListRegistry() {
        super();
    }


    /**
     * Builds a new one-element list on each call; its only binding writes
     * EpicListFragment.taskEpicListPresenter.
     */
    @Override public List<PresenterField<? super EpicListFragment>> getPresenterFields() {
        List<PresenterField<? super EpicListFragment>> bindings = new java.util.ArrayList<PresenterField<? super EpicListFragment>>(1);
        bindings.add(new TaskEpicListBinding());
        return bindings;
    }

    public class TaskEpicListBinding extends PresenterField<EpicListFragment> {

        @SuppressWarnings("unchecked")
        public TaskEpicListBinding() {
            // The tag passed here is the field name taskEpicListPresenter, together with a null
            // presenter id.
            super("taskEpicListPresenter", null, EpicListPresenter.class);
        }

        @Override
        public void bind(EpicListFragment target, MvpPresenter presenter) {
            // The raw MvpPresenter is cast to EpicListPresenter, so any other presenter class
            // throws ClassCastException here.
            target.taskEpicListPresenter = (EpicListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EpicListFragment target) {
            return target.presenter();
        }
    }
}
