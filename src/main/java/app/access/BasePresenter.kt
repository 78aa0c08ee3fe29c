package app.access

import moxy.MvpPresenter
import moxy.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {
    private val tag = this::class.java.simpleName
    private var disposables: CompositeDisposable? = null

    /**
     * Disposes every tracked subscription and drops the container; the next addDisposable makes a
     * new one.
     */
    override fun onDestroy() {
        disposables?.dispose()
        disposables = null
    }

    /**
     * Created lazily, so a presenter that never subscribes never allocates a container.
     */
    protected fun Disposable.addDisposable() {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }

        disposables?.add(this)
    }

    /** Tracks a subscription the presenter disposes in onDestroy; the call form of addDisposable. */
    @JvmName("registerDisposable")
    protected fun addDisposable(disposable: Disposable) = disposable.addDisposable()

    /** Tracks a subscription the presenter disposes in onDestroy, under the finish-work presenter's name. */
    protected fun unsubscribeOnDestroy(disposable: Disposable) = disposable.addDisposable()

    /** Runs each time a view attaches, that is on every start of the screen. */
    open fun onStart() {}

    override fun attachView(view: V) {
        super.attachView(view)
        onStart()
        onViewAttached()
        onViewAttached(view)
        onAttach()
        onViewReady()
    }

    /** The start hook under the name the assignee search presenter overrides: runs on every attach. */
    open fun onViewReady() {}

    /** The start hook under the names other presenters override: each runs on every attach. */
    open fun onViewAttached() {}

    /** The start hook under the name the asset card presenter overrides, with the attached view. */
    open fun onViewAttached(view: V) {}

    open fun onAttach() {}

    /** Runs once, when the first view attaches. */
    open fun onInit() {}

    /** Runs once, when the first view attaches, as onInit. */
    open fun onLoad() {}

    override fun onFirstViewAttach() {
        onInit()
        onLoad()
        syncFilters()
        onBind()
        refreshView()
        loadData()
    }

    /** Runs once, when the first view attaches: the signature screen loads its image here. */
    open fun loadData() {}

    /** Runs once, when the first view attaches: the company editor shows its initial data here. */
    open fun refreshView() {}

    /** Runs once, when the first view attaches: the backlog info presenter shows its task here. */
    open fun onBind() {}

    /** Runs once, when the first view attaches: the filter screens load their saved filter here. */
    open fun syncFilters() {}

    /** Tracks a subscription, as addDisposable; a null one (from a `?.` chain) is skipped. */
    @JvmName("connectDisposable")
    protected fun Disposable?.connect() {
        this?.addDisposable()
    }

    protected fun Disposable.saveToDispose() = addDisposable()

    /** Tracks a subscription, as addDisposable, under the names other presenters call. */
    protected fun Disposable.addToDisposables() = addDisposable()

    protected fun Disposable.addTo() = addDisposable()

    protected fun getTag() = tag

    /** The screen the presenter drives: Moxy's view state, which replays commands to attached views. */
    protected val view: V
        @JvmName("currentView") get() = viewState

    protected fun view(): V = viewState

    protected fun getView(): V = viewState
}
