package presentation.itemlist;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/**
 * Creates a WatchView, the view-state object for ItemListView.
 */
public class WatchModule extends n_2 {
    @Override
    public a_2<? extends j_2> a() {
        return new WatchView();
    }
}
