package photo;

import app.photo.pager.TaskPhotosPresenter;

import java.util.ArrayList;
import java.util.List;

import mvp.MvpPresenter;
import mvp.PresenterProviderBase;
import binding.PresenterBindingBase;

/**
 * Binds the photo picker fragment's presenter; the list holds one binding for its one presenter.
 */
public class PhotoPresenterProvider extends PresenterProviderBase<PhotoPickerFragment> {

    @Override
    public List<PresenterBindingBase<PhotoPickerFragment>> getBindings() {
        List<PresenterBindingBase<PhotoPickerFragment>> list = new ArrayList<>(1);
        list.add(new PhotoPresenterBinding());
        return list;
    }

    public class PhotoPresenterBinding extends PresenterBindingBase<PhotoPickerFragment> {
        public PhotoPresenterBinding() {
            // The tag is "photoPresenter", while the field that bind() assigns is named presenter.
            super("photoPresenter", null, TaskPhotosPresenter.class);
        }

        @Override
        public void bind(PhotoPickerFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException unless the presenter is a TaskPhotosPresenter.
            target.presenter = (TaskPhotosPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(PhotoPickerFragment target) {
            // The fragment's own getPresenter supplies the instance that gets bound.
            return target.getPresenter();
        }
    }
}
