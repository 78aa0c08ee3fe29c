/*
 * Declares the one presenter field of NotificationsFragment to Moxy. Moxy gets a presenter
 * instance through providePresenter, which asks the fragment's getPresenterRef, and bind then
 * writes the kept presenter into the fragment's presenter field.
 */
package notifications;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Binds the notifications presenter to its fragment.
public class NotificationPresenterProvider extends PresenterBinder<NotificationsFragment> {
    @Override
    public List<PresenterField<? super NotificationsFragment>> getPresenterFields() {
        List<PresenterField<? super NotificationsFragment>> list = new ArrayList<>(1);
        list.add(new NotificationPresenterBinding());
        return list;
    }
    public class NotificationPresenterBinding extends PresenterField<NotificationsFragment> {
        public NotificationPresenterBinding() {
            super("presenter", null, NotificationsPresenter.class);
        }

        @Override
        public void bind(NotificationsFragment target, MvpPresenter presenter) {
            // Casting the raw MvpPresenter means a presenter of another class fails here with
            // ClassCastException.
            target.presenter = (NotificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationsFragment target) {
            return target.getPresenterRef();
        }
    }
}
