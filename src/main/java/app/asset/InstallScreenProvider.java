package app.asset;

import o1.j_2;
import o1.n_2;

/**
 * Supplies the dispatcher that stands in for AssetView2.
 */
public class InstallScreenProvider extends n_2 {
    @Override
    public q1.a_2<? extends j_2> a() {
        return new InstallViewDispatcher();
    }
}
