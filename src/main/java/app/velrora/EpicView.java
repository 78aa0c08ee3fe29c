package app.velrora;

/**
 * Records each command for the epic description view and replays it to every attached view.
 */
public class EpicView extends q1.a_2<EpicDescriptionView> implements EpicDescriptionView {

    @Override
    public void setProgressVisible(boolean visibility) {
        ProgressEvent cmd = new ProgressEvent(visibility);
        // Recorded before the n0() check, so the event is kept even when delivery returns early.
        a.b(cmd);
        // When n0() is true, the attached views and a.a are skipped.
        if (n0()) return;

        for (EpicDescriptionView vm : b) {
            vm.setProgressVisible(visibility);
        }
        // a.a runs only after all attached views have been called.
        a.a(cmd);

    }

    @Override
    public void showErrorMessage(String text) {
        ErrorMessageEvent cmd = new ErrorMessageEvent(text);
        a.b(cmd);
        if (n0()) return;

        for (EpicDescriptionView vm : b) {
            vm.showErrorMessage(text);
        }
        a.a(cmd);

    }

    @Override
    public void showErrorMessageResource(int resource) {
        ErrorCodeEvent cmd = new ErrorCodeEvent(resource);
        a.b(cmd);
        if (n0()) return;

        for (EpicDescriptionView vm : b) {
            vm.showErrorMessageResource(resource);
        }
        a.a(cmd);

    }

    public class ErrorMessageEvent extends q1.b_2<EpicDescriptionView> {
        public final String message;

        ErrorMessageEvent(String text) {
            super("showErrorMessage", r1.b_2.class);
            this.message = text;
        }

        @Override
        public void a(EpicDescriptionView v) {
            v.showErrorMessage(message);
        }
    }

    public class ProgressEvent extends q1.b_2<EpicDescriptionView> {
        public final boolean showing;

        ProgressEvent(boolean visibility) {
            super("showProgress", r1.b_2.class);
            this.showing = visibility;
        }

        @Override
        public void a(EpicDescriptionView v) {
            v.setProgressVisible(showing);
        }
    }

    /**
     * Shares the tag "showErrorMessage" with ErrorMessageEvent but replays the resource variant.
     */
    public class ErrorCodeEvent extends q1.b_2<EpicDescriptionView> {
        public final int code;

        ErrorCodeEvent(int resource) {
            super("showErrorMessage", r1.b_2.class);
            this.code = resource;
        }

        @Override
        public void a(EpicDescriptionView v) {
            v.showErrorMessageResource(code);
        }
    }
}
