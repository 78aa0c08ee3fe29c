package app.crm.filter;

import java.util.List;

import app.ui.main.ResultType;

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem;

// View state that records each command and forwards it to the attached views.
public class FilterViewDispatcher extends q1.a_2<CrmFilterView>
      implements CrmFilterView {
  /**
   * Each method records its command first, returns early when n0() holds, then delivers to every
   * attached view and finally calls a.a.
   */
  @Override public void showCompanyFilter() {
    // Tagged "hideCompanyFilter" while it calls showCompanyFilter; replay uses the method, not the
    // tag.
    HideCompanyFilterEvent command = new HideCompanyFilterEvent();
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showCompanyFilter();
    }

    a.a(command);
  }
  public class HideCompanyFilterEvent extends q1.b_2<CrmFilterView> {
    HideCompanyFilterEvent() {
      super("hideCompanyFilter", r1.b_2.class);
    }

    @Override public void a(CrmFilterView view) {
      view.showCompanyFilter();
    }
  }

  @Override public void setLoading(boolean loading) {
    ShowProgressEvent command = new ShowProgressEvent(loading);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.setLoading(loading);
    }

    a.a(command);
  }
  public class ShowProgressEvent extends q1.b_2<CrmFilterView> {
    public final boolean showing;

    ShowProgressEvent(boolean showing) {
      super("showProgress", r1.b_2.class);
      this.showing = showing;
    }

    @Override public void a(CrmFilterView view) {
      view.setLoading(this.showing);
    }
  }

  /**
   * Tagged "hideLocationFilter" while replay calls showLocationFilter.
   */
  @Override public void showLocationFilter() {
    HideLocationFilterEvent command = new HideLocationFilterEvent();
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showLocationFilter();
    }

    a.a(command);
  }
  public class HideLocationFilterEvent extends q1.b_2<CrmFilterView> {
    HideLocationFilterEvent() {
      super("hideLocationFilter", r1.b_2.class);
    }

    @Override public void a(CrmFilterView view) {
      view.showLocationFilter();
    }
  }

  /**
   * The list is stored by reference, so later changes to it show up in a replay.
   */
  @Override public void showJobItems(List<CrmItem> jobs) {
    UpdateJobsEvent command = new UpdateJobsEvent(jobs);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showJobItems(jobs);
    }

    a.a(command);
  }
  public class UpdateJobsEvent extends q1.b_2<CrmFilterView> {
    /**
     * Holds the caller's list as is, so replay delivers the same list object.
     */
    public final List<CrmItem> jobs;

    UpdateJobsEvent(List<CrmItem> jobs) {
      super("updateJobs", r1.b_2.class);
      this.jobs = jobs;
    }

    @Override public void a(CrmFilterView view) {
      view.showJobItems(this.jobs);
    }
  }

  @Override public void showSpecialityItems(List<CrmItem> specialities) {
    UpdateSpecialitiesEvent command = new UpdateSpecialitiesEvent(specialities);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showSpecialityItems(specialities);
    }

    a.a(command);
  }
  public class UpdateSpecialitiesEvent extends q1.b_2<CrmFilterView> {
    public final List<CrmItem> specialities;

    UpdateSpecialitiesEvent(List<CrmItem> specialities) {
      super("updateSpecialities", r1.b_2.class);
      this.specialities = specialities;
    }

    @Override public void a(CrmFilterView view) {
      view.showSpecialityItems(this.specialities);
    }
  }

  @Override public void showError(String message) {
    ShowErrorMessageEvent command = new ShowErrorMessageEvent(message);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showError(message);
    }

    a.a(command);
  }
  public class ShowErrorMessageEvent extends q1.b_2<CrmFilterView> {
    public final String message;

    ShowErrorMessageEvent(String message) {
      super("showErrorMessage", r1.b_2.class);
      this.message = message;
    }

    @Override public void a(CrmFilterView view) {
      view.showError(this.message);
    }
  }

  /**
   * The parameter is named ownerAvailable but feeds setSearchEnabled; the command is tagged
   * "setOwnerAvailability".
   */
  @Override public void setSearchEnabled(boolean ownerAvailable) {
    SetOwnerAvailabilityEvent command = new SetOwnerAvailabilityEvent(ownerAvailable);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.setSearchEnabled(ownerAvailable);
    }

    a.a(command);
  }
  public class SetOwnerAvailabilityEvent extends q1.b_2<CrmFilterView> {
    public final boolean ownerAvailable;

    SetOwnerAvailabilityEvent(boolean ownerAvailable) {
      super("setOwnerAvailability", r1.b_2.class);
      this.ownerAvailable = ownerAvailable;
    }

    @Override public void a(CrmFilterView view) {
      view.setSearchEnabled(this.ownerAvailable);
    }
  }

  @Override public void showOwnerItems(List<CrmItem> owners) {
    UpdateOwnersEvent command = new UpdateOwnersEvent(owners);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showOwnerItems(owners);
    }

    a.a(command);
  }
  public class UpdateOwnersEvent extends q1.b_2<CrmFilterView> {
    public final List<CrmItem> owners;

    UpdateOwnersEvent(List<CrmItem> owners) {
      super("updateOwners", r1.b_2.class);
      this.owners = owners;
    }

    @Override public void a(CrmFilterView view) {
      view.showOwnerItems(this.owners);
    }
  }

  /**
   * Tagged "addResultListener" while replay calls setCategory with the stored ResultType.
   */
  @Override public void setCategory(ResultType resultListener) {
    AddResultListenerEvent command = new AddResultListenerEvent(resultListener);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.setCategory(resultListener);
    }

    a.a(command);
  }
  public class AddResultListenerEvent extends q1.b_2<CrmFilterView> {
    public final ResultType resultListener;

    AddResultListenerEvent(ResultType resultListener) {
      super("addResultListener", r1.b_2.class);
      this.resultListener = resultListener;
    }

    @Override public void a(CrmFilterView view) {
      view.setCategory(this.resultListener);
    }
  }

  /**
   * Shares the tag "showErrorMessage" with ShowErrorMessageEvent, but each replays its own method.
   */
  @Override public void showErrorResource(int errorResId) {
    ShowErrorResourceEvent command = new ShowErrorResourceEvent(errorResId);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showErrorResource(errorResId);
    }

    a.a(command);
  }
  public class ShowErrorResourceEvent extends q1.b_2<CrmFilterView> {
    public final int errorResId;

    ShowErrorResourceEvent(int errorResId) {
      // Same tag as the string error command, with a separate class and payload.
      super("showErrorMessage", r1.b_2.class);
      this.errorResId = errorResId;
    }

    @Override public void a(CrmFilterView view) {
      view.showErrorResource(this.errorResId);
    }
  }

  /**
   * Tagged "hideSpecialityFilter" while replay calls showOwnerFilter.
   */
  @Override public void showOwnerFilter() {
    HideSpecialityFilterEvent command = new HideSpecialityFilterEvent();
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showOwnerFilter();
    }

    a.a(command);
  }
  public class HideSpecialityFilterEvent extends q1.b_2<CrmFilterView> {
    HideSpecialityFilterEvent() {
      super("hideSpecialityFilter", r1.b_2.class);
    }

    @Override public void a(CrmFilterView view) {
      view.showOwnerFilter();
    }
  }

  /**
   * Tagged "hideJobFilter" while replay calls showClientFilter.
   */
  @Override public void showClientFilter() {
    HideJobFilterEvent command = new HideJobFilterEvent();
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showClientFilter();
    }

    a.a(command);
  }
  public class HideJobFilterEvent extends q1.b_2<CrmFilterView> {
    HideJobFilterEvent() {
      super("hideJobFilter", r1.b_2.class);
    }

    @Override public void a(CrmFilterView view) {
      view.showClientFilter();
    }
  }

  /**
   * The locations list is held by reference for replay.
   */
  @Override public void showLocationItems(List<CrmItem> locations) {
    UpdateLocationsEvent command = new UpdateLocationsEvent(locations);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showLocationItems(locations);
    }

    a.a(command);
  }
  public class UpdateLocationsEvent extends q1.b_2<CrmFilterView> {
    public final List<CrmItem> locations;

    UpdateLocationsEvent(List<CrmItem> locations) {
      super("updateLocations", r1.b_2.class);
      this.locations = locations;
    }

    @Override public void a(CrmFilterView view) {
      view.showLocationItems(this.locations);
    }
  }

  /**
   * The companies list is held by reference for replay.
   */
  @Override public void showCompanyItems(List<CrmItem> companies) {
    UpdateCompaniesEvent command = new UpdateCompaniesEvent(companies);
    a.b(command);
    if (n0()) {
      return;
    }

    for (CrmFilterView view : b) {
      view.showCompanyItems(companies);
    }

    a.a(command);
  }
  public class UpdateCompaniesEvent extends q1.b_2<CrmFilterView> {
    public final List<CrmItem> companies;

    UpdateCompaniesEvent(List<CrmItem> companies) {
      super("updateCompanies", r1.b_2.class);
      this.companies = companies;
    }

    @Override public void a(CrmFilterView view) {
      view.showCompanyItems(this.companies);
    }
  }
}
