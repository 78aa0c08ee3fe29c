package addresses;

public class ViewFactory extends o1.n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        // Returns a new ProgressView on each call.
        return new ProgressView();
    }
}
