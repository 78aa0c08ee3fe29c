/*
 * Tells Moxy how to fill PhotoPickerFragment's presenter. The single binding asks the fragment's
 * getPresenter for an instance. bind then casts that instance to TaskPhotosPresenter and writes it
 * into the presenter field.
 */
package photo;

import app.photo.pager.TaskPhotosPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PhotoPresenterProvider extends PresenterBinder<PhotoPickerFragment> {

    @Override
    public List<PresenterField<? super PhotoPickerFragment>> getPresenterFields() {
        // Capacity one fits the single binding that is returned.
        List<PresenterField<? super PhotoPickerFragment>> list = new ArrayList<>(1);
        list.add(new PhotoPresenterBinding());
        return list;
    }

    public class PhotoPresenterBinding extends PresenterField<PhotoPickerFragment> {
        public PhotoPresenterBinding() {
            // Registers under the name photoPresenter, with a null tag and TaskPhotosPresenter as
            // the presenter class.
            super("photoPresenter", null, TaskPhotosPresenter.class);
        }

        @Override
        public void bind(PhotoPickerFragment target, MvpPresenter presenter) {
            // A presenter of any other type fails here with ClassCastException.
            target.presenter = (TaskPhotosPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhotoPickerFragment target) {
            return target.getPresenter();
        }
    }
}
