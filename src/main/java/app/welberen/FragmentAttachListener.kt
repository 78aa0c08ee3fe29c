package app.welberen

/**
 * Called once the list fragment exists, so an injector can fill its fields before the presenter is
 * used.
 */
interface FragmentAttachListener {
    fun onFragmentAttached(fragment: AssetListFragment)
}
