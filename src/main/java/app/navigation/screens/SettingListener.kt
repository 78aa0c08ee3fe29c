/*
 * Callback contract that receives a setting's type and value as integers.
 */
package app.navigation.screens

interface SettingListener {
    fun onSettingChanged(settingType: Int, settingValue: Int)
}
