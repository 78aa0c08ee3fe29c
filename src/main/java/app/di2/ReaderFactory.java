/*
 * Returns the CommandSource from SessionHolder.getSessionConfig, throwing NullPointerException if
 * that call yields null.
 */
package app.di2;

import app.command.CommandSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderFactory implements Provider {
  private final SessionHolder module;

  public ReaderFactory(SessionHolder module) {
    this.module = module;
  }

  public static ReaderFactory create(SessionHolder module) {
    return new ReaderFactory(module);
  }

  public static CommandSource provideReader(SessionHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getSessionConfig());
  }

  @Override
  public CommandSource get() {
    // Each call asks the holder again; whether the result is shared is up to SessionHolder.
    return provideReader(module);
  }
}
