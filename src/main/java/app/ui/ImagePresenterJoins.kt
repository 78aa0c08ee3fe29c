package app.ui

import app.form.model.ImageHolder
import app.task.signature.SignatureFormResultStore
import io.reactivex.Single

// The calls ImagePresenter makes, under the names its interactor and view carry.

/** The field's caption and its stored image, if one was drawn. */
internal fun SignatureFormResultStore.getInitialData(): Single<Pair<String, ImageHolder?>> = getInitialFormState()

internal fun SignatureFormResultStore.saveImage(image: ImageHolder): Single<List<Long>> = saveSignatureImage(image)

/** The view state records this call under the tag "showErrorMessage". */
internal fun ImageView2.showErrorMessage(message: String) = showError(message)
