package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel;

import q1.a_2;
import q1.b_2;

/**
 * Each nested command holds one call's arguments and, when run with a view, makes that same call
 * on it. Every public method below follows one order: pass the command to a.b, stop if n0() is
 * true, call every view in b, then pass it to a.a.
 */
public class TaskListFormViewGroup extends a_2<CreateTaskFormView> implements CreateTaskFormView {public class SetOldSelectedFormCommand extends b_2<CreateTaskFormView>{
		public final CreateTaskListFormModel model;

		SetOldSelectedFormCommand(CreateTaskListFormModel model) {
			// The first argument names this command; the class argument is the same for every
			// command in this file.
			super("setOldSelectedForm", r1.b_2.class);
			this.model = model;
		}

		@Override
		public void a(CreateTaskFormView view) {
			// The command is named setOldSelectedForm, but it calls showSelectedForm with the
			// stored model.
			view.showSelectedForm( model);
		}
	}

public class SetAdapterDataCommand extends b_2<CreateTaskFormView>{
		/**
		 * The list is kept by reference, so later changes by the caller show up when the command
		 * runs.
		 */
		public final List<CreateTaskListFormModel> items;

		SetAdapterDataCommand(List<CreateTaskListFormModel> items) {
			super("setAdapterData", r1.b_2.class);
			this.items = items;
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.showForms( items);
		}
	}

public class ShowProgressCommand extends b_2<CreateTaskFormView>{
		public final boolean visible;

		ShowProgressCommand(boolean visible) {
			super("showProgress", r1.b_2.class);
			this.visible = visible;
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.setLoading( visible);
		}
	}

public class ShowErrorMessageCommand extends b_2<CreateTaskFormView>{
		public final String message;

		ShowErrorMessageCommand(String message) {
			// ShowErrorCodeCommand uses this same name string.
			super("showErrorMessage", r1.b_2.class);
			this.message = message;
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.showError( message);
		}
	}

public class NextAdapterDataCommand extends b_2<CreateTaskFormView>{
		public final List<CreateTaskListFormModel> items;

		NextAdapterDataCommand(List<CreateTaskListFormModel> items) {
			super("nextAdapterData", r1.b_2.class);
			this.items = items;
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.appendForms( items);
		}
	}

public class ShowNoResultCommand extends b_2<CreateTaskFormView>{
		ShowNoResultCommand() {
			super("showViewNoResult", r1.b_2.class);
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.showEmptyState();
		}
	}

public class HideNoResultCommand extends b_2<CreateTaskFormView>{
		HideNoResultCommand() {
			super("hideViewNoResult", r1.b_2.class);
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.showContent();
		}
	}

public class ShowErrorCodeCommand extends b_2<CreateTaskFormView>{
		public final int errorCode;

		ShowErrorCodeCommand(int errorCode) {
			// This reuses the name string of ShowErrorMessageCommand, so the two commands share
			// one name.
			super("showErrorMessage", r1.b_2.class);
			this.errorCode = errorCode;
		}

		@Override
		public void a(CreateTaskFormView view) {
			view.showErrorResource( errorCode);
		}
	}
	@Override
	public void showSelectedForm(CreateTaskListFormModel model) {
		// The command is built before the n0() check, so a.b receives it even when no view is
		// called.
		SetOldSelectedFormCommand command = new SetOldSelectedFormCommand(model);
		a.b(command);
		// When n0() is true, neither the views in b nor a.a see this call.
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.showSelectedForm(model);
		}
		// a.a runs only after every view in b has been called. It is skipped if a view throws.
		a.a(command);
	}

	@Override
	public void setLoading(boolean visible) {
		ShowProgressCommand command = new ShowProgressCommand(visible);
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.setLoading(visible);
		}
		a.a(command);
	}

	@Override
	public void showError(String message) {
		ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.showError(message);
		}
		a.a(command);
	}

	@Override
	public void showForms(List<CreateTaskListFormModel> items) {
		SetAdapterDataCommand command = new SetAdapterDataCommand(items);
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.showForms(items);
		}
		a.a(command);
	}

	@Override
	public void showContent() {
		HideNoResultCommand command = new HideNoResultCommand();
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.showContent();
		}
		a.a(command);
	}

	@Override
	public void showEmptyState() {
		ShowNoResultCommand command = new ShowNoResultCommand();
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.showEmptyState();
		}
		a.a(command);
	}

	@Override
	public void appendForms(List<CreateTaskListFormModel> items) {
		// Unlike showForms, this passes the items to appendForms, so the order of calls matters.
		NextAdapterDataCommand command = new NextAdapterDataCommand(items);
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.appendForms(items);
		}
		a.a(command);
	}

	@Override
	public void showErrorResource(int errorCode) {
		ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode);
		a.b(command);
		if (n0()) return;
		for (CreateTaskFormView view : b) {
			view.showErrorResource(errorCode);
		}
		a.a(command);
	}
}
