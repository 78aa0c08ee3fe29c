package createtask;

import o1.j_2;
import o1.n_2;

import q1.a_2;

public class AssetListPresenterProvider extends n_2 {
    /**
     * Always builds a new AssetListPresenter.
     */
    @Override
    public a_2<? extends j_2> a() {
        return new AssetListPresenter();
    }
}
