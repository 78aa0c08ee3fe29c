/*
 * Builds a TaskFilterPresenter by handing the resource provider and filter resetter to the given
 * factory. checkNotNullFromProvides throws if the factory returns null, so the method only ever
 * returns a non-null presenter.
 */
package app.taskfilter;

import app.access.ResourceProvider;

import filters.reset.FilterResetter;

import dagger.internal.Preconditions;


/** Supplies the {@link TaskFilterPresenter} built by {@link TaskFilterPresenterFactory}. */
public final class TaskFilterPresenterProviderFactory {
  public static TaskFilterPresenter createPresenter(TaskFilterPresenterFactory factory, ResourceProvider resourceProvider, FilterResetter filterResetter) {
    TaskFilterPresenter presenter = factory.createPresenter(resourceProvider, filterResetter);
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
