package app.taskfilter;

import app.access.ResourceProvider;

import filters.reset.FilterResetter;

import k8.b_2;

import m9.a_2;

/** Supplies the {@link TaskFilterPresenter} built by {@link TaskFilterPresenterFactory}. */
public final class TaskFilterPresenterProviderFactory implements a_2 {
  /**
   * Builds through the supplied factory with both arguments, then passes the result through b_2.c
   * before returning it.
   */
  public static TaskFilterPresenter createPresenter(TaskFilterPresenterFactory factory, ResourceProvider resourceProvider, FilterResetter filterResetter) {
    TaskFilterPresenter presenter = factory.createPresenter(resourceProvider, filterResetter);
    return b_2.c(presenter);
  }
}
