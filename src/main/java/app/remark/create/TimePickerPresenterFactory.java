/*
 * Has CreateRemarkModule build the TaskListApi repository from the call handler, app preferences
 * and error mapper, and Dagger's Preconditions check throws if the module returns null.
 */
package app.remark.create;

import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.di.repository.ApiCallHandler;
import app.tasks.TaskListApi;

import dagger.internal.Preconditions;


public final class TimePickerPresenterFactory {
    public static TaskListApi createPresenter(CreateRemarkModule module, ApiCallHandler apiCallHandler, AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
        return Preconditions.checkNotNullFromProvides(module.createRepository(apiCallHandler, appPreferences, errorResponseMapper));
    }
}
