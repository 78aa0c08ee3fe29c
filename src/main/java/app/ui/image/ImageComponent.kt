package app.ui.image

/**
 * Built per parent router and dropped in ImageFragment.onDestroy.
 */
interface ImageComponent {

	fun inject(fragment: ImageFragment)
}
