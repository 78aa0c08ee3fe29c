/*
 * Records and forwards calls to attached WatchView instances for four operations. Each builds a
 * command, records it in viewCommands, and, if any view is attached, reaches each view before
 * afterApply runs. Four more methods with other names delegate to those four, so both names share
 * one command class and one queue entry. All commands use AddToEndSingleStrategy, so the queue
 * holds at most one command of each class and replays it when a view attaches.
 */
package app.watch;

import java.util.Iterator;
import java.util.List;

import app.form.model.SelectableValue;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class WatchViewProxy extends MvpViewState<WatchView> implements WatchView {

	/**
	 * The CloseViewCommand stays queued, so a view that attaches after the close still receives
	 * closeView during replay.
	 */
	@Override
	public void closeView() {
		WatchViewProxy.CloseViewCommand closeViewCommand = new WatchViewProxy.CloseViewCommand();
		this.viewCommands.beforeApply(closeViewCommand);
		if(this.hasNotView()) {
			return;
		}

		// The loop reaches only views attached at this moment. Later ones get the call from the
		// queue instead.
		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.closeView();
		}

		this.viewCommands.afterApply(closeViewCommand);
	}

	/**
	 * Takes no argument. Repeated calls leave a single ApplyWatchStateCommand in the queue.
	 */
	@Override
	public void applyWatchState() {
		WatchViewProxy.ApplyWatchStateCommand applyWatchStateCommand = new WatchViewProxy.ApplyWatchStateCommand();
		this.viewCommands.beforeApply(applyWatchStateCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.applyWatchState();
		}

		this.viewCommands.afterApply(applyWatchStateCommand);
	}

	/**
	 * Setting "A" and then "B" while detached leaves one SetCaptionCommand holding "B".
	 */
	@Override
	public void setCaption(String caption) {
		WatchViewProxy.SetCaptionCommand setCaptionCommand = new WatchViewProxy.SetCaptionCommand(caption);
		this.viewCommands.beforeApply(setCaptionCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.setCaption(caption);
		}

		this.viewCommands.afterApply(setCaptionCommand);
	}

	/**
	 * The list reference is stored as is and replayed later. A later call replaces it in the
	 * queue.
	 */
	@Override
	public void setAdapterData(List<SelectableValue> items) {
		WatchViewProxy.SetAdapterDataCommand setAdapterDataCommand = new WatchViewProxy.SetAdapterDataCommand(items);
		this.viewCommands.beforeApply(setAdapterDataCommand);
		if(this.hasNotView()) {
			return;
		}

		Iterator iterator = this.views.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.setAdapterData(items);
		}

		this.viewCommands.afterApply(setAdapterDataCommand);
	}

	public class SetCaptionCommand extends ViewCommand<WatchView> {
		public final String caption;

		SetCaptionCommand(String caption) {
			super("setCaption", AddToEndSingleStrategy.class);
			this.caption = caption;
		}

		@Override
		public void apply(WatchView view) {
			view.setCaption(this.caption);
		}
	}

	public class ApplyWatchStateCommand extends ViewCommand<WatchView> {
		ApplyWatchStateCommand() {
			super("applyWatchState", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(WatchView view) {
			view.applyWatchState();
		}
	}

	public class SetAdapterDataCommand extends ViewCommand<WatchView> {
		public final List<SelectableValue> items;

		SetAdapterDataCommand(List<SelectableValue> items) {
			super("setAdapterData", AddToEndSingleStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(WatchView view) {
			view.setAdapterData(this.items);
		}
	}

	public class CloseViewCommand extends ViewCommand<WatchView> {
		CloseViewCommand() {
			super("closeView", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(WatchView view) {
			view.closeView();
		}
	}

	// The dialog's names for the same calls: each is recorded as its command above.
	@Override
	public void close() {
		// Because close routes through closeView, it adds the same CloseViewCommand, and views
		// receive closeView rather than close.
		closeView();
	}

	@Override
	public void setTitle(String text) {
		// A title set here and a caption set through setCaption replace each other in the queue,
		// because both create SetCaptionCommand.
		setCaption(text);
	}

	@Override
	public void showItems(List<SelectableValue> data) {
		// showItems and setAdapterData share SetAdapterDataCommand, so the newest list from either
		// method is what a newly attached view receives.
		setAdapterData(data);
	}

	@Override
	public void disableSelection() {
		// This queues ApplyWatchStateCommand, so the view receives the call as applyWatchState.
		applyWatchState();
	}
}
