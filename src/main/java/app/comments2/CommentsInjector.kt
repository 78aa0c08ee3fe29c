/*
 * Contract for a component that fills a CreateCommentFragment's injected fields.
 */
package app.comments2

interface CommentsInjector {
    fun inject(fragment: CreateCommentFragment)
}
