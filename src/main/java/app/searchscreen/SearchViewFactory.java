/*
 * Static provider that builds a SearchEpicPresenter from the search repository and scheduler
 * provider through SearchModule, throwing NullPointerException on a null result.
 */
package app.searchscreen;

import app.schedule.SchedulerProvider;
import app.tasks3.EpicSearchRepository;
import dagger.internal.Preconditions;

public final class SearchViewFactory {
  public static SearchEpicPresenter provideSearchView(SearchModule instance,
      EpicSearchRepository searchRepository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createSearchEpicPresenter(searchRepository, schedulerProvider));
  }
}
