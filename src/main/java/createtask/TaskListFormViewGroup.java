/*
 * Moxy view state for the task-form list screen: implementing CreateTaskFormView, it records each
 * presenter call as a ViewCommand on the inherited viewCommands queue before forwarding it to
 * attached views. When no view is attached a method returns right after queueing, so the command
 * is replayed when a view attaches, and afterApply runs only after a live delivery. Every command
 * uses AddToEndSingleStrategy, so the queue keeps at most the latest command of each class.
 */
package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

/**
 * Replays showSelectedForm with the model captured when the presenter called it.
 */
public class TaskListFormViewGroup extends TaskViewState<CreateTaskFormView> implements CreateTaskFormView {public class SetOldSelectedFormCommand extends ViewCommand<CreateTaskFormView>{
		public final CreateTaskListFormModel model;

		SetOldSelectedFormCommand(CreateTaskListFormModel model) {
			super("setOldSelectedForm", AddToEndSingleStrategy.class);
			this.model = model;
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.showSelectedForm( model);
		}
	}

/**
 * Replays showForms with the whole list; a later showForms replaces this command in the queue
 * instead of adding to it.
 */
public class SetAdapterDataCommand extends ViewCommand<CreateTaskFormView>{
		public final List<CreateTaskListFormModel> items;

		SetAdapterDataCommand(List<CreateTaskListFormModel> items) {
			super("setAdapterData", AddToEndSingleStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.showForms( items);
		}
	}

public class ShowProgressCommand extends ViewCommand<CreateTaskFormView>{
		public final boolean visible;

		ShowProgressCommand(boolean visible) {
			super("showProgress", AddToEndSingleStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.setLoading( visible);
		}
	}

public class ShowErrorMessageCommand extends ViewCommand<CreateTaskFormView>{
		public final String message;

		ShowErrorMessageCommand(String message) {
			super("showErrorMessage", AddToEndSingleStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.showError( message);
		}
	}

/**
 * Replays appendForms; with the single strategy, appendForms(page2) then appendForms(page3) while
 * no view is attached drops page2's command and leaves page3's at the end of the queue.
 */
public class NextAdapterDataCommand extends ViewCommand<CreateTaskFormView>{
		public final List<CreateTaskListFormModel> items;

		NextAdapterDataCommand(List<CreateTaskListFormModel> items) {
			super("nextAdapterData", AddToEndSingleStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.appendForms( items);
		}
	}

/**
 * apply calls showEmptyState on the view; the tag is "showViewNoResult".
 */
public class ShowNoResultCommand extends ViewCommand<CreateTaskFormView>{
		ShowNoResultCommand() {
			super("showViewNoResult", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.showEmptyState();
		}
	}

/**
 * Separate classes from ShowNoResultCommand, so both stay queued: showEmptyState, showContent,
 * showEmptyState while no view is attached leaves HideNoResult then ShowNoResult, and the view
 * ends in the empty state.
 */
public class HideNoResultCommand extends ViewCommand<CreateTaskFormView>{
		HideNoResultCommand() {
			super("hideViewNoResult", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.showContent();
		}
	}

/**
 * Replays showErrorResource with the integer code; it uses the same "showErrorMessage" tag as
 * ShowErrorMessageCommand.
 */
public class ShowErrorCodeCommand extends ViewCommand<CreateTaskFormView>{
		public final int errorCode;

		ShowErrorCodeCommand(int errorCode) {
			super("showErrorMessage", AddToEndSingleStrategy.class);
			this.errorCode = errorCode;
		}

		@Override
		public void apply(CreateTaskFormView view) {
			view.showErrorResource( errorCode);
		}
	}
	/**
	 * Each method: build the command, queue it via beforeApply, stop if no view is attached,
	 * otherwise call every attached view directly, then afterApply.
	 */
	@Override
	public void showSelectedForm(CreateTaskListFormModel model) {
		SetOldSelectedFormCommand command = new SetOldSelectedFormCommand(model);
		viewCommands.beforeApply(command);
		// With no view attached the queued command waits for replay and afterApply is not reached.
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.showSelectedForm(model);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void setLoading(boolean visible) {
		ShowProgressCommand command = new ShowProgressCommand(visible);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		// Live calls go straight to each view; the command object only serves the queue.
		for (CreateTaskFormView view : views) {
			view.setLoading(visible);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showError(String message) {
		ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.showError(message);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showForms(List<CreateTaskListFormModel> items) {
		SetAdapterDataCommand command = new SetAdapterDataCommand(items);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.showForms(items);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showContent() {
		HideNoResultCommand command = new HideNoResultCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.showContent();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showEmptyState() {
		ShowNoResultCommand command = new ShowNoResultCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.showEmptyState();
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void appendForms(List<CreateTaskListFormModel> items) {
		// Appended pages are queued as their own command class, so they neither replace nor get
		// replaced by a queued showForms list.
		NextAdapterDataCommand command = new NextAdapterDataCommand(items);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.appendForms(items);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public void showErrorResource(int errorCode) {
		// The error code is passed on unchanged; any mapping to text happens in the view's
		// showErrorResource.
		ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;
		for (CreateTaskFormView view : views) {
			view.showErrorResource(errorCode);
		}
		viewCommands.afterApply(command);
	}
}
