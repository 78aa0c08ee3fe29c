/*
 * Shows the domain name hint screen, whose layout comes from the ScreenId annotation, with an
 * empty title and an enabled home button.
 */
package aldalia.com.aldalia.presentation.ui.auth.domainname

import android.os.Bundle
import app.screen.annotation.BaseActivity
import app.screen.annotation.ScreenId
import aldalia.com.aldalia.R

@ScreenId(id = R.layout.activity_domain_name_hint)
class DomainNameHintActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = ""
        setToolbarTitle(R.drawable.ic_arrow_left_blue)
        setHomeButtonEnabled(true)
    }
}
