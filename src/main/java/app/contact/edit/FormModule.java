package app.contact.edit;

import o1.j_2;
import o1.n_2;
import q1.a_2;

/**
 * Creates a FormView, the view-state object for EditContactView.
 */
public class FormModule extends n_2 {
    @Override
    public a_2<? extends j_2> a() {
        return new FormView();
    }
}
