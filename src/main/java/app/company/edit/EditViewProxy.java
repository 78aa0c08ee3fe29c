/*
 * Sits between the presenter and any attached EditCompanyView instances. Each interface call
 * becomes a command object that Moxy's view-state queue records, and the call is also forwarded to
 * every attached view. Every method follows the same order: build the command, hand it to
 * viewCommands.beforeApply, return early if no view is attached, call the same method on each
 * view, then hand the command to afterApply. Because recording comes before the early return,
 * calls made while no view is attached are kept and replayed through each command's apply when a
 * view attaches. All commands use AddToEndSingleStrategy, so the queue keeps only the newest
 * command of each class, placed at the end.
 */
package app.company.edit;

import java.util.Iterator;

import app.ui.main.ResultType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * The generic type ties the queue and the views collection to EditCompanyView, which is why each
 * loop casts to that interface.
 */
public class EditViewProxy extends MvpViewState<EditCompanyView> implements EditCompanyView {

	/**
	 * Worked case: with no view attached, setUpdateResult("A") then setUpdateResult("B") leaves
	 * one SetUpdateResultCommand holding "B", so a view that attaches later receives only "B".
	 */
	@Override
	public void setUpdateResult(String companyName) {
		EditViewProxy.SetUpdateResultCommand setUpdateResultCommand = new EditViewProxy.SetUpdateResultCommand(companyName);
		// beforeApply lets the strategy drop any older SetUpdateResultCommand and append this one.
		// Moving this below the early return would lose calls made while detached.
		this.viewCommands.beforeApply(setUpdateResultCommand);
		// With nothing attached, the queued command is the only effect of the call.
		if(this.hasNotView()) {
			return;
		}

		// Every attached view receives the same name, in the collection's iteration order.
		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setUpdateResult(companyName);
		}

