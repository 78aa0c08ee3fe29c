/*
 * Implementations fill a CommentsFragment's injected fields.
 */
package app.comments

interface CommentsInjector {

    fun inject(commentsFragment: CommentsFragment)

}
