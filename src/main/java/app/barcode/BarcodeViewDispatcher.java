package app.barcode;

/**
 * Each view call is wrapped in an op, handed to a before its views run, then views in b are
 * called, then a is given the op again.
 */
public class BarcodeViewDispatcher extends q1.a_2<ConfirmationView>
        implements ConfirmationView {

    @Override
    public void showTitle(String title) {
        final SetCounterValueOp cmd = new SetCounterValueOp(title);
        a.b(cmd);
        // When n0 returns true the views are not called and a.a is skipped, leaving only the a.b
        // step recorded.
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.showTitle(title);
        a.a(cmd);
    }

    @Override
    public void showError(String error) {
        final ShowErrorOp cmd = new ShowErrorOp(error);
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.showError(error);
        a.a(cmd);
    }

    @Override
    public void showErrorResource(int resource) {
        final ShowErrorCodeOp cmd = new ShowErrorCodeOp(resource);
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.showErrorResource(resource);
        a.a(cmd);
    }

    @Override
    public void showResults(String results) {
        final UpdateTextOp cmd = new UpdateTextOp(results);
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.showResults(results);
        a.a(cmd);
    }

    @Override
    public void setLoading(boolean loading) {
        final ShowProgressOp cmd = new ShowProgressOp(loading);
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.setLoading(loading);
        a.a(cmd);
    }

    @Override
    public void hideLoading() {
        // ResumeCameraOp carries no data; replay calls hideLoading.
        final ResumeCameraOp cmd = new ResumeCameraOp();
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.hideLoading();
        a.a(cmd);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        // The enabled flag travels in SetCounterVisibilityOp but is replayed through
        // setConfirmEnabled.
        final SetCounterVisibilityOp cmd = new SetCounterVisibilityOp(enabled);
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.setConfirmEnabled(enabled);
        a.a(cmd);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        // Replayed through setSearchEnabled despite the op's name.
        final SetConfirmVisibilityOp cmd = new SetConfirmVisibilityOp(enabled);
        a.b(cmd);
        if (n0())
            return;
        for (ConfirmationView vm : b)
            vm.setSearchEnabled(enabled);
        a.a(cmd);
    }


    /**
     * Ops store their arguments so the same call can be reapplied to a view through a.
     */
    public class SetCounterValueOp extends q1.b_2<ConfirmationView> {
        public final String counterValue;

        SetCounterValueOp(String counterValue) {
            super("setBarcodeCounterValue", r1.b_2.class);
            this.counterValue = counterValue;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.showTitle(counterValue);
        }
    }

    public class UpdateTextOp extends q1.b_2<ConfirmationView> {
        public final String text;

        UpdateTextOp(String text) {
            super("updateTextValue", r1.b_2.class);
            this.text = text;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.showResults(text);
        }
    }

    public class SetCounterVisibilityOp extends q1.b_2<ConfirmationView> {
        public final boolean counterVisible;

        SetCounterVisibilityOp(boolean counterVisible) {
            super("setBarcodeCounterVisibility", r1.b_2.class);
            this.counterVisible = counterVisible;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.setConfirmEnabled(counterVisible);
        }
    }

    public class SetConfirmVisibilityOp extends q1.b_2<ConfirmationView> {
        public final boolean confirmVisible;

        SetConfirmVisibilityOp(boolean resetVisible) {
            super("confirmViewVisibility", r1.b_2.class);
            this.confirmVisible = resetVisible;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.setSearchEnabled(confirmVisible);
        }
    }

    public class ShowErrorOp extends q1.b_2<ConfirmationView> {
        public final String errorMessage;

        ShowErrorOp(String errorMessage) {
            super("showErrorMessage", r1.b_2.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.showError(errorMessage);
        }
    }

    public class ResumeCameraOp extends q1.b_2<ConfirmationView> {
        ResumeCameraOp() {
            super("resumeCamera", r1.b_2.class);
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.hideLoading();
        }
    }

    public class ShowErrorCodeOp extends q1.b_2<ConfirmationView> {
        public final int errorCode;

        ShowErrorCodeOp(int errorCode) {
            // Shares its tag with ShowErrorOp, so both error ops carry the same string key.
            super("showErrorMessage", r1.b_2.class);
            this.errorCode = errorCode;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.showErrorResource(errorCode);
        }
    }

    public class ShowProgressOp extends q1.b_2<ConfirmationView> {

        public final boolean progressVisible;

        ShowProgressOp(boolean progressVisible) {
            super("showProgress", r1.b_2.class);
            this.progressVisible = progressVisible;
        }

        @Override
        public void a(ConfirmationView instance) {
            instance.setLoading(progressVisible);
        }
    }
}
