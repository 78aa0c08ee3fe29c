/*
 * Fragment showing layout_container whose SplashPresenter is injected from an app-wide container
 * component at creation; that component is cleared when the fragment is destroyed.
 */
package app.view.container

import android.os.Bundle
import moxy.MvpView
import app.defaults.SplashPresenter
import app.injection3.BaseFragment
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class ContainerFragment : BaseFragment(), MvpView {

    @Inject
    lateinit var presenter: SplashPresenter

    override val layoutRes: Int
        get() = R.layout.layout_container

    /**
     * Returns the injected instance; calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun providePresenter(): SplashPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate; presenter is lateinit, so reading it earlier
        // throws.
        App.instance.containerComponent.onResult(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        App.instance.clearContainerComponent()
        super.onDestroy()
    }

}
