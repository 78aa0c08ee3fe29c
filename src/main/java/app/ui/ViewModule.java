package app.ui;

import o1.n_2;

import q1.a_2;

/**
 * Supplies the dispatcher that stands in for ImageView2 on this screen.
 */
public class ViewModule extends n_2 {

    @Override
    public a_2<? extends o1.j_2> a() {
        return new ViewDispatcher();
    }

}
