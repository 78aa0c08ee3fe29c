/*
 * Static setters that each write one dependency straight into a MainActivity field: the navigation
 * delegate, the navigator holder and the presenter. None checks for null or depends on the others,
 * so they can run in any order.
 */
package main;

import app.command.CommandSource;

import presentation.fragment.FragmentTracker;

import aldalia.com.aldalia.presentation.ui.MainActivity;

import app.presenter.provider.TaskNotificationPresenter;

public final class MainActivityInjector {
  public static void injectNavigationDelegate(MainActivity instance,
        FragmentTracker navigationDelegate) {
    instance .navigationDelegate = navigationDelegate;
  }

  public static void injectNavigatorHolder(MainActivity instance, CommandSource navigatorHolder) {
    instance .navigatorHolder = navigatorHolder;
  }

  public static void injectPresenter(MainActivity instance, TaskNotificationPresenter presenter) {
    instance .presenter = presenter;
  }
}
