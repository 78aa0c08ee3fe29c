package app.form.model

/** A picked file's path, as BitmapFileRepositoryImpl lists the files. */
typealias FormResult = FormResult2
