/*
 * Assigns the given TaskPhotosPresenter directly to the fragment's presenter field.
 */
package photo;

import app.photo.pager.TaskPhotosPresenter;

public final class PhotoPresenterInjector {
    public static void bindPresenter(PhotoPickerFragment target, TaskPhotosPresenter presenter) {
        target.presenter = presenter;
    }
}
