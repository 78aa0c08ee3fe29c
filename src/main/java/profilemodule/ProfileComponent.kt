package profilemodule

import app.presenters.ProfileFragment
import dagger.Subcomponent

@Subcomponent(modules = [ProfileModule::class])
interface ProfileComponent {

    /**
     * Fills the fragment's injected fields from this component.
     */
    fun inject(profileFragment: ProfileFragment)

    /** The same injection, under the name the profile screen calls. */
    fun a(profileFragment: ProfileFragment)

}
