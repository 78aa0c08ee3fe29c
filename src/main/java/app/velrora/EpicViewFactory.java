package app.velrora;

public class EpicViewFactory extends o1.n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        // Returns a new EpicView on each call.
        return new EpicView();
    }
}
