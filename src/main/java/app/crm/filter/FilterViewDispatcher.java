/*
 * Moxy view state for CrmFilterView: each queued view method wraps its arguments in a command,
 * queues it with viewCommands.beforeApply, calls the same method on every attached view, then
 * calls afterApply. Because queuing happens before the attached-view check, a call made while no
 * view is attached is still kept and replayed through the command's apply when a view attaches.
 * Every queued command uses AddToEndSingleStrategy, which removes an earlier queued command of the
 * same class, so only the latest state per command class is replayed. showTask and
 * showFormattedMessage bypass the queue and reach only the views attached at call time.
 */
package app.crm.filter;

import java.util.List;

import app.ui.main.ResultType;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// View state that records each command and forwards it to the attached views.
public class FilterViewDispatcher extends MvpViewState<CrmFilterView>
      implements CrmFilterView {
  /**
   * Queued as HideCompanyFilterEvent, whose apply calls showCompanyFilter, so a view attached
   * later still gets showCompanyFilter.
   */
  @Override public void showCompanyFilter() {
    HideCompanyFilterEvent command = new HideCompanyFilterEvent();
    viewCommands.beforeApply(command);
    // The early return skips only delivery and afterApply; the command queued just above stays and
    // is replayed to the next view that attaches.
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showCompanyFilter();
    }

    // afterApply lets the strategy drop the command after delivery; AddToEndSingleStrategy keeps
    // it, so a reattached view receives it again.
    viewCommands.afterApply(command);
  }
  /**
   * Carries no arguments, so a second showCompanyFilter call replaces the queued one instead of
   * adding a duplicate.
   */
  public class HideCompanyFilterEvent extends ViewCommand<CrmFilterView> {
    HideCompanyFilterEvent() {
      super("hideCompanyFilter", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmFilterView view) {
      view.showCompanyFilter();
    }
  }

  /**
   * Shares ShowProgressEvent with hideProgress, so whichever of the two ran last is the only
   * loading state replayed; for example setLoading(true) followed by hideProgress() leaves
   * ShowProgressEvent(false) queued.
   */
  @Override public void setLoading(boolean loading) {
    ShowProgressEvent command = new ShowProgressEvent(loading);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.setLoading(loading);
    }

    viewCommands.afterApply(command);
  }
  public class ShowProgressEvent extends ViewCommand<CrmFilterView> {
    /**
     * Flag handed to setLoading when the command is replayed.
     */
    public final boolean showing;

    ShowProgressEvent(boolean showing) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.showing = showing;
    }

    @Override public void apply(CrmFilterView view) {
      view.setLoading(this.showing);
    }
  }

  @Override public void showLocationFilter() {
    HideLocationFilterEvent command = new HideLocationFilterEvent();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showLocationFilter();
    }

    viewCommands.afterApply(command);
  }
  public class HideLocationFilterEvent extends ViewCommand<CrmFilterView> {
    HideLocationFilterEvent() {
      super("hideLocationFilter", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmFilterView view) {
      view.showLocationFilter();
    }
  }

  /**
   * Two calls in a row leave only the second list queued, so a late view sees only the latest
   * jobs.
   */
  @Override public void showJobItems(List<CrmItem> jobs) {
    UpdateJobsEvent command = new UpdateJobsEvent(jobs);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showJobItems(jobs);
    }

    viewCommands.afterApply(command);
  }
  public class UpdateJobsEvent extends ViewCommand<CrmFilterView> {
    /**
     * The caller's list reference is stored, not a copy, so changes made to that list after the
     * call show up when the command is replayed.
     */
    public final List<CrmItem> jobs;

    UpdateJobsEvent(List<CrmItem> jobs) {
      super("updateJobs", AddToEndSingleStrategy.class);
      this.jobs = jobs;
    }

    @Override public void apply(CrmFilterView view) {
      view.showJobItems(this.jobs);
    }
  }

  /**
   * Same queuing as the other list commands: only the last specialities list is kept, by
   * reference.
   */
  @Override public void showSpecialityItems(List<CrmItem> specialities) {
    UpdateSpecialitiesEvent command = new UpdateSpecialitiesEvent(specialities);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showSpecialityItems(specialities);
    }

    viewCommands.afterApply(command);
  }
  public class UpdateSpecialitiesEvent extends ViewCommand<CrmFilterView> {
    public final List<CrmItem> specialities;

    UpdateSpecialitiesEvent(List<CrmItem> specialities) {
      super("updateSpecialities", AddToEndSingleStrategy.class);
      this.specialities = specialities;
    }

    @Override public void apply(CrmFilterView view) {
      view.showSpecialityItems(this.specialities);
    }
  }

  /**
   * Text errors and resource errors use separate command classes, so the latest of each is queued
   * independently and both can be replayed to a view attached later.
   */
  @Override public void showError(String message) {
    ShowErrorMessageEvent command = new ShowErrorMessageEvent(message);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }
  public class ShowErrorMessageEvent extends ViewCommand<CrmFilterView> {
    public final String message;

    ShowErrorMessageEvent(String message) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override public void apply(CrmFilterView view) {
      view.showError(this.message);
    }
  }

  /**
   * Only the most recent flag is queued, so calling with true then false replays false alone.
   */
  @Override public void setSearchEnabled(boolean ownerAvailable) {
    SetOwnerAvailabilityEvent command = new SetOwnerAvailabilityEvent(ownerAvailable);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.setSearchEnabled(ownerAvailable);
    }

    viewCommands.afterApply(command);
  }
  public class SetOwnerAvailabilityEvent extends ViewCommand<CrmFilterView> {
    public final boolean ownerAvailable;

    SetOwnerAvailabilityEvent(boolean ownerAvailable) {
      super("setOwnerAvailability", AddToEndSingleStrategy.class);
      this.ownerAvailable = ownerAvailable;
    }

    @Override public void apply(CrmFilterView view) {
      view.setSearchEnabled(this.ownerAvailable);
    }
  }

  @Override public void showOwnerItems(List<CrmItem> owners) {
    UpdateOwnersEvent command = new UpdateOwnersEvent(owners);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showOwnerItems(owners);
    }

    viewCommands.afterApply(command);
  }
  public class UpdateOwnersEvent extends ViewCommand<CrmFilterView> {
    public final List<CrmItem> owners;

    UpdateOwnersEvent(List<CrmItem> owners) {
      super("updateOwners", AddToEndSingleStrategy.class);
      this.owners = owners;
    }

    @Override public void apply(CrmFilterView view) {
      view.showOwnerItems(this.owners);
    }
  }

  /**
   * The ResultType is queued by reference and passed to setCategory on every view that attaches
   * later.
   */
  @Override public void setCategory(ResultType resultListener) {
    AddResultListenerEvent command = new AddResultListenerEvent(resultListener);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.setCategory(resultListener);
    }

    viewCommands.afterApply(command);
  }
  public class AddResultListenerEvent extends ViewCommand<CrmFilterView> {
    public final ResultType resultListener;

    AddResultListenerEvent(ResultType resultListener) {
      super("addResultListener", AddToEndSingleStrategy.class);
      this.resultListener = resultListener;
    }

    @Override public void apply(CrmFilterView view) {
      view.setCategory(this.resultListener);
    }
  }

  /**
   * Queued as ShowErrorResourceEvent, separate from the String error command; two calls leave only
   * the second id queued.
   */
  @Override public void showErrorResource(int errorResId) {
    ShowErrorResourceEvent command = new ShowErrorResourceEvent(errorResId);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showErrorResource(errorResId);
    }

    viewCommands.afterApply(command);
  }
  public class ShowErrorResourceEvent extends ViewCommand<CrmFilterView> {
    public final int errorResId;

    ShowErrorResourceEvent(int errorResId) {
      super("showErrorMessage", AddToEndSingleStrategy.class);
      this.errorResId = errorResId;
    }

    @Override public void apply(CrmFilterView view) {
      view.showErrorResource(this.errorResId);
    }
  }

  /**
   * Queued as HideSpecialityFilterEvent, whose apply calls showOwnerFilter on replay.
   */
  @Override public void showOwnerFilter() {
    HideSpecialityFilterEvent command = new HideSpecialityFilterEvent();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showOwnerFilter();
    }

    viewCommands.afterApply(command);
  }
  public class HideSpecialityFilterEvent extends ViewCommand<CrmFilterView> {
    HideSpecialityFilterEvent() {
      super("hideSpecialityFilter", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmFilterView view) {
      view.showOwnerFilter();
    }
  }

  /**
   * Queued as HideJobFilterEvent, whose apply calls showClientFilter on replay.
   */
  @Override public void showClientFilter() {
    HideJobFilterEvent command = new HideJobFilterEvent();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showClientFilter();
    }

    viewCommands.afterApply(command);
  }
  public class HideJobFilterEvent extends ViewCommand<CrmFilterView> {
    HideJobFilterEvent() {
      super("hideJobFilter", AddToEndSingleStrategy.class);
    }

    @Override public void apply(CrmFilterView view) {
      view.showClientFilter();
    }
  }

  /**
   * The locations list is queued by reference; a later call replaces it in the queue.
   */
  @Override public void showLocationItems(List<CrmItem> locations) {
    UpdateLocationsEvent command = new UpdateLocationsEvent(locations);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showLocationItems(locations);
    }

    viewCommands.afterApply(command);
  }
  public class UpdateLocationsEvent extends ViewCommand<CrmFilterView> {
    public final List<CrmItem> locations;

    UpdateLocationsEvent(List<CrmItem> locations) {
      super("updateLocations", AddToEndSingleStrategy.class);
      this.locations = locations;
    }

    @Override public void apply(CrmFilterView view) {
      view.showLocationItems(this.locations);
    }
  }

  /**
   * The companies list is queued by reference; a later call replaces it in the queue.
   */
  @Override public void showCompanyItems(List<CrmItem> companies) {
    UpdateCompaniesEvent command = new UpdateCompaniesEvent(companies);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.showCompanyItems(companies);
    }

    viewCommands.afterApply(command);
  }
  public class UpdateCompaniesEvent extends ViewCommand<CrmFilterView> {
    public final List<CrmItem> companies;

    UpdateCompaniesEvent(List<CrmItem> companies) {
      super("updateCompanies", AddToEndSingleStrategy.class);
      this.companies = companies;
    }

    @Override public void apply(CrmFilterView view) {
      view.showCompanyItems(this.companies);
    }
  }

  /**
   * Records ShowProgressEvent(false) rather than a command of its own, so views attached later
   * receive setLoading(false) instead of hideProgress, and this call replaces any queued
   * setLoading state.
   */
  @Override public void hideProgress() {
    ShowProgressEvent command = new ShowProgressEvent(false);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (CrmFilterView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Not queued: only views attached right now receive the task, with none attached the call does
   * nothing, and nothing is replayed later.
   */
  @Override public void showTask(app.form.model.TaskStatus task) {
    for (CrmFilterView view : views) {
      view.showTask(task);
    }
  }

  /**
   * Also bypasses the queue; the varargs array is passed on unchanged to each attached view.
   */
  @Override public void showFormattedMessage(int stringRes, Object... args) {
    for (CrmFilterView view : views) {
      view.showFormattedMessage(stringRes, args);
    }
  }
}
