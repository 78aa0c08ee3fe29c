package app.navigation.screens;

/**
 * Forwards TaskView calls to the attached views in b, wrapping each call in a command object
 * passed to a.b before forwarding and to a.a after it.
 */
public class ViewCommandDispatcher extends q1.a_2<TaskView> implements TaskView {

    @Override
    public void showProgress(boolean loading) {
        // The command is built first so it can be given to a.b before any view sees the call.
        ShowProgressCommand command = new ShowProgressCommand(loading);
        // a.b runs before the n0 check, so the command is recorded even when nothing is forwarded.
        a.b(command);

        // When n0 is true the method returns before forwarding and before a.a, so a.a never sees
        // this command.
        if (n0()) {

            return;
        }

        // Forwards to every view in b; if b is empty only a.b and a.a run.
        for (TaskView v : b) {

            v.showProgress(loading);
        }
        // a.a runs only after every view in b has handled the call.
        a.a(command);
    }

    @Override
    public void hideNotificationBadge() {
        HideNotificationBadgeCommand command = new HideNotificationBadgeCommand();
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.hideNotificationBadge();
        }
        a.a(command);
    }

    @Override
    public void hideScheduleItem() {
        HideScheduleItemCommand command = new HideScheduleItemCommand();
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.hideScheduleItem();
        }
        a.a(command);
    }

    @Override
    public void showFinishWorkScreen() {
        ShowFinishWorkScreenCommand command = new ShowFinishWorkScreenCommand();
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.showFinishWorkScreen();
        }
        a.a(command);
    }

    /**
     * Both tab arguments go into the command so a later replay passes the same values.
     */
    @Override
    public void selectTab(int i, String s) {
        SelectTabCommand command = new SelectTabCommand(i, s);
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.selectTab(i,s);
        }
        a.a(command);
    }

    /**
     * The args array is stored by reference, so changes made to it after this call also show up in
     * the command.
     */
    @Override
    public void showErrorMessage(int id, Object... args) {
        ShowErrorMessageArgsCommand command = new ShowErrorMessageArgsCommand(id, args);
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.showErrorMessage(id,args);
        }
        a.a(command);
    }

    @Override
    public void showUpdateDialog() {
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.showUpdateDialog();
        }
        a.a(command);
    }

    @Override
    public void showErrorMessage(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.showErrorMessage(message);
        }
        a.a(command);
    }

    @Override
    public void hideOrderItem() {
        HideOrderItemCommand command = new HideOrderItemCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.hideOrderItem();
        }
        a.a(command);
    }

    @Override
    public void openAccountUpdateScreen() {
        OpenAccountUpdateScreenCommand command = new OpenAccountUpdateScreenCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.openAccountUpdateScreen();
        }
        a.a(command);
    }

    @Override
    public void showLoginScreen() {
        ShowLoginScreenCommand command = new ShowLoginScreenCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.showLoginScreen();
        }
        a.a(command);
    }

    @Override
    public void hideNotificationsItem() {
        HideNotificationsItemCommand command = new HideNotificationsItemCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.hideNotificationsItem();
        }
        a.a(command);
    }

    @Override
    public void hideCrmItem() {
        HideCrmItemCommand command = new HideCrmItemCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.hideCrmItem();
        }
        a.a(command);
    }

    @Override
    public void navigateToTaskList() {
        NavigateToTaskListCommand command = new NavigateToTaskListCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.navigateToTaskList();
        }
        a.a(command);
    }

    @Override
    public void showErrorMessage(int stringResId) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(stringResId);
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.showErrorMessage(stringResId);
        }
        a.a(command);
    }

    @Override
    public void showNotificationBadge() {
        ShowNotificationBadgeCommand command = new ShowNotificationBadgeCommand();
        a.b(command);

        if (n0()) {

            return;
        }

        for (TaskView v : b) {

            v.showNotificationBadge();
        }
        a.a(command);
    }

    @Override
    public void hideFinishWorkScreen() {
        HideFinishWorkScreenCommand command = new HideFinishWorkScreenCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (TaskView v : b) {
            v.hideFinishWorkScreen();
        }
        a.a(command);
    }

    /**
     * Each command is an inner class, not static, so it holds a reference to this dispatcher.
     */
    public class HideNotificationBadgeCommand extends q1.b_2<TaskView> {
        HideNotificationBadgeCommand() {
            // The first string is the tag given to the superclass; all commands here pass
            // r1.b_2.class with it.
            super("hideNotificationBadge", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.hideNotificationBadge();
        }
    }

    public class ShowUpdateDialogCommand extends q1.b_2<TaskView> {
        ShowUpdateDialogCommand() {
            super("showUpdateDialog", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showUpdateDialog();
        }
    }

    public class HideOrderItemCommand extends q1.b_2<TaskView> {
        HideOrderItemCommand() {
            super("hideOrderItem", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.hideOrderItem();
        }
    }

    public class ShowNotificationBadgeCommand extends q1.b_2<TaskView> {
        ShowNotificationBadgeCommand() {
            super("showNotificationBadge", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showNotificationBadge();
        }
    }

    public class OpenAccountUpdateScreenCommand extends q1.b_2<TaskView> {
        OpenAccountUpdateScreenCommand() {
            super("openAccountUpdateScreen", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.openAccountUpdateScreen();
        }
    }

    /**
     * Three commands share the tag "showErrorMessage", one per overload, so the tag alone does not
     * tell them apart.
     */
    public class ShowErrorMessageArgsCommand extends q1.b_2<TaskView> {

        public final int errorCode;
        public final Object[] args;

        ShowErrorMessageArgsCommand(int errorCode, Object[] args) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode=errorCode;
            this.args=args;
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showErrorMessage(errorCode,args);
        }
    }

    public class ShowFinishWorkScreenCommand extends q1.b_2<TaskView> {
        ShowFinishWorkScreenCommand() {
            super("showFinishWorkScreen", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showFinishWorkScreen();
        }
    }

    public class HideScheduleItemCommand extends q1.b_2<TaskView> {
        HideScheduleItemCommand() {
            super("hideScheduleItem", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.hideScheduleItem();
        }
    }

    public class ShowLoginScreenCommand extends q1.b_2<TaskView> {
        ShowLoginScreenCommand() {
            super("showLoginScreen", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showLoginScreen();
        }
    }

    /**
     * Replays the string-resource overload of showErrorMessage.
     */
    public class ShowErrorCodeCommand extends q1.b_2<TaskView> {

        public final int errorCode;
        ShowErrorCodeCommand(int errorCode) {
            super("showErrorMessage", r1.b_2.class);
            this.errorCode=errorCode;
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showErrorMessage(errorCode);
        }
    }

    public class HideCrmItemCommand extends q1.b_2<TaskView> {
        HideCrmItemCommand() {
            super("hideCrmItem", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.hideCrmItem();
        }
    }

    public class ShowErrorMessageCommand extends q1.b_2<TaskView> {

        public final String message;
        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message=message;
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showErrorMessage(message);
        }
    }

    public class HideNotificationsItemCommand extends q1.b_2<TaskView> {
        HideNotificationsItemCommand() {
            super("hideNotificationsItem", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.hideNotificationsItem();
        }
    }

    public class NavigateToTaskListCommand extends q1.b_2<TaskView> {
        NavigateToTaskListCommand() {
            super("navigateToTaskList", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.navigateToTaskList();
        }
    }

    /**
     * Stores the loading flag so a replay restores the same progress state.
     */
    public class ShowProgressCommand extends q1.b_2<TaskView> {

        public final boolean loading;

        ShowProgressCommand(boolean loading) {
            super("showProgress", r1.b_2.class);
            this.loading=loading;
        }

        @Override
        public void a(TaskView taskView) {
            taskView.showProgress(loading);
        }
    }

    /**
     * Stores the index and title so a replay selects the same tab.
     */
    public class SelectTabCommand extends q1.b_2<TaskView> {

        public final int tabIndex;
        public final String tabTitle;
        SelectTabCommand(int tabIndex, String tabTitle) {
            super("selectTab", r1.b_2.class);
            this.tabIndex=tabIndex;
            this.tabTitle=tabTitle;
        }

        @Override
        public void a(TaskView taskView) {
            taskView.selectTab(tabIndex,tabTitle);
        }
    }

    public class HideFinishWorkScreenCommand extends q1.b_2<TaskView> {
        HideFinishWorkScreenCommand() {
            super("hideFinishWorkScreen", r1.b_2.class);
        }

        @Override
        public void a(TaskView taskView) {
            taskView.hideFinishWorkScreen();
        }
    }
}
