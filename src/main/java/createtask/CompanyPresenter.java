package createtask;

import java.util.List;

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel;

/**
 * Every method follows the same sequence: build a command, hand it to a.b, stop if n0() is true,
 * call each view in b, then hand the command to a.a.
 */
public class CompanyPresenter extends q1.a_2<CompanySelectionView> implements CompanySelectionView {

    @Override
    public void setLoading(boolean isLoading) {
        // The command reaches a.b before the n0() check, even when the method returns early.
        ShowProgressCommand command = new ShowProgressCommand(isLoading);
        a.b(command);
        // An early return skips both the views in b and a.a.
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.setLoading(isLoading);
        }
        // The command reaches a.a only after every view in b has been called.
        a.a(command);

    }

    @Override
    public void showError(String message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.showError(message);
        }
        a.a(command);


    }

    @Override
    public void showCompanies(List<CreateTaskListCompanyModel> companies) {
        // The command keeps the caller's list reference. It does not make a copy.
        SetAdapterDataCommand command = new SetAdapterDataCommand(companies);
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.showCompanies(companies);
        }
        a.a(command);

    }

    @Override
    public void showEmptyState() {
        ShowViewNoResultCommand command = new ShowViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.showEmptyState();
        }
        a.a(command);

    }

    @Override
    public void hideEmptyState() {
        HideViewNoResultCommand command = new HideViewNoResultCommand();
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.hideEmptyState();
        }
        a.a(command);

    }

    @Override
    public void showSelectedCompany(CreateTaskListCompanyModel company) {
        // The selected company object is stored as given, and a replay passes that same object.
        SetOldSelectedCompanyItemCommand command = new SetOldSelectedCompanyItemCommand(company);
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.showSelectedCompany(company);
        }
        a.a(command);

    }

    @Override
    public void appendCompanies(List<CreateTaskListCompanyModel> companies) {
        // This path uses NextAdapterDataCommand, so a replay appends rather than replaces the
        // companies.
        NextAdapterDataCommand command = new NextAdapterDataCommand(companies);
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.appendCompanies(companies);
        }
        a.a(command);

    }

    @Override
    public void showErrorResource(int resId) {
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(resId);
        a.b(command);
        if (n0()) {
            return;
        }
        for (CompanySelectionView view : b) {
            view.showErrorResource(resId);
        }
        a.a(command);

    }

    /**
     * The tag "showErrorMessage" is the same as ShowErrorMessageCommand's, even though this
     * command carries an int resource id.
     */
    public class ShowErrorResIdCommand extends q1.b_2<CompanySelectionView> {
        public final int resId;


        ShowErrorResIdCommand(int resId) {
            // The tag string and r1.b_2.class go to q1.b_2. Changing the tag changes how this
            // command is identified.
            super("showErrorMessage", r1.b_2.class);
            this.resId = resId;
        }

        @Override
        public void a(CompanySelectionView view) {
            view.showErrorResource(resId);
        }
    }


    public class SetAdapterDataCommand extends q1.b_2<CompanySelectionView> {
        public final List<CreateTaskListCompanyModel> companies;


        SetAdapterDataCommand(List<CreateTaskListCompanyModel> companies) {
            super("setAdapterData", r1.b_2.class);
            this.companies = companies;
        }

        @Override
        public void a(CompanySelectionView view) {
            view.showCompanies(companies);
        }
    }


    public class ShowViewNoResultCommand extends q1.b_2<CompanySelectionView> {


        ShowViewNoResultCommand() {
            super("showViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(CompanySelectionView view) {
            view.showEmptyState();
        }
    }


    public class HideViewNoResultCommand extends q1.b_2<CompanySelectionView> {


        HideViewNoResultCommand() {
            super("hideViewNoResult", r1.b_2.class);
        }

        @Override
        public void a(CompanySelectionView view) {
            view.hideEmptyState();
        }
    }


    public class ShowErrorMessageCommand extends q1.b_2<CompanySelectionView> {
        public final String message;


        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", r1.b_2.class);
            this.message = message;
        }

        @Override
        public void a(CompanySelectionView view) {
            view.showError(message);
        }
    }


    /**
     * isLoading is kept so that a replay restores the same progress flag.
     */
    public class ShowProgressCommand extends q1.b_2<CompanySelectionView> {
        public final boolean isLoading;


        ShowProgressCommand(boolean isLoading) {
            super("showProgress", r1.b_2.class);
            this.isLoading = isLoading;
        }

        @Override
        public void a(CompanySelectionView view) {
            view.setLoading(isLoading);
        }
    }

    /**
     * The tag "nextAdapterData" separates this command from "setAdapterData".
     */
    public class NextAdapterDataCommand extends q1.b_2<CompanySelectionView> {
        public final List<CreateTaskListCompanyModel> companies;

        NextAdapterDataCommand(List<CreateTaskListCompanyModel> companies) {
            super("nextAdapterData", r1.b_2.class);
            this.companies = companies;
        }

        @Override
        public void a(CompanySelectionView view) {
            view.appendCompanies(companies);
        }
    }

    /**
     * This command replays showSelectedCompany with the stored company.
     */
    public class SetOldSelectedCompanyItemCommand extends q1.b_2<CompanySelectionView> {
        public final CreateTaskListCompanyModel company;

        SetOldSelectedCompanyItemCommand(CreateTaskListCompanyModel company) {
            super("setOldSelectedCompanyItem", r1.b_2.class);
            this.company = company;
        }

        @Override
        public void a(CompanySelectionView view) {
            view.showSelectedCompany(company);
        }
    }
}
