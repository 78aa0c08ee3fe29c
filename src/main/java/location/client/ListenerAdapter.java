package location.client;

/**
 * Forwards a settings result to the caller's listener.
 */
final class ListenerAdapter extends ResultCallbackStub {
    private final x3.c_2 listener;

    public ListenerAdapter(x3.c_2 listener) {
        // Rejects a null listener at construction time, so onResult never sees null.
        y3.p_2.b(
                listener != null, "listener can't be null.");
        this.listener = listener;
    }


    @Override
    public final void onResult(p4.w_2 result) {
        this.listener.a(result);
    }
}
