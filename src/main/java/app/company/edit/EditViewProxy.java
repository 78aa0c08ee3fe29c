package app.company.edit;

import java.util.Iterator;

import app.ui.main.ResultType;

/**
 * Same pattern as the other view proxies: record in this.a, skip delivery when n0 is true,
 * otherwise call every view in this.b, then call this.a.a.
 */
public class EditViewProxy extends q1.a_2<EditCompanyView> implements EditCompanyView {

	@Override
	public void setUpdateResult(String companyName) {
		EditViewProxy.SetUpdateResultCommand setUpdateResultCommand = new EditViewProxy.SetUpdateResultCommand(companyName);
		// Recorded first, so the update result still reaches views that attach later even if
		// delivery is skipped now.
		this.a.b(setUpdateResultCommand);
		// When n0 is true, the call is not delivered now and this.a.a is not called; the command
		// stays in this.a.
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setUpdateResult(companyName);
		}

		// Called only after every attached view has handled the call.
		this.a.a(setUpdateResultCommand);
	}

	@Override
	public void setPriorityVisibility(boolean visible) {
		EditViewProxy.SetPriorityVisibilityCommand setPriorityVisibilityCommand = new EditViewProxy.SetPriorityVisibilityCommand(visible);
		this.a.b(setPriorityVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setPriorityVisibility(visible);
		}

		this.a.a(setPriorityVisibilityCommand);
	}

	@Override
	public void showProgress(boolean loading) {
		EditViewProxy.ShowProgressCommand showProgressCommand = new EditViewProxy.ShowProgressCommand(loading);
		// Both true and false progress states go through this.a, so replaying them in order gives
		// the last state.
		this.a.b(showProgressCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showProgress(loading);
		}

		this.a.a(showProgressCommand);
	}

	@Override
	public void showCreateScreen() {
		EditViewProxy.ShowCreateScreenCommand showCreateScreenCommand = new EditViewProxy.ShowCreateScreenCommand();
		this.a.b(showCreateScreenCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showCreateScreen();
		}

		this.a.a(showCreateScreenCommand);
	}

	@Override
	public void setIndustryVisibility(boolean visible) {
		EditViewProxy.SetIndustryVisibilityCommand setIndustryVisibilityCommand = new EditViewProxy.SetIndustryVisibilityCommand(visible);
		this.a.b(setIndustryVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setIndustryVisibility(visible);
		}

		this.a.a(setIndustryVisibilityCommand);
	}

	@Override
	public void setContractInfoVisibility(boolean visible) {
		EditViewProxy.SetContractInfoVisibilityCommand setContractInfoVisibilityCommand = new EditViewProxy.SetContractInfoVisibilityCommand(visible);
		this.a.b(setContractInfoVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setContractInfoVisibility(visible);
		}

		this.a.a(setContractInfoVisibilityCommand);
	}

	@Override
	public void setProceedsVisibility(boolean visible) {
		EditViewProxy.SetProceedsVisibilityCommand setProceedsVisibilityCommand = new EditViewProxy.SetProceedsVisibilityCommand(visible);
		this.a.b(setProceedsVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setProceedsVisibility(visible);
		}

		this.a.a(setProceedsVisibilityCommand);
	}

	@Override
	public void setSubRegionVisibility(boolean visible) {
		EditViewProxy.SetSubRegionVisibilityCommand setSubRegionVisibilityCommand = new EditViewProxy.SetSubRegionVisibilityCommand(visible);
		this.a.b(setSubRegionVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setSubRegionVisibility(visible);
		}

		this.a.a(setSubRegionVisibilityCommand);
	}

	@Override
	public void showErrorMessage(String message) {
		EditViewProxy.ShowErrorMessageCommand showErrorMessageCommand = new EditViewProxy.ShowErrorMessageCommand(message);
		// Text errors and numeric errors are two overloads of showErrorMessage but use separate
		// command classes.
		this.a.b(showErrorMessageCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showErrorMessage(message);
		}

		this.a.a(showErrorMessageCommand);
	}

	@Override
	public void setOwnerAvailability(boolean enabled) {
		EditViewProxy.SetOwnerAvailabilityCommand setOwnerAvailabilityCommand = new EditViewProxy.SetOwnerAvailabilityCommand(enabled);
		this.a.b(setOwnerAvailabilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setOwnerAvailability(enabled);
		}

		this.a.a(setOwnerAvailabilityCommand);
	}

	@Override
	public void setCityVisibility(boolean enabled) {
		EditViewProxy.SetCityVisibilityCommand setCityVisibilityCommand = new EditViewProxy.SetCityVisibilityCommand(enabled);
		this.a.b(setCityVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setCityVisibility(enabled);
		}

		this.a.a(setCityVisibilityCommand);
	}

	@Override
	public void setRegionVisibility(boolean enabled) {
		EditViewProxy.SetRegionVisibilityCommand setRegionVisibilityCommand = new EditViewProxy.SetRegionVisibilityCommand(enabled);
		this.a.b(setRegionVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setRegionVisibility(enabled);
		}

		this.a.a(setRegionVisibilityCommand);
	}

	@Override
	public void addResultListener(ResultType resultType) {
		EditViewProxy.AddResultListenerCommand addResultListenerCommand = new EditViewProxy.AddResultListenerCommand(resultType);
		// The listener type is recorded like any other call, so a replay can register it again on
		// a view.
		this.a.b(addResultListenerCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.addResultListener(resultType);
		}

		this.a.a(addResultListenerCommand);
	}

	@Override
	public void setStaffVisibility(boolean visible) {
		EditViewProxy.SetStaffVisibilityCommand setStaffVisibilityCommand = new EditViewProxy.SetStaffVisibilityCommand(visible);
		this.a.b(setStaffVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setStaffVisibility(visible);
		}

		this.a.a(setStaffVisibilityCommand);
	}

	@Override
	public void setSizeVisibility(boolean visible) {
		EditViewProxy.SetSizeVisibilityCommand setSizeVisibilityCommand = new EditViewProxy.SetSizeVisibilityCommand(visible);
		this.a.b(setSizeVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setSizeVisibility(visible);
		}

		this.a.a(setSizeVisibilityCommand);
	}

	@Override
	public void setEnableSaveButton(boolean enabled) {
		EditViewProxy.SetEnableSaveButtonCommand setEnableSaveButtonCommand = new EditViewProxy.SetEnableSaveButtonCommand(enabled);
		this.a.b(setEnableSaveButtonCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setEnableSaveButton(enabled);
		}

		this.a.a(setEnableSaveButtonCommand);
	}

	@Override
	public void setTypeVisibility(boolean visible) {
		EditViewProxy.SetTypeVisibilityCommand setTypeVisibilityCommand = new EditViewProxy.SetTypeVisibilityCommand(visible);
		this.a.b(setTypeVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setTypeVisibility(visible);
		}

		this.a.a(setTypeVisibilityCommand);
	}

	@Override
	public void showEditScreen() {
		EditViewProxy.ShowEditScreenCommand showEditScreenCommand = new EditViewProxy.ShowEditScreenCommand();
		this.a.b(showEditScreenCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showEditScreen();
		}

		this.a.a(showEditScreenCommand);
	}

	@Override
	public void setStatusVisibility(boolean visible) {
		EditViewProxy.SetStatusVisibilityCommand setStatusVisibilityCommand = new EditViewProxy.SetStatusVisibilityCommand(visible);
		this.a.b(setStatusVisibilityCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setStatusVisibility(visible);
		}

		this.a.a(setStatusVisibilityCommand);
	}

	@Override
	public void showSelectableData(CompanyData companyData) {
		EditViewProxy.ShowSelectableDataCommand showSelectableDataCommand = new EditViewProxy.ShowSelectableDataCommand(companyData);
		this.a.b(showSelectableDataCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showSelectableData(companyData);
		}

		this.a.a(showSelectableDataCommand);
	}

	@Override
	public void showErrorMessage(int errorCode) {
		EditViewProxy.ShowErrorCodeCommand showErrorCodeCommand = new EditViewProxy.ShowErrorCodeCommand(errorCode);
		// The int overload builds a ShowErrorCodeCommand, not a ShowErrorMessageCommand.
		this.a.b(showErrorCodeCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showErrorMessage(errorCode);
		}

		this.a.a(showErrorCodeCommand);
	}

	@Override
	public void showInputData(CompanyData companyData) {
		EditViewProxy.ShowInputDataCommand showInputDataCommand = new EditViewProxy.ShowInputDataCommand(companyData);
		// The CompanyData reference is stored as is, so later changes to it show up when the
		// command is replayed.
		this.a.b(showInputDataCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showInputData(companyData);
		}

		this.a.a(showInputDataCommand);
	}

	@Override
	public void setEditResult(String updatedName) {
		EditViewProxy.SetEditResultCommand setEditResultCommand = new EditViewProxy.SetEditResultCommand(updatedName);
		this.a.b(setEditResultCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setEditResult(updatedName);
		}

		this.a.a(setEditResultCommand);
	}

	public class AddResultListenerCommand extends q1.b_2<EditCompanyView> {
		public final ResultType listener;

		AddResultListenerCommand(ResultType listener) {
			// Each command's name matches the view method it replays.
			super("addResultListener", r1.b_2.class);
			this.listener = listener;
		}

		@Override
		public void a(EditCompanyView view) {
			view.addResultListener(this.listener);
		}
	}

	public class ShowInputDataCommand extends q1.b_2<EditCompanyView> {
		/**
		 * Holds the same object passed in; it is not copied.
		 */
		public final CompanyData dataItem;

		ShowInputDataCommand(CompanyData dataItem) {
			super("showInputData", r1.b_2.class);
			this.dataItem = dataItem;
		}

		@Override
		public void a(EditCompanyView view) {
			view.showInputData(this.dataItem);
		}
	}

	public class ShowSelectableDataCommand extends q1.b_2<EditCompanyView> {
		public final CompanyData dataItem;

		ShowSelectableDataCommand(CompanyData dataItem) {
			super("showSelectableData", r1.b_2.class);
			this.dataItem = dataItem;
		}

		@Override
		public void a(EditCompanyView view) {
			view.showSelectableData(this.dataItem);
		}
	}

	public class SetUpdateResultCommand extends q1.b_2<EditCompanyView> {
		public final String updateResult;

		SetUpdateResultCommand(String updateResult) {
			super("setUpdateResult", r1.b_2.class);
			this.updateResult = updateResult;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setUpdateResult(this.updateResult);
		}
	}

	public class SetEditResultCommand extends q1.b_2<EditCompanyView> {
		public final String editResult;

		SetEditResultCommand(String editResult) {
			super("setEditResult", r1.b_2.class);
			this.editResult = editResult;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setEditResult(this.editResult);
		}
	}

	public class SetOwnerAvailabilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean ownerAvailable;

		SetOwnerAvailabilityCommand(boolean ownerAvailable) {
			super("setOwnerAvailability", r1.b_2.class);
			this.ownerAvailable = ownerAvailable;
		}

		@Override
		public void a(EditCompanyView view) {
			// Reads the value captured when the command was created, not the current state.
			view.setOwnerAvailability(ownerAvailable);
		}
	}

	public class ShowCreateScreenCommand extends q1.b_2<EditCompanyView> {
		ShowCreateScreenCommand() {
			super("showCreateScreen", r1.b_2.class);
		}

		@Override
		public void a(EditCompanyView view) {
			view.showCreateScreen();
		}
	}

	public class ShowEditScreenCommand extends q1.b_2<EditCompanyView> {
		ShowEditScreenCommand() {
			super("showEditScreen", r1.b_2.class);
		}

		@Override
		public void a(EditCompanyView view) {
			view.showEditScreen();
		}
	}

	public class SetEnableSaveButtonCommand extends q1.b_2<EditCompanyView> {
		public final boolean enabled;

		SetEnableSaveButtonCommand(boolean enabled) {
			super("setEnableSaveButton", r1.b_2.class);
			this.enabled = enabled;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setEnableSaveButton(enabled);
		}
	}

	public class SetCityVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean cityVisible;

		SetCityVisibilityCommand(boolean cityVisible) {
			super("setCityVisibility", r1.b_2.class);
			this.cityVisible = cityVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setCityVisibility(cityVisible);
		}
	}

	public class SetRegionVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean regionVisible;

		SetRegionVisibilityCommand(boolean regionVisible) {
			super("setRegionVisibility", r1.b_2.class);
			this.regionVisible = regionVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setRegionVisibility(regionVisible);
		}
	}

	public class SetSubRegionVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean subRegionVisible;

		SetSubRegionVisibilityCommand(boolean subRegionVisible) {
			super("setSubRegionVisibility", r1.b_2.class);
			this.subRegionVisible = subRegionVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setSubRegionVisibility(subRegionVisible);
		}
	}

	public class SetIndustryVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean industryVisible;

		SetIndustryVisibilityCommand(boolean industryVisible) {
			super("setIndustryVisibility", r1.b_2.class);
			this.industryVisible = industryVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setIndustryVisibility(industryVisible);
		}
	}

	public class SetContractInfoVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean contractInfoVisible;

		SetContractInfoVisibilityCommand(boolean contractInfoVisible) {
			super("setContractInfoVisibility", r1.b_2.class);
			this.contractInfoVisible = contractInfoVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setContractInfoVisibility(contractInfoVisible);
		}
	}

	public class SetProceedsVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean proceedsVisible;

		SetProceedsVisibilityCommand(boolean proceedsVisible) {
			super("setProceedsVisibility", r1.b_2.class);
			this.proceedsVisible = proceedsVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setProceedsVisibility(proceedsVisible);
		}
	}

	public class SetStaffVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean staffVisible;

		SetStaffVisibilityCommand(boolean staffVisible) {
			super("setStaffVisibility", r1.b_2.class);
			this.staffVisible = staffVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setStaffVisibility(staffVisible);
		}
	}

	public class SetStatusVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean statusVisible;

		SetStatusVisibilityCommand(boolean statusVisible) {
			super("setStatusVisibility", r1.b_2.class);
			this.statusVisible = statusVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setStatusVisibility(statusVisible);
		}
	}

	public class SetTypeVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean typeVisible;

		SetTypeVisibilityCommand(boolean typeVisible) {
			super("setTypeVisibility", r1.b_2.class);
			this.typeVisible = typeVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setTypeVisibility(typeVisible);
		}
	}

	public class SetSizeVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean sizeVisible;

		SetSizeVisibilityCommand(boolean sizeVisible) {
			super("setSizeVisibility", r1.b_2.class);
			this.sizeVisible = sizeVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setSizeVisibility(sizeVisible);
		}
	}

	public class SetPriorityVisibilityCommand extends q1.b_2<EditCompanyView> {
		public final boolean priorityVisible;

		SetPriorityVisibilityCommand(boolean priorityVisible) {
			super("setPriorityVisibility", r1.b_2.class);
			this.priorityVisible = priorityVisible;
		}

		@Override
		public void a(EditCompanyView view) {
			view.setPriorityVisibility(priorityVisible);
		}
	}

	public class ShowErrorMessageCommand extends q1.b_2<EditCompanyView> {
		public final String message;

		ShowErrorMessageCommand(String message) {
			super("showErrorMessage", r1.b_2.class);
			this.message = message;
		}

		@Override
		public void a(EditCompanyView view) {
			view.showErrorMessage(this.message);
		}
	}

	public class ShowProgressCommand extends q1.b_2<EditCompanyView> {
		public final boolean inProgress;

		ShowProgressCommand(boolean inProgress) {
			super("showProgress", r1.b_2.class);
			this.inProgress = inProgress;
		}

		@Override
		public void a(EditCompanyView view) {
			view.showProgress(this.inProgress);
		}
	}

	public class ShowErrorCodeCommand extends q1.b_2<EditCompanyView> {
		public final int errorCode;

		ShowErrorCodeCommand(int errorCode) {
			// Same name as ShowErrorMessageCommand but a different class; any lookup by name alone
			// cannot tell the two error commands apart.
			super("showErrorMessage", r1.b_2.class);
			this.errorCode = errorCode;
		}

		@Override
		public void a(EditCompanyView view) {
			// Calls the int overload of showErrorMessage.
			view.showErrorMessage(this.errorCode);
		}
	}
}
