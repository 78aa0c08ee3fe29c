package app.search2;

import java.util.ArrayList;
import java.util.List;

import app.search.TaskSearchPresenter;
import o1.g_2;
import p1.a_2;

/**
 * Binds the searchTaskPresenter field of SearchFragment. The presenter class comes from the
 * app.search package.
 */
public class SearchTaskPresenterFactory
    extends o1.k_2<SearchFragment>
{
    @Override
    public List<a_2<SearchFragment>> a() {
        List<a_2<SearchFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends a_2<SearchFragment> {
        public PresenterBinding() {
            // The tag "searchTaskPresenter" matches the name of the field that a() assigns.
            super("searchTaskPresenter", null, TaskSearchPresenter.class);
        }

        @Override
        public void a(SearchFragment target, g_2 presenter) {
            target.searchTaskPresenter = (TaskSearchPresenter) presenter;
        }

        @Override
        public g_2<?> d(SearchFragment target) {
            return target.getSearchPresenter();
        }
    }
}
