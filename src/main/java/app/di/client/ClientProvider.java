package app.di.client;

import app.command.CommandSender;
import app.defaults.SplashPresenter;
import app.prefs.AppPreferences;

public final class ClientProvider implements m9.a_2 {
   /**
    * Builds the navigator from the component, then passes it through k8.b_2.c before returning.
    */
   public static SplashPresenter provide(ReportNavigatorFactory component, CommandSender commandSender,
       AppPreferences appPreferences) {
      return k8.b_2.c(component.createReportNavigator(commandSender, appPreferences));
   }
}
