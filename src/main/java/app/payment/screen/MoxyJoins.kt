package app.payment.screen

/*
 * What Moxy's annotation processor makes for the cancel-task form's presenter, found by this name:
 * the tree's view state provider.
 */

class `TaskDetailPresenter$$ViewStateProvider` : PaymentScreenFactory()
