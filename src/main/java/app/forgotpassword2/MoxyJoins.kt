package app.forgotpassword2

/*
 * What Moxy's annotation processor makes for this screen, found by this name: the binder of the
 * fragment's presenter, which the tree holds as ForgotPasswordModule.
 */

class `ForgotPasswordFragment$$PresentersBinder` : ForgotPasswordModule()
