package epics;

public final class TaskEpicListSetter {

    /**
     * Writes the field directly, so taskEpicListPresenter must not be private in EpicListFragment.
     */
    public static void setPresenter(EpicListFragment target, EpicListPresenter presenter) {
        target.taskEpicListPresenter = presenter;
    }
}
