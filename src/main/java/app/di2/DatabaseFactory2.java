/*
 * Assembles an EventInfoRepository from a Context, the AppRoomDataBase and an EventUploader, all
 * drawn from injected providers and passed in that order to
 * DomainModule.provideDeviceInfoRepository. A null result from the module becomes a
 * NullPointerException, and the static provideDatabase lets the same step run with ready-made
 * arguments.
 */
package app.di2;

import android.content.Context;
import app.eventinfo.EventInfoRepository;
import dagger.internal.Preconditions;
import data.upload.EventUploader;
import javax.inject.Provider;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;

public final class DatabaseFactory2 implements Provider {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppRoomDataBase> roomProvider;

  /**
   * Supplies the EventUploader, the third module argument.
   */
  private final Provider<EventUploader> callbackProvider;

  public DatabaseFactory2(DomainModule module, Provider<Context> contextProvider,
      Provider<AppRoomDataBase> roomProvider,
      Provider<EventUploader> callbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.roomProvider = roomProvider;
    this.callbackProvider = callbackProvider;
  }

  public static DatabaseFactory2 create(DomainModule module,
      Provider<Context> contextProvider, Provider<AppRoomDataBase> roomProvider,
      Provider<EventUploader> callbackProvider) {
    return new DatabaseFactory2(module, contextProvider, roomProvider, callbackProvider);
  }

  public static EventInfoRepository provideDatabase(DomainModule module, Context context,
      AppRoomDataBase base, EventUploader uploader) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoRepository(context, base, uploader));
  }

  @Override
  public EventInfoRepository get() {
    // Every call fetches all three dependencies again before delegating to the module.
    return provideDatabase(module, contextProvider.get(), roomProvider.get(), callbackProvider.get());
  }
}
