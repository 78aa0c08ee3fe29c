/*
 * Shows the comments for one task or other entity in a RecyclerView with paged loading, as the
 * CommentsView that CommentsPresenter drives. onCreate builds a dependency component keyed by this
 * fragment's hashCode, with the parent fragment's router and the id and type from the arguments,
 * and injects before super.onCreate, so the presenter is set by the time the base onCreate runs.
 * onDestroy releases the component under the same key. A scroll listener asks the presenter for
 * further pages and stops once the adapter holds as many comments as the presenter's total count.
 */
package app.comments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_comments.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import extensions.hide
import extensions.setVisible
import extensions.show
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import app.injection3.BaseFragment
import aldalia.com.aldalia.presentation.ui.global.RouterProvider

class CommentsFragment : BaseFragment(), CommentsView {

    /**
     * Created on first use in onViewCreated, which runs after onCreate has injected glideManager's
     * owner.
     */
    private val adapter by lazy { CommentsAdapter(glideManager) }

    /**
     * The injected instance is also handed to the presenter framework through providePresenter, so
     * both refer to one presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CommentsPresenter

    override val layoutRes = R.layout.fragment_comments

    @ProvidePresenter
    fun providePresenter(): CommentsPresenter {
        return presenter
    }

    /** The presenter under the name the tree's binder (CommentsPresenterProvider) reads it. */
    fun requirePresenter(): CommentsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if there is no parent fragment implementing RouterProvider or if the arguments
        // lack the type; newInstance sets both argument keys.
        App.instance.commentsInjector(hashCode(),
                                      (parentFragment as RouterProvider).router,
                                      requireArguments().getLong("BUNDLE_TASK_ID"),
                                      requireArguments().getParcelable<CommentsType>("BUNDLE_TYPE")!!)
                    .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Same hashCode key as the component built in onCreate.
        App.instance.releaseComponent(hashCode())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutAddComment.setOnClickListener { presenter.openAddComment() }
        rvComments.layoutManager = LinearLayoutManager(context)
        rvComments.adapter = adapter
        // The listener casts the layout manager set two lines above to LinearLayoutManager, so
        // that assignment must come first.
        rvComments.addOnScrollListener(CommentsScrollListener(rvComments.layoutManager))
    }

    override fun setCommentInputVisible(visible: Boolean) {
        linearLayoutAddComment.setVisible(visible)
    }

    override fun showComments(comments: List<Comment>) {
        adapter.replaceItems(comments)
    }

    override fun addComments(comments: List<Comment>) {
        adapter.addItems(comments)
    }

    override fun hideProgress() {
        adapter.hideLoading()
    }

    override fun showProgress() {
        adapter.showLoading()
    }

    override fun clearComments() {
        adapter.clearItems()
    }

    override fun showInternetConnected() {
        includeInternetComments.hide()
        linearLayoutAddComment.alpha = 1.0f
        linearLayoutAddComment.isClickable = true
    }

    /**
     * While offline the add-comment row is dimmed to half alpha and stops taking clicks;
     * showInternetConnected restores full alpha and clicks.
     */
    override fun showInternetOffline() {
        includeInternetComments.show()
        linearLayoutAddComment.alpha = 0.5f
        linearLayoutAddComment.isClickable = false
    }

    override fun setAddCommentAvatar(avatar: String?, text: String) {
        glideManager.loadAvatar(imageViewAvatarAddComment, avatar, text)
    }

    /**
     * Reloads page one when comments are enabled, and for task comments also starts watching the
     * task.
     */
    fun reloadComments() {
        presenter.reloadIfEnabled()
        presenter.watchTaskComments()
    }

    companion object Factory {

        fun newInstance(taskId: Long, commentsType: CommentsType): Fragment {
            return CommentsFragment().apply {
                arguments = Bundle().apply {
                    // Keys must match the ones read back in onCreate.
                    putLong("BUNDLE_TASK_ID", taskId)
                    putParcelable("BUNDLE_TYPE", commentsType)
                }
            }
        }
    }

    /**
     * Inner, so it can reach the fragment's presenter and adapter.
     */
    inner class CommentsScrollListener(layoutManager: RecyclerView.LayoutManager?)
        : app.screen.annotation.EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun loadNextPage() {
            presenter.loadNextPage()
        }

        override fun isLastPage(): Boolean {
            // E.g. a total of 45 with 40 items loaded is not the last page, while 45 loaded is;
            // before the first page arrives the total is 0, so no further page is requested.
            return presenter.getTotalCount() <= adapter.items.size
        }

        override fun isLoading(): Boolean {
            return adapter.isLoading()
        }

    }
}
