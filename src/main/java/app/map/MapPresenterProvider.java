package app.map;

import java.util.ArrayList;
import java.util.List;

import o1.g_2;
import o1.k_2;
import p1.a_2;

/**
 * Lists the presenter binders for LocationPickerFragment; there is only one, the presenter field.
 */
public class MapPresenterProvider extends k_2<LocationPickerFragment> {

    @Override public List<a_2<LocationPickerFragment>> a() {
        // Capacity 1 matches the single binder added.
        List<a_2<LocationPickerFragment>> binders = new ArrayList<>(1);

        binders.add(new PresenterBinder());

        return binders;
    }

    public class PresenterBinder extends a_2<LocationPickerFragment> {

        public PresenterBinder() {
            // "presenter" is the tag and LocationPresenter the presenter class; the null argument
            // goes to a_2 as given.
            super("presenter", null, LocationPresenter.class);
        }

        @Override
        public void a(LocationPickerFragment view, g_2 presenter) {
            // The cast assumes the presenter handed over is a LocationPresenter, as the class in
            // the constructor declares.
            view.presenter = ((LocationPresenter) presenter);
        }

        @Override
        public g_2<?> d(LocationPickerFragment target) {
            // The fragment builds its own presenter instance through getPresenterInstance.
            return target.getPresenterInstance();
        }
    }
}
