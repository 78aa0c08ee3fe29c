/*
 * Tells Moxy how to supply CurrentTaskFragment.presenter. getPresenterFields returns one
 * PlaceholderPresenterBinding: its providePresenter takes the presenter from the fragment's
 * getTaskPresenter, and its bind writes it into the field.
 */
package app.currenttask;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PlaceholderModule extends PresenterBinder<CurrentTaskFragment> {

    @Override
    public List<PresenterField<? super CurrentTaskFragment>> getPresenterFields() {
        List<PresenterField<? super CurrentTaskFragment>> list = new ArrayList<>(1);
        list.add(new PlaceholderPresenterBinding());
        return list;
    }

    public class PlaceholderPresenterBinding extends PresenterField<CurrentTaskFragment> {
        public PlaceholderPresenterBinding() {
            super("presenter", null, CurrentTaskPresenter.class);
        }

        @Override
        public void bind(CurrentTaskFragment baseObject, MvpPresenter mvpPresenter) {
            // Throws ClassCastException if Moxy hands over anything but a CurrentTaskPresenter.
            baseObject.presenter = (CurrentTaskPresenter) mvpPresenter;
        }

        /**
         * Moxy calls this only when it has no stored presenter for the tag yet.
         */
        @Override
        public MvpPresenter<?> providePresenter(CurrentTaskFragment baseObject) {
            return baseObject.getTaskPresenter();
        }
    }
}
