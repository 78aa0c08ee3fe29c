package app.comments;

import o1.j_2;
import o1.n_2;

public class CommentsModule extends n_2 {

    @Override
    public q1.a_2<? extends j_2> a() {
        // A new multicaster is built on every call, so each gets its own command state.
        return new CommentsViewMulticaster();
    }

}
