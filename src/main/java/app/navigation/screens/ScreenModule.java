package app.navigation.screens;

import o1.j_2;
import o1.n_2;

import q1.a_2;

/**
 * Module that supplies a ViewCommandDispatcher as its a() result.
 */
public class ScreenModule extends n_2 {

    @Override
    public a_2<? extends j_2> a() {
        return new ViewCommandDispatcher();
    }
}
