package app.di.client;

import app.command.CommandSender;
import app.defaults.SplashPresenter;
import app.prefs.AppPreferences;
import dagger.internal.Preconditions;

public final class ClientProvider {
   /**
    * Builds the navigator from the component, then passes it through Preconditions.checkNotNullFromProvides before returning.
    */
   public static SplashPresenter provide(ReportNavigatorFactory component, CommandSender commandSender,
       AppPreferences appPreferences) {
      return Preconditions.checkNotNullFromProvides(component.createReportNavigator(commandSender, appPreferences));
   }
}
