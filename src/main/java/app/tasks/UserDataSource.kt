/*
 * Declares access to the signed-in user: reading and updating the LoginUserModel, logout and data
 * clearing as Completables, and synchronous checks and ids.
 */
package app.tasks

import io.reactivex.Completable
import io.reactivex.Single

import app.form.model.LoginUserModel
import app.form.model.User

import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

interface UserDataSource {

    val user: Single<LoginUserModel>

    fun updateUser(userModel: LoginUserModel): Single<LoginUserModel>
    fun logout(): Completable
    fun clearUserData(): Completable
    fun isLoggedIn(): Boolean
    fun isTokenValid(): Boolean
    fun isUserActive(): Boolean
    fun getUserDao(): User
    fun getUserId(): Int
    fun getUserRoleId(): Int
    fun getUserPermissionIds(): Single<List<Int>>

    /**
     * Nullable, so a caller must check for null before subscribing.
     */
    fun getPermissions(): Single<PermissionResponse>?

    /** Whether the CRM cards show their owners: the stored permission to view users. */
    fun isEditAllowed(): Boolean
}
