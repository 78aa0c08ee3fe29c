package app.tasks

import m8.b_2
import m8.u_2

import app.form.model.LoginUserModel
import app.form.model.User

import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

/**
 * Login state, user profile and permissions.
 */
interface UserDataSource {

    fun getUser(): u_2<LoginUserModel>

    fun updateUser(userModel: LoginUserModel): u_2<LoginUserModel>
    fun logout(): b_2
    fun clearUserData(): b_2
    /**
     * Login, token validity and active status are three separate checks returning plain Booleans.
     */
    fun isLoggedIn(): Boolean
    fun isTokenValid(): Boolean
    fun isUserActive(): Boolean
    fun getUserDao(): User
    fun getUserId(): Int
    fun getUserRoleId(): Int
    fun getUserPermissionIds(): u_2<List<Int>>

    /**
     * The whole return can be null, apart from the value it holds.
     */
    fun getPermissions(): u_2<PermissionResponse>?
}
