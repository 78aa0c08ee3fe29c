/*
 * Shows a screen whose only action is a button that opens StartActivity and closes every activity
 * of the current task below it. Each time the screen resumes, it also shows the shared bottom bar.
 */
package app.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.injection3.BaseFragment
import kotlinx.android.synthetic.main.fragment_account_update.*
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.start.StartActivity

class AccountUpdateFragment : BaseFragment() {

    override val layoutRes: Int
        get() = R.layout.fragment_account_update

    companion object;

    override fun onResume() {
        super.onResume()
        delegateBottomBar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation delegate is attached before the base class sets up the view, the same
        // order BacklogListFragment uses.
        navigationDelegate.attach(this)
        super.onViewCreated(view, savedInstanceState)
        updateButton.setOnClickListener { onNavigateButtonClick(it) }
    }

    private fun onNavigateButtonClick(view: View) {
        navigateToStart()
    }

    private fun navigateToStart() {
        val intent = Intent(requireContext(), StartActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and those below it with the same affinity, so
        // pressing back from StartActivity cannot return to this screen.
        requireActivity().finishAffinity()
    }
}
