package app.watch;

import java.util.Iterator;
import java.util.List;

import app.form.model.SelectableValue;

/**
 * Every view call is wrapped in a command and handed to this.a before any attached view gets it,
 * so the call can be replayed later.
 */
public class WatchViewProxy extends q1.a_2<WatchView> implements WatchView {

	@Override
	public void closeView() {
		WatchViewProxy.CloseViewCommand closeViewCommand = new WatchViewProxy.CloseViewCommand();
		// Recorded before the n0 check, so the command is kept even when delivery is skipped.
		this.a.b(closeViewCommand);
		// When n0 is true, the call is not delivered now and this.a.a is skipped; the command
		// stays in this.a.
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.closeView();
		}

		// Runs only after every view in this.b has had the call.
		this.a.a(closeViewCommand);
	}

	@Override
	public void applyWatchState() {
		WatchViewProxy.ApplyWatchStateCommand applyWatchStateCommand = new WatchViewProxy.ApplyWatchStateCommand();
		this.a.b(applyWatchStateCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.applyWatchState();
		}

		this.a.a(applyWatchStateCommand);
	}

	@Override
	public void setCaption(String caption) {
		WatchViewProxy.SetCaptionCommand setCaptionCommand = new WatchViewProxy.SetCaptionCommand(caption);
		this.a.b(setCaptionCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.setCaption(caption);
		}

		this.a.a(setCaptionCommand);
	}

	@Override
	public void setAdapterData(List<SelectableValue> items) {
		WatchViewProxy.SetAdapterDataCommand setAdapterDataCommand = new WatchViewProxy.SetAdapterDataCommand(items);
		// The list reference itself is stored, so later changes to it show up when the command is
		// replayed.
		this.a.b(setAdapterDataCommand);
		if(this.n0()) {
			return;
		}

		Iterator iterator = this.b.iterator();

		while(iterator.hasNext()) {
			WatchView view = (WatchView)iterator.next();
			view.setAdapterData(items);
		}

		this.a.a(setAdapterDataCommand);
	}

	public class SetCaptionCommand extends q1.b_2<WatchView> {
		public final String caption;

		SetCaptionCommand(String caption) {
			// Each command passes its method name and r1.b_2 to the base class; this pair
			// identifies it inside this.a.
			super("setCaption", r1.b_2.class);
			this.caption = caption;
		}

		@Override
		public void a(WatchView view) {
			view.setCaption(this.caption);
		}
	}

	public class ApplyWatchStateCommand extends q1.b_2<WatchView> {
		ApplyWatchStateCommand() {
			super("applyWatchState", r1.b_2.class);
		}

		@Override
		public void a(WatchView view) {
			view.applyWatchState();
		}
	}

	public class SetAdapterDataCommand extends q1.b_2<WatchView> {
		public final List<SelectableValue> items;

		SetAdapterDataCommand(List<SelectableValue> items) {
			super("setAdapterData", r1.b_2.class);
			this.items = items;
		}

		@Override
		public void a(WatchView view) {
			view.setAdapterData(this.items);
		}
	}

	public class CloseViewCommand extends q1.b_2<WatchView> {
		CloseViewCommand() {
			super("closeView", r1.b_2.class);
		}

		@Override
		public void a(WatchView view) {
			view.closeView();
		}
	}
}