		// Runs only when at least one view was attached and has been updated.
		this.viewCommands.afterApply(setUpdateResultCommand);
	}

	/**
	 * Visibility of the priority field. If the presenter sends true and then false before a view
	 * attaches, only false is replayed.
	 */
	@Override
	public void setPriorityVisibility(boolean visible) {
		EditViewProxy.SetPriorityVisibilityCommand setPriorityVisibilityCommand = new EditViewProxy.SetPriorityVisibilityCommand(visible);
		this.viewCommands.beforeApply(setPriorityVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setPriorityVisibility(visible);
		}

		this.viewCommands.afterApply(setPriorityVisibilityCommand);
	}

	/**
	 * The loading flag is queued, so a view that attaches while a request is running still learns
	 * whether progress should show. A later showProgress(false) replaces an earlier true.
	 */
	@Override
	public void showProgress(boolean loading) {
		EditViewProxy.ShowProgressCommand showProgressCommand = new EditViewProxy.ShowProgressCommand(loading);
		this.viewCommands.beforeApply(showProgressCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showProgress(loading);
		}

		this.viewCommands.afterApply(showProgressCommand);
	}

	/**
	 * Takes no argument, so the command carries no state. Repeated calls collapse into a single
	 * queued ShowCreateScreenCommand.
	 */
	@Override
	public void showCreateScreen() {
		EditViewProxy.ShowCreateScreenCommand showCreateScreenCommand = new EditViewProxy.ShowCreateScreenCommand();
		this.viewCommands.beforeApply(showCreateScreenCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showCreateScreen();
		}

		this.viewCommands.afterApply(showCreateScreenCommand);
	}

	/**
	 * The industry flag is captured in the command and replayed unchanged to each view that
	 * attaches later.
	 */
	@Override
	public void setIndustryVisibility(boolean visible) {
		EditViewProxy.SetIndustryVisibilityCommand setIndustryVisibilityCommand = new EditViewProxy.SetIndustryVisibilityCommand(visible);
		this.viewCommands.beforeApply(setIndustryVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setIndustryVisibility(visible);
		}

		this.viewCommands.afterApply(setIndustryVisibilityCommand);
	}

	/**
	 * Contract-info visibility uses its own command class, so it never displaces another field's
	 * visibility command in the queue.
	 */
	@Override
	public void setContractInfoVisibility(boolean visible) {
		EditViewProxy.SetContractInfoVisibilityCommand setContractInfoVisibilityCommand = new EditViewProxy.SetContractInfoVisibilityCommand(visible);
		this.viewCommands.beforeApply(setContractInfoVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setContractInfoVisibility(visible);
		}

		this.viewCommands.afterApply(setContractInfoVisibilityCommand);
	}

	/**
	 * The proceeds visibility flag is recorded and forwarded in the same way. Only the newest
	 * value is kept for replay.
	 */
	@Override
	public void setProceedsVisibility(boolean visible) {
		EditViewProxy.SetProceedsVisibilityCommand setProceedsVisibilityCommand = new EditViewProxy.SetProceedsVisibilityCommand(visible);
		this.viewCommands.beforeApply(setProceedsVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setProceedsVisibility(visible);
		}

		this.viewCommands.afterApply(setProceedsVisibilityCommand);
	}

	/**
	 * The sub-region visibility flag is queued separately from the region flag, so both survive in
	 * the queue side by side.
	 */
	@Override
	public void setSubRegionVisibility(boolean visible) {
		EditViewProxy.SetSubRegionVisibilityCommand setSubRegionVisibilityCommand = new EditViewProxy.SetSubRegionVisibilityCommand(visible);
		this.viewCommands.beforeApply(setSubRegionVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setSubRegionVisibility(visible);
		}

		this.viewCommands.afterApply(setSubRegionVisibilityCommand);
	}

	/**
	 * Text error message. Its command class differs from the int overload's, so the newest call of
	 * each overload is kept on its own, even though both commands carry the showErrorMessage tag.
	 */
	@Override
	public void showErrorMessage(String message) {
		EditViewProxy.ShowErrorMessageCommand showErrorMessageCommand = new EditViewProxy.ShowErrorMessageCommand(message);
		this.viewCommands.beforeApply(showErrorMessageCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showErrorMessage(message);
		}

		this.viewCommands.afterApply(showErrorMessageCommand);
	}

	/**
	 * The parameter is named enabled here and stored as ownerAvailable in the command. Both hold
	 * the same flag that is passed to the view.
	 */
	@Override
	public void setOwnerAvailability(boolean enabled) {
		EditViewProxy.SetOwnerAvailabilityCommand setOwnerAvailabilityCommand = new EditViewProxy.SetOwnerAvailabilityCommand(enabled);
		this.viewCommands.beforeApply(setOwnerAvailabilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setOwnerAvailability(enabled);
		}

		this.viewCommands.afterApply(setOwnerAvailabilityCommand);
	}

	/**
	 * The parameter is named enabled, but it is forwarded and replayed as the city visibility
	 * flag.
	 */
	@Override
	public void setCityVisibility(boolean enabled) {
		EditViewProxy.SetCityVisibilityCommand setCityVisibilityCommand = new EditViewProxy.SetCityVisibilityCommand(enabled);
		this.viewCommands.beforeApply(setCityVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setCityVisibility(enabled);
		}

		this.viewCommands.afterApply(setCityVisibilityCommand);
	}

	/**
	 * Region visibility. Calling true, false, true while detached leaves a single queued command
	 * holding true.
	 */
	@Override
	public void setRegionVisibility(boolean enabled) {
		EditViewProxy.SetRegionVisibilityCommand setRegionVisibilityCommand = new EditViewProxy.SetRegionVisibilityCommand(enabled);
		this.viewCommands.beforeApply(setRegionVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setRegionVisibility(enabled);
		}

		this.viewCommands.afterApply(setRegionVisibilityCommand);
	}

	/**
	 * The ResultType is queued as is. Two calls with different types before a view attaches leave
	 * only the second one for that view.
	 */
	@Override
	public void addResultListener(ResultType resultType) {
		EditViewProxy.AddResultListenerCommand addResultListenerCommand = new EditViewProxy.AddResultListenerCommand(resultType);
		this.viewCommands.beforeApply(addResultListenerCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.addResultListener(resultType);
		}

		this.viewCommands.afterApply(addResultListenerCommand);
	}

	/**
	 * Staff visibility is recorded in its own command, so it is replayed independently of the size
	 * flag below.
	 */
	@Override
	public void setStaffVisibility(boolean visible) {
		EditViewProxy.SetStaffVisibilityCommand setStaffVisibilityCommand = new EditViewProxy.SetStaffVisibilityCommand(visible);
		this.viewCommands.beforeApply(setStaffVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setStaffVisibility(visible);
		}

		this.viewCommands.afterApply(setStaffVisibilityCommand);
	}

	/**
	 * Size visibility follows the same record-then-forward order as the other setters.
	 */
	@Override
	public void setSizeVisibility(boolean visible) {
		EditViewProxy.SetSizeVisibilityCommand setSizeVisibilityCommand = new EditViewProxy.SetSizeVisibilityCommand(visible);
		this.viewCommands.beforeApply(setSizeVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setSizeVisibility(visible);
		}

		this.viewCommands.afterApply(setSizeVisibilityCommand);
	}

	/**
	 * Save-button enabled state. After setEnableSaveButton(false) and then
	 * setEnableSaveButton(true), the queued value is true.
	 */
	@Override
	public void setEnableSaveButton(boolean enabled) {
		EditViewProxy.SetEnableSaveButtonCommand setEnableSaveButtonCommand = new EditViewProxy.SetEnableSaveButtonCommand(enabled);
		this.viewCommands.beforeApply(setEnableSaveButtonCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setEnableSaveButton(enabled);
		}

		this.viewCommands.afterApply(setEnableSaveButtonCommand);
	}

	/**
	 * The type visibility flag, stored in SetTypeVisibilityCommand.typeVisible for replay.
	 */
	@Override
	public void setTypeVisibility(boolean visible) {
		EditViewProxy.SetTypeVisibilityCommand setTypeVisibilityCommand = new EditViewProxy.SetTypeVisibilityCommand(visible);
		this.viewCommands.beforeApply(setTypeVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setTypeVisibility(visible);
		}

		this.viewCommands.afterApply(setTypeVisibilityCommand);
	}

	/**
	 * Takes no argument, like showCreateScreen. The two are separate command classes, so the queue
	 * can hold one of each at the same time.
	 */
	@Override
	public void showEditScreen() {
		EditViewProxy.ShowEditScreenCommand showEditScreenCommand = new EditViewProxy.ShowEditScreenCommand();
		this.viewCommands.beforeApply(showEditScreenCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showEditScreen();
		}

		this.viewCommands.afterApply(showEditScreenCommand);
	}

	/**
	 * The status visibility flag, recorded and then forwarded to every attached view.
	 */
	@Override
	public void setStatusVisibility(boolean visible) {
		EditViewProxy.SetStatusVisibilityCommand setStatusVisibilityCommand = new EditViewProxy.SetStatusVisibilityCommand(visible);
		this.viewCommands.beforeApply(setStatusVisibilityCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setStatusVisibility(visible);
		}

		this.viewCommands.afterApply(setStatusVisibilityCommand);
	}

	/**
	 * The CompanyData reference itself is stored in the command. Changes made to that object
	 * before a replay therefore appear in the replayed data.
	 */
	@Override
	public void showSelectableData(CompanyData companyData) {
		EditViewProxy.ShowSelectableDataCommand showSelectableDataCommand = new EditViewProxy.ShowSelectableDataCommand(companyData);
		this.viewCommands.beforeApply(showSelectableDataCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showSelectableData(companyData);
		}

		this.viewCommands.afterApply(showSelectableDataCommand);
	}

	/**
	 * Overload for numeric error codes, recorded as ShowErrorCodeCommand rather than
	 * ShowErrorMessageCommand.
	 */
	@Override
	public void showErrorMessage(int errorCode) {
		EditViewProxy.ShowErrorCodeCommand showErrorCodeCommand = new EditViewProxy.ShowErrorCodeCommand(errorCode);
		this.viewCommands.beforeApply(showErrorCodeCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showErrorMessage(errorCode);
		}

		this.viewCommands.afterApply(showErrorCodeCommand);
	}

	/**
	 * Input data is kept in its own command class, apart from the selectable data, so both can be
	 * replayed to a newly attached view.
	 */
	@Override
	public void showInputData(CompanyData companyData) {
		EditViewProxy.ShowInputDataCommand showInputDataCommand = new EditViewProxy.ShowInputDataCommand(companyData);
		this.viewCommands.beforeApply(showInputDataCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.showInputData(companyData);
		}

		this.viewCommands.afterApply(showInputDataCommand);
	}

	/**
	 * Its command class is separate from setUpdateResult's, so an edit result and an update result
	 * can both be queued at once.
	 */
	@Override
	public void setEditResult(String updatedName) {
		EditViewProxy.SetEditResultCommand setEditResultCommand = new EditViewProxy.SetEditResultCommand(updatedName);
		this.viewCommands.beforeApply(setEditResultCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			EditCompanyView view = (EditCompanyView)iterator.next();
			view.setEditResult(updatedName);
		}

		this.viewCommands.afterApply(setEditResultCommand);
	}

	/**
	 * Stores the ResultType passed to addResultListener. The field is named listener, but it holds
	 * that type value.
	 */
	public class AddResultListenerCommand extends ViewCommand<EditCompanyView> {
		public final ResultType listener;

		AddResultListenerCommand(ResultType listener) {
			// The tag names the view method. The strategy class decides how repeats of this
			// command are handled in the queue.
			super("addResultListener", AddToEndSingleStrategy.class);
			this.listener = listener;
		}

		@Override
		public void apply(EditCompanyView view) {
			// Moxy calls this when replaying the queue to a view, repeating the original call with
			// the stored value.
			view.addResultListener(this.listener);
		}
	}

	/**
	 * Replays showInputData with the CompanyData reference captured when the call was made.
	 */
	public class ShowInputDataCommand extends ViewCommand<EditCompanyView> {
		public final CompanyData dataItem;

		ShowInputDataCommand(CompanyData dataItem) {
			super("showInputData", AddToEndSingleStrategy.class);
			this.dataItem = dataItem;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showInputData(this.dataItem);
		}
	}

	/**
	 * Replays showSelectableData. It is a separate class from ShowInputDataCommand even though
	 * both carry CompanyData.
	 */
	public class ShowSelectableDataCommand extends ViewCommand<EditCompanyView> {
		public final CompanyData dataItem;

		ShowSelectableDataCommand(CompanyData dataItem) {
			super("showSelectableData", AddToEndSingleStrategy.class);
			this.dataItem = dataItem;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showSelectableData(this.dataItem);
		}
	}

	/**
	 * Holds the company name passed to setUpdateResult until it is replayed.
	 */
	public class SetUpdateResultCommand extends ViewCommand<EditCompanyView> {
		public final String updateResult;

		SetUpdateResultCommand(String updateResult) {
			super("setUpdateResult", AddToEndSingleStrategy.class);
			this.updateResult = updateResult;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setUpdateResult(this.updateResult);
		}
	}

	/**
	 * Holds the updated name passed to setEditResult. It never replaces a queued
	 * SetUpdateResultCommand.
	 */
	public class SetEditResultCommand extends ViewCommand<EditCompanyView> {
		public final String editResult;

		SetEditResultCommand(String editResult) {
			super("setEditResult", AddToEndSingleStrategy.class);
			this.editResult = editResult;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setEditResult(this.editResult);
		}
	}

	/**
	 * The ownerAvailable field keeps the flag given to setOwnerAvailability.
	 */
	public class SetOwnerAvailabilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean ownerAvailable;

		SetOwnerAvailabilityCommand(boolean ownerAvailable) {
			super("setOwnerAvailability", AddToEndSingleStrategy.class);
			this.ownerAvailable = ownerAvailable;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setOwnerAvailability(ownerAvailable);
		}
	}

	/**
	 * Has no fields, because showCreateScreen takes no arguments. Replay just repeats the call.
	 */
	public class ShowCreateScreenCommand extends ViewCommand<EditCompanyView> {
		ShowCreateScreenCommand() {
			super("showCreateScreen", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showCreateScreen();
		}
	}

	/**
	 * Has no fields, like ShowCreateScreenCommand. Replay repeats showEditScreen.
	 */
	public class ShowEditScreenCommand extends ViewCommand<EditCompanyView> {
		ShowEditScreenCommand() {
			super("showEditScreen", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showEditScreen();
		}
	}

	/**
	 * Keeps the save-button enabled flag for replay.
	 */
	public class SetEnableSaveButtonCommand extends ViewCommand<EditCompanyView> {
		public final boolean enabled;

		SetEnableSaveButtonCommand(boolean enabled) {
			super("setEnableSaveButton", AddToEndSingleStrategy.class);
			this.enabled = enabled;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setEnableSaveButton(enabled);
		}
	}

	/**
	 * Stores the city visibility flag captured at call time.
	 */
	public class SetCityVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean cityVisible;

		SetCityVisibilityCommand(boolean cityVisible) {
			super("setCityVisibility", AddToEndSingleStrategy.class);
			this.cityVisible = cityVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setCityVisibility(cityVisible);
		}
	}

	/**
	 * Stores the region visibility flag captured at call time.
	 */
	public class SetRegionVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean regionVisible;

		SetRegionVisibilityCommand(boolean regionVisible) {
			super("setRegionVisibility", AddToEndSingleStrategy.class);
			this.regionVisible = regionVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setRegionVisibility(regionVisible);
		}
	}

	/**
	 * Stores the sub-region visibility flag captured at call time.
	 */
	public class SetSubRegionVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean subRegionVisible;

		SetSubRegionVisibilityCommand(boolean subRegionVisible) {
			super("setSubRegionVisibility", AddToEndSingleStrategy.class);
			this.subRegionVisible = subRegionVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setSubRegionVisibility(subRegionVisible);
		}
	}

	/**
	 * Stores the industry visibility flag captured at call time.
	 */
	public class SetIndustryVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean industryVisible;

		SetIndustryVisibilityCommand(boolean industryVisible) {
			super("setIndustryVisibility", AddToEndSingleStrategy.class);
			this.industryVisible = industryVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setIndustryVisibility(industryVisible);
		}
	}

	/**
	 * Stores the contract-info visibility flag captured at call time.
	 */
	public class SetContractInfoVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean contractInfoVisible;

		SetContractInfoVisibilityCommand(boolean contractInfoVisible) {
			super("setContractInfoVisibility", AddToEndSingleStrategy.class);
			this.contractInfoVisible = contractInfoVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setContractInfoVisibility(contractInfoVisible);
		}
	}

	/**
	 * Stores the proceeds visibility flag captured at call time.
	 */
	public class SetProceedsVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean proceedsVisible;

		SetProceedsVisibilityCommand(boolean proceedsVisible) {
			super("setProceedsVisibility", AddToEndSingleStrategy.class);
			this.proceedsVisible = proceedsVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setProceedsVisibility(proceedsVisible);
		}
	}

	/**
	 * Stores the staff visibility flag captured at call time.
	 */
	public class SetStaffVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean staffVisible;

		SetStaffVisibilityCommand(boolean staffVisible) {
			super("setStaffVisibility", AddToEndSingleStrategy.class);
			this.staffVisible = staffVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setStaffVisibility(staffVisible);
		}
	}

	/**
	 * Stores the status visibility flag captured at call time.
	 */
	public class SetStatusVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean statusVisible;

		SetStatusVisibilityCommand(boolean statusVisible) {
			super("setStatusVisibility", AddToEndSingleStrategy.class);
			this.statusVisible = statusVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setStatusVisibility(statusVisible);
		}
	}

	/**
	 * Stores the type visibility flag captured at call time.
	 */
	public class SetTypeVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean typeVisible;

		SetTypeVisibilityCommand(boolean typeVisible) {
			super("setTypeVisibility", AddToEndSingleStrategy.class);
			this.typeVisible = typeVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setTypeVisibility(typeVisible);
		}
	}

	/**
	 * Stores the size visibility flag captured at call time.
	 */
	public class SetSizeVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean sizeVisible;

		SetSizeVisibilityCommand(boolean sizeVisible) {
			super("setSizeVisibility", AddToEndSingleStrategy.class);
			this.sizeVisible = sizeVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setSizeVisibility(sizeVisible);
		}
	}

	/**
	 * Stores the priority visibility flag captured at call time.
	 */
	public class SetPriorityVisibilityCommand extends ViewCommand<EditCompanyView> {
		public final boolean priorityVisible;

		SetPriorityVisibilityCommand(boolean priorityVisible) {
			super("setPriorityVisibility", AddToEndSingleStrategy.class);
			this.priorityVisible = priorityVisible;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.setPriorityVisibility(priorityVisible);
		}
	}

	/**
	 * Holds the text passed to showErrorMessage(String).
	 */
	public class ShowErrorMessageCommand extends ViewCommand<EditCompanyView> {
		public final String message;

		ShowErrorMessageCommand(String message) {
			super("showErrorMessage", AddToEndSingleStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showErrorMessage(this.message);
		}
	}

	/**
	 * Keeps the loading flag, so replay restores whether progress is shown.
	 */
	public class ShowProgressCommand extends ViewCommand<EditCompanyView> {
		public final boolean inProgress;

		ShowProgressCommand(boolean inProgress) {
			super("showProgress", AddToEndSingleStrategy.class);
			this.inProgress = inProgress;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showProgress(this.inProgress);
		}
	}

	/**
	 * Holds the int passed to showErrorMessage(int). Replay calls the int overload.
	 */
	public class ShowErrorCodeCommand extends ViewCommand<EditCompanyView> {
		public final int errorCode;

		ShowErrorCodeCommand(int errorCode) {
			// Uses the same tag as ShowErrorMessageCommand, because both replay to a
			// showErrorMessage overload.
			super("showErrorMessage", AddToEndSingleStrategy.class);
			this.errorCode = errorCode;
		}

		@Override
		public void apply(EditCompanyView view) {
			view.showErrorMessage(this.errorCode);
		}
	}
}
