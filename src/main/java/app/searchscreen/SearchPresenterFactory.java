package app.searchscreen;

import app.date.EpicDateLocalizer;
import app.tasks.TaskLocalDataSource;
import app.tasks3.EpicSearchRepository;
import mapper.EpicUiMapper;
import k8.b_2;

public final class SearchPresenterFactory implements m9.a_2 {
  /**
   * Despite the name, this builds the EpicSearchRepository from the local task source, the UI
   * mapper and the date localizer.
   */
  public static EpicSearchRepository providePresenter(SearchModule instance,
      TaskLocalDataSource taskLocalRepository, EpicUiMapper epicUiMapper,
      EpicDateLocalizer dateLocalizer) {
    return b_2.c(instance.createSearchEpicUseCase(taskLocalRepository, epicUiMapper, dateLocalizer));
  }
}
