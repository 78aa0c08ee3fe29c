package main;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;

import aldalia.com.aldalia.presentation.ui.MainActivity;

import app.presenter.provider.TaskNotificationPresenter;

/**
 * Binds the presenter field of MainActivity through a single field injector.
 */
public class MainActivityModule extends k_2<MainActivity> {
  @Override public List<p1.a_2<MainActivity>> a() {
    List<p1.a_2<MainActivity>> result =
          new java.util.ArrayList<>(1);
    result.add(new PresenterFieldInjector());
    return result;
  }
  public class PresenterFieldInjector
        extends p1.a_2<MainActivity> {
    public PresenterFieldInjector() {
      // Registers the field named "presenter" with the type TaskNotificationPresenter.
      super("presenter", null, TaskNotificationPresenter.class);
    }

    @Override public void a(MainActivity object,
          g_2 presenterHolder) {
      // The cast throws ClassCastException if the holder is of any other type.
      object.presenter = (TaskNotificationPresenter) presenterHolder;
    }

    @Override public g_2<?> d(MainActivity object) {
      // The holder comes from the activity's getCurrentPresenter.
      return object.getCurrentPresenter();
    }
  }
}
