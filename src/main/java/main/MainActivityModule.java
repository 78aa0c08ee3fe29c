/*
 * Tells Moxy how to fill MainActivity's presenter field: getPresenterFields returns one field
 * descriptor, whose providePresenter takes the presenter from getCurrentPresenter and whose bind
 * casts the presenter Moxy passes back and stores it in the field.
 */
package main;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import aldalia.com.aldalia.presentation.ui.MainActivity;

import app.presenter.provider.TaskNotificationPresenter;
import moxy.presenter.PresenterField;

public class MainActivityModule extends PresenterBinder<MainActivity> {
  @Override public List<PresenterField<? super MainActivity>> getPresenterFields() {
    List<PresenterField<? super MainActivity>> result =
          new java.util.ArrayList<>(1);
    result.add(new PresenterFieldInjector());
    return result;
  }
  public class PresenterFieldInjector
        extends PresenterField<MainActivity> {
    public PresenterFieldInjector() {
      super("presenter", null, TaskNotificationPresenter.class);
    }

    @Override public void bind(MainActivity object,
          MvpPresenter presenterHolder) {
      // Throws ClassCastException if the holder is not a TaskNotificationPresenter.
      object.presenter = (TaskNotificationPresenter) presenterHolder;
    }

    @Override public MvpPresenter<?> providePresenter(MainActivity object) {
      return object.getCurrentPresenter();
    }
  }
}
