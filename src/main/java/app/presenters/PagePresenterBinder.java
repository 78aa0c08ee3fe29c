/*
 * Injection helper that assigns a ProfilePresenter to a ProfileFragment's presenter field.
 */
package app.presenters;

import app.ui.mvp.ProfilePresenter;

/**
 * Внедряет презентер во фрагмент профиля.
 */
public final class PagePresenterBinder {
    public static void bindPresenter(ProfileFragment instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
