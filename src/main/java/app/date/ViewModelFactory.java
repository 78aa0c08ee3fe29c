package app.date;

/**
 * Provider that wraps a DateFormatter in a new TaskDateLocalizer on each call.
 */
public final class ViewModelFactory implements m9.a_2 {
  private final m9.a_2<DateFormatter> dateFormatterProvider;

  public ViewModelFactory(m9.a_2<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public TaskDateLocalizer get() {
    return createTaskDateLocalizer(dateFormatterProvider.get());
  }

  public static ViewModelFactory create(m9.a_2<DateFormatter> dateFormatterProvider) {
    return new ViewModelFactory(dateFormatterProvider);
  }

  /**
   * Direct construction path without the provider.
   */
  public static TaskDateLocalizer createTaskDateLocalizer(DateFormatter dateFormatter) {
    return new TaskDateLocalizer(dateFormatter);
  }
}
