/*
 * Declares how a ProfileComponent is built from a given ProfileModule.
 */
package profilemodule

interface ProfileComponentFactory {
    fun createComponent(profileModule: ProfileModule): ProfileComponent
}
