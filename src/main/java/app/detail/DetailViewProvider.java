package app.detail;

import o1.j_2;
import o1.n_2;

import q1.a_2;

public class DetailViewProvider extends n_2 {

    @Override
    public a_2<? extends j_2> a() {
        // A fresh dispatcher is created on every call, so no state is shared between calls.
        DetailViewDispatcher presenter = new DetailViewDispatcher();
        return presenter;
    }

}
