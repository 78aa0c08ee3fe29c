package profilemodule

import app.presenters.ProfileFragment

interface ProfileComponent {

    /**
     * Fills the fragment's injected fields from this component.
     */
    fun inject(profileFragment: ProfileFragment)

}
