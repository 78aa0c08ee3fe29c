package app.searchscreen;

import app.schedule.SchedulerProvider;
import app.tasks3.EpicSearchRepository;
import k8.b_2;

public final class SearchViewFactory implements m9.a_2 {
  /**
   * Despite the name, this builds the SearchEpicPresenter; the repository must be built first,
   * because it is an argument here.
   */
  public static SearchEpicPresenter provideSearchView(SearchModule instance,
      EpicSearchRepository searchRepository, SchedulerProvider schedulerProvider) {
    return b_2.c(instance.createSearchEpicPresenter(searchRepository, schedulerProvider));
  }
}
