package app.crm.search;

public class SearchModule extends o1.n_2 {

    @Override
    public q1.a_2<? extends o1.j_2> a() {
        // Each call returns a new SearchPresenter.
        return new SearchPresenter();
    }
}
