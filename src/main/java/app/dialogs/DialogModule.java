package app.dialogs;

import o1.j_2;
import o1.n_2;
import q1.a_2;

public class DialogModule extends n_2 {

    @Override
    public a_2<? extends j_2> a() {
        // Each call returns a new dispatcher, so instances are not shared between calls.
        return new DialogViewDispatcher();
    }
}
