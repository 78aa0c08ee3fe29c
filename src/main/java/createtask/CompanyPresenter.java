/*
 * Mirrors every call on a company-selection view into a queue of Moxy view commands and passes it
 * on to the views currently attached. Each method creates its inner command and queues it through
 * viewCommands.beforeApply. It stops if hasNotView reports no view; otherwise it calls each view
 * and then viewCommands.afterApply. The queue, the view set and hasNotView are reached through
 * TaskViewState. With AddToEndSingleStrategy on every command, each command class keeps only its
 * latest instance, so re-attaching views see the newest company list, selection, loading flag and
 * error.
 */
package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import presentation.viewstate.TaskViewState;

/**
 * Implements CompanySelectionView itself, so a caller holding it talks to one object while any
 * number of real views, or none, receive the calls.
 */
public class CompanyPresenter extends TaskViewState<CompanySelectionView> implements CompanySelectionView {

    @Override
    public void setLoading(boolean isLoading) {
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        // Queuing comes first: if the early return below ran before it, a call made while no view
        // is attached would be lost instead of replayed on attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.setLoading(isLoading);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showError(String message) {
        // The message string is stored as given; null or empty text is not filtered and reaches
        // the views.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);


    }

    @Override
    public void showCompanies(List<CreateTaskListCompanyModel> companies) {
        // A new company list drops any earlier SetAdapterDataCommand from the queue, so only the
        // newest full list is replayed; appended pages are kept separately by appendCompanies.
        SetAdapterDataCommand command = new SetAdapterDataCommand(companies);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.showCompanies(companies);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showEmptyState() {
        // After hideEmptyState then showEmptyState, the queue ends with the show command, so a
        // replay leaves the empty state visible.
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void hideEmptyState() {
        HideViewNoResultCommand command = new HideViewNoResultCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.hideEmptyState();
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showSelectedCompany(CreateTaskListCompanyModel company) {
        // Selection is a separate command class from the list data, so a replay delivers both the
        // list and the chosen item, each in the order of its latest call.
        SetOldSelectedCompanyItemCommand command = new SetOldSelectedCompanyItemCommand(company);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.showSelectedCompany(company);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void appendCompanies(List<CreateTaskListCompanyModel> companies) {
        // Each call replaces the previously queued appended batch: with pages A then B appended,
        // only B is held for replay, next to the full list from showCompanies.
        NextAdapterDataCommand command = new NextAdapterDataCommand(companies);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.appendCompanies(companies);
        }
        viewCommands.afterApply(command);

    }

    @Override
    public void showErrorResource(int resId) {
        // Shares its tag string with the text-error command but not its class, and
        // AddToEndSingleStrategy compares classes, so both kinds of error can sit in the queue
        // together.
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (CompanySelectionView view : views) {
            view.showErrorResource(resId);
        }
        viewCommands.afterApply(command);

    }

    /**
     * Carries an int resource id for showErrorResource.
     */
    public class ShowErrorResIdCommand extends ViewCommand<CompanySelectionView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.showErrorResource(resId);
        }
    }


    /**
     * Replays the newest full company list, which is held by reference.
     */
    public class SetAdapterDataCommand extends ViewCommand<CompanySelectionView> {
        public final List<CreateTaskListCompanyModel> companies;


        SetAdapterDataCommand(List<CreateTaskListCompanyModel> companies) {
            super("setAdapterData", AddToEndSingleStrategy.class);
            this.companies = companies;
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.showCompanies(companies);
        }
    }


    public class ShowViewNoResultCommand extends ViewCommand<CompanySelectionView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends ViewCommand<CompanySelectionView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends ViewCommand<CompanySelectionView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.showError(message);
        }
    }


    /**
     * Replays the newest loading flag.
     */
    public class ShowProgressCommand extends ViewCommand<CompanySelectionView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.setLoading(isLoading);
        }
    }

    public class NextAdapterDataCommand extends ViewCommand<CompanySelectionView> {
        public final List<CreateTaskListCompanyModel> companies;

        NextAdapterDataCommand(List<CreateTaskListCompanyModel> companies) {
            super("nextAdapterData", AddToEndSingleStrategy.class);
            this.companies = companies;
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.appendCompanies(companies);
        }
    }

    /**
     * Replays the company last passed to showSelectedCompany.
     */
    public class SetOldSelectedCompanyItemCommand extends ViewCommand<CompanySelectionView> {
        public final CreateTaskListCompanyModel company;

        SetOldSelectedCompanyItemCommand(CreateTaskListCompanyModel company) {
            super("setOldSelectedCompanyItem", AddToEndSingleStrategy.class);
            this.company = company;
        }

        @Override
        public void apply(CompanySelectionView view) {
            view.showSelectedCompany(company);
        }
    }
}
