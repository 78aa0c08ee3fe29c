package backlog;

import k8.b_2;

import m9.a_2;

import taskfilter.TaskFilter;

public final class BacklogModelFactory implements a_2 {
	public static TaskFilter provideModel(BacklogListFactory factory) {
		// The filter from the factory is passed through b_2.c before it is returned.
		return b_2.c(factory.createFilter());
	}
}
