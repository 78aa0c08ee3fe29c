/*
 * Static factory that builds a LoginPresenter by passing the command sender, login use case,
 * scheduler provider and error handler to its constructor in that order.
 */
package login;

import app.core.LoginUseCase;

import app.schedule.SchedulerProvider;

import app.command.CommandSender;

import app.access.ErrorHandler;

public final class AuthPresenterProvider {

    public static LoginPresenter createPresenter(CommandSender commandSender, LoginUseCase loginUseCase,
                                                 SchedulerProvider schedulerProvider, ErrorHandler errorHandler) {
        return new LoginPresenter(commandSender, loginUseCase, schedulerProvider, errorHandler);
    }
}
