/*
 * Builds a TaskDateLocalizer around a DateFormatter. get() asks the provider for a formatter on
 * each call and passes it to the static createTaskDateLocalizer, and create wraps a provider in a
 * new factory.
 */
package app.date;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
  private final Provider<DateFormatter> dateFormatterProvider;

  public ViewModelFactory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public TaskDateLocalizer get() {
    return createTaskDateLocalizer(dateFormatterProvider.get());
  }

  public static ViewModelFactory create(Provider<DateFormatter> dateFormatterProvider) {
    return new ViewModelFactory(dateFormatterProvider);
  }

  public static TaskDateLocalizer createTaskDateLocalizer(DateFormatter dateFormatter) {
    return new TaskDateLocalizer(dateFormatter);
  }
}
