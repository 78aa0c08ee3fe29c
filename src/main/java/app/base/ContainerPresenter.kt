/*
 * A presenter for ContainerView that adds nothing to BasePresenter.
 */
package app.base

class ContainerPresenter : app.access.BasePresenter<ContainerView>() {

}
