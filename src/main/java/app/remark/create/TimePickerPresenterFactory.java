package app.remark.create;

import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.di.repository.ApiCallHandler;
import app.tasks.TaskListApi;

import k8.b_2;

import m9.a_2;

public final class TimePickerPresenterFactory implements a_2 {
    /**
     * Despite its name, this returns the TaskListApi repository built by the module, not a
     * presenter.
     */
    public static TaskListApi createPresenter(CreateRemarkModule module, ApiCallHandler apiCallHandler, AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
        return b_2.c(module.createRepository(apiCallHandler, appPreferences, errorResponseMapper));
    }
}
