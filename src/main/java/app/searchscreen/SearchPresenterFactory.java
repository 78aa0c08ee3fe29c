/*
 * Static provider that returns the EpicSearchRepository built by
 * SearchModule.createSearchEpicUseCase from the local task source, UI mapper and date localizer. A
 * null result throws NullPointerException.
 */
package app.searchscreen;

import app.date.EpicDateLocalizer;
import app.tasks.TaskLocalDataSource;
import app.tasks3.EpicSearchRepository;
import mapper.EpicUiMapper;
import dagger.internal.Preconditions;

public final class SearchPresenterFactory {
  public static EpicSearchRepository providePresenter(SearchModule instance,
      TaskLocalDataSource taskLocalRepository, EpicUiMapper epicUiMapper,
      EpicDateLocalizer dateLocalizer) {
    return Preconditions.checkNotNullFromProvides(instance.createSearchEpicUseCase(taskLocalRepository, epicUiMapper, dateLocalizer));
  }
}
