package addresses;

import java.util.List;

import app.map.LocationInfo;

/**
 * Records each view command as an event and replays it to every attached AddressView.
 */
public class ProgressView extends q1.a_2<AddressView> implements AddressView {

    @Override
    public void setProgressVisible(boolean visibility) {
        // The event is handed to a before the n0() check, so it is kept even when delivery stops
        // here.
        ProgressEvent cmd = new ProgressEvent(visibility);
        a.b(cmd);
        // When n0() is true, the attached views are not called now and a.a is skipped.
        if (n0()) return;

        for (AddressView vm : b) {
            vm.setProgressVisible(visibility);
        }
        // a.a runs only after every attached view has received the call.
        a.a(cmd);

    }

    @Override
    public void showAddresses(List<LocationInfo> list) {
        // The list reference is stored as is, so later changes to it reach any replay.
        AutoCompleteEvent cmd = new AutoCompleteEvent(list);
        a.b(cmd);
        if (n0()) return;

        for (AddressView vm : b) {
            vm.showAddresses(list);
        }
        a.a(cmd);

    }

    @Override
    public void showErrorMessage(String text) {
        ErrorMessageEvent cmd = new ErrorMessageEvent(text);
        a.b(cmd);
        if (n0()) return;

        for (AddressView vm : b) {
            vm.showErrorMessage(text);
        }
        a.a(cmd);

    }

    @Override
    public void onAddressSelected(LocationInfo info) {
        ResultEvent cmd = new ResultEvent(info);
        a.b(cmd);
        if (n0()) return;

        for (AddressView vm : b) {
            vm.onAddressSelected(info);
        }
        a.a(cmd);
    }

    @Override
    public void showErrorMessageResource(int resource) {
        ErrorCodeEvent cmd = new ErrorCodeEvent(resource);
        a.b(cmd);
        if (n0()) return;

        for (AddressView vm : b) {
            vm.showErrorMessageResource(resource);
        }
        a.a(cmd);
    }

    /**
     * Its tag differs from the method name showAddresses, but replay still calls showAddresses.
     */
    public class AutoCompleteEvent extends q1.b_2<AddressView> {
        public final List<LocationInfo> data;

        AutoCompleteEvent(List<LocationInfo> data) {
            super("setAutoCompleteData", r1.b_2.class);
            this.data = data;
        }

        @Override
        public void a(AddressView v) {
            v.showAddresses(data);
        }
    }

    /**
     * Holds the selected location, and replay calls onAddressSelected with it.
     */
    public class ResultEvent extends q1.b_2<AddressView> {
        public final LocationInfo result;

        ResultEvent(LocationInfo info) {
            super("setResult", r1.b_2.class);
            this.result = info;
        }

        @Override
        public void a(AddressView v) {
            v.onAddressSelected(result);
        }
    }

    public class ErrorMessageEvent extends q1.b_2<AddressView> {
        public final String message;

        ErrorMessageEvent(String text) {
            super("showErrorMessage", r1.b_2.class);
            this.message = text;
        }

        @Override
        public void a(AddressView v) {
            v.showErrorMessage(message);
        }
    }

    public class ProgressEvent extends q1.b_2<AddressView> {
        public final boolean showing;

        ProgressEvent(boolean visibility) {
            super("showProgress", r1.b_2.class);
            this.showing = visibility;
        }

        @Override
        public void a(AddressView v) {
            v.setProgressVisible(showing);
        }
    }

    /**
     * Shares the tag "showErrorMessage" with ErrorMessageEvent, so the two are not told apart by
     * tag.
     */
    public class ErrorCodeEvent extends q1.b_2<AddressView> {
        public final int code;

        ErrorCodeEvent(int resource) {
            super("showErrorMessage", r1.b_2.class);
            this.code = resource;
        }

        @Override
        public void a(AddressView v) {
            v.showErrorMessageResource(code);
        }
    }
}
