/*
 * Shows an epic read from the fragment arguments: the creator avatar, assignee avatars, a
 * collapsible description, and the planned start and end. newInstance stores the epic as a
 * Serializable, and onViewCreated reads it back and binds it to the new view. The presenter is
 * injected in onCreate with the parent fragment's router. Tapping the assignee area asks the
 * presenter to route to the performer picker.
 */
package app.velrora

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.EpicModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import utils.ViewUtils
import javax.inject.Inject
import extensions.firstCharOrZero
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.avatarsview.AvatarsView

class EpicDescriptionFragment : BaseFragment(), EpicDescriptionView {

    @Inject
    lateinit var epicDescriptionPresenter: EpicDescriptionPresenter

    override val layoutRes: Int get() = R.layout.fragment_epic_description

    private fun bindEpic(epic: EpicModel){
        findView<LinearLayout>(ViewIds.assigneeLayout).setOnClickListener {
            epicDescriptionPresenter.openAssigneePicker(epic.possibleAssignees)
        }

        // The avatar gets initials as well, built from the creator's first and second names
        // through firstCharOrZero.
        glideManager.loadAvatar(
            findView(ViewIds.avatarImage),
            epic.creator,
            "${epic.creatorFirstName?.firstCharOrZero()}${epic.creatorSecondName?.firstCharOrZero()}"
        )

        findView<AvatarsView>(ViewIds.avatarsView).setProfiles(glideManager, epic.possibleAssigneesProfile)

        findView<LinearLayout>(ViewIds.descriptionToggleLayout).setOnClickListener {
            // The description's visibility is the toggle state. A visible description is cleared
            // and hidden, with the arrow at 0 degrees. A hidden one is filled and shown, with the
            // arrow turned 180 degrees.
            if (findView<TextView>(ViewIds.descriptionViewId).visibility == View.VISIBLE) {
                hideDescription()
                findView<ImageView>(ViewIds.descriptionArrowImage).rotation = 0f
            } else {
                showDescription(epic.description)
                findView<ImageView>(ViewIds.descriptionArrowImage).rotation = 180f
            }
        }

        // The start block is hidden only when both date and time are empty. A date without a time
        // still shows, with an empty time text.
        if(epic.plannedStartAtDate.isEmpty() && epic.plannedStartAtTime.isEmpty()){
            ViewUtils.hide(findView<LinearLayout>(ViewIds.startDateLayout))
        } else {
            findView<TextView>(ViewIds.startDateText).text = epic.plannedStartAtDate
            findView<TextView>(ViewIds.startTimeText).text = epic.plannedStartAtTime
        }

        // Whether the end block shows is decided by the planned start fields. A start date with no
        // start time hides it. Every other case writes the planned end date and time.
        if(epic.plannedStartAtDate.isNotEmpty() && epic.plannedStartAtTime.isEmpty()){
            ViewUtils.hide(findView<LinearLayout>(ViewIds.endDateLayout))
        } else {
            findView<TextView>(ViewIds.endDateText).text  = epic.plannedEndAtDate
            findView<TextView>(ViewIds.endTimeText).text = epic.plannedEndAtTime
        }

    }

    /**
     * Requires a parent fragment that implements RouterProvider. Injection comes before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.getInstance()
            .getEpicDescriptionComponent((parentFragment as RouterProvider).router).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails when the arguments hold no epic, so the fragment must be created through
        // newInstance.
        val epic = arguments?.getSerializable(BUNDLE_EPIC) as EpicModel
        bindEpic(epic)
    }

    private fun hideDescription() {
        // The text is cleared on hide, so showing it again always reloads it from the epic.
        findView<TextView>(ViewIds.descriptionViewId).text = ""
        ViewUtils.hide(findView<TextView>(ViewIds.descriptionViewId))
    }

    private fun showDescription(description: String?) {
        findView<TextView>(ViewIds.descriptionViewId).text = description
        ViewUtils.show(findView<TextView>(ViewIds.descriptionViewId))
    }

    fun providePresenter(): EpicDescriptionPresenter = epicDescriptionPresenter

    // Looks up a view of the fragment's layout; yields null while no view exists.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T = view?.findViewById<View>(id) as T

    companion object {

        private const val BUNDLE_EPIC = "BUNDLE_EPIC"

        fun newInstance(epic: EpicModel) = EpicDescriptionFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable(BUNDLE_EPIC, epic)
            }
        }
    }
}
