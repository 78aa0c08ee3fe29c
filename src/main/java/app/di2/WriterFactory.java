/*
 * Returns the CommandSender from SessionHolder.getSessionState, throwing NullPointerException if
 * that call yields null.
 */
package app.di2;

import app.command.CommandSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WriterFactory implements Provider {
  private final SessionHolder module;

  public WriterFactory(SessionHolder module) {
    this.module = module;
  }

  public static WriterFactory create(SessionHolder module) {
    return new WriterFactory(module);
  }

  public static CommandSender provideWriter(SessionHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getSessionState());
  }

  @Override
  public CommandSender get() {
    // The holder is consulted again on each call; nothing is held here.
    return provideWriter(module);
  }
}
