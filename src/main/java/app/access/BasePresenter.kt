package app.access

import o1.g_2
import o1.j_2
import p8.b_2
import p8.c_2

abstract class BasePresenter<V : j_2> : g_2<V>() {
    private val tag = this::class.java.simpleName
    private var disposables: b_2? = null

    /**
     * Disposes every tracked subscription and drops the container; the next addDisposable makes a
     * new one.
     */
    override fun i() {
        disposables?.dispose()
        disposables = null
    }

    /**
     * Created lazily, so a presenter that never subscribes never allocates a container.
     */
    protected fun c_2.addDisposable() {
        if (disposables == null) {
            disposables = b_2()
        }

        disposables?.c(this)
    }

    protected fun getTag() = tag
}
