/*
 * Supplies the TaskFilter made by BacklogListFactory.createFilter, and throws NullPointerException
 * if that filter is null.
 */
package backlog;

import dagger.internal.Preconditions;


import app.tasks5.TaskFilter;

public final class BacklogModelFactory {
	public static TaskFilter provideModel(BacklogListFactory factory) {
		return Preconditions.checkNotNullFromProvides(factory.createFilter());
	}
}
