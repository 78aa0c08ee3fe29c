/*
 * Single-activity host for the app's fragments. In onCreate it injects the presenter, command
 * source and fragment tracker. A ScreenNavigator that replaces fragments in main_container is
 * attached while fragments are resumed and detached on pause. Startup runs a chain of permission
 * requests linked by request codes, and every answer is logged to analytics. Notification taps
 * arrive through the launch intent, onNewIntent or a local cancel-task broadcast; each is decoded
 * into a NotificationType and primary keys, routed to schedule or task screens after short delays,
 * and then passed to the presenter.
 */
package aldalia.com.aldalia.presentation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import commands.Command
import navigation.ScreenNavigator
import dg.AppSettings
import dg.GpsManager
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import app.command.CommandSink
import app.command.CommandSource
import app.constants.NavigationTarget
import app.constants.TaskTabRoute
import app.details.MainFlowFragment
import app.details.ProfileTabSelector
import app.details.TaskListNavigator
import app.details.TaskNavigator
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.model.NotificationType
import app.presenter.provider.TaskNotificationPresenter
import app.ui.pickers.ConfirmDialog
import app.ui.pickers.ConfirmListener
import extensions.findFragment
import presentation.fragment.FragmentTracker
import moxy.MvpAppCompatActivity
import moxy.MvpView
import app.binding.TaskContainerFragment
import javax.inject.Inject

class MainActivity : MvpAppCompatActivity(),
        MvpView, ConfirmListener {

    @Inject
    lateinit var presenter: TaskNotificationPresenter
    @Inject
    lateinit var navigatorHolder: CommandSource
    @Inject
    lateinit var navigationDelegate: FragmentTracker


    /**
     * Carries every delayed step on the main thread; onDestroy clears it, so no queued navigation
     * runs after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val navigator: CommandSink = object : ScreenNavigator(
            this,
            supportFragmentManager,
            R.id.main_container) {

        override fun onFragmentChange(
                command: Command,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction
        ) {
            // The fragment's class name is used as its tag, which is how handleEvent and its
            // helpers find MainFlowFragment through findFragmentByTag.
            fragmentTransaction.replace(
                    R.id.main_container,
                    nextFragment!!,
                    nextFragment.javaClass.name
            )
            fragmentTransaction.setReorderingAllowed(true)
        }

        // Routes a finish command through onBackPressed, so a current BaseFragment gets its own
        // back handling first.
        override fun finishActivity() {
            onBackPressed()
        }
    }

    val currentPresenter: TaskNotificationPresenter
        get() = presenter

    /**
     * When the tracked fragment is a BaseFragment, super is never called, so that fragment alone
     * decides what back does.
     */
    override fun onBackPressed() {
        val fragment = navigationDelegate.fragment
        if (fragment is BaseFragment) {
            fragment.isBackEnabled()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Click handler for views in the layout; the click is forwarded only when the tracked fragment
     * implements View.OnClickListener, and is dropped otherwise.
     */
    fun onClickHandle(v: View) {
        if (navigationDelegate.fragment is View.OnClickListener) {
            (navigationDelegate.fragment as View.OnClickListener).onClick(v)
        }
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, which restores fragments, so the injected fields
        // are set before a restored fragment can reach them.
        App.instance.mainComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_container)
        AnalyticsManager.getInstance().track(AnalyticsEvent("logged in"))
        // Runtime permissions exist only from Android M, so the permission chain starts only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission()
        }
        // Together with the second delay inside handleIntent, a launch notification is routed
        // about 200 ms after creation, once the first screen has been set up.
        handler.postDelayed({ handleIntent(intent) }, 100)

        // On recreation the fragment manager restores the screens, so the first navigation runs
        // only on a fresh start.
        if (savedInstanceState == null) {
            presenter.navigateToNextScreen()
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action; the receiver is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(
                this,
                cancelTaskReceiver,
                IntentFilter("aldalia.com.zegoalcancelTask"),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)

        unregisterReceiver(cancelTaskReceiver)
        App.instance.clearMainComponent()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        // Detaching here and attaching in onResumeFragments means navigation commands reach the
        // fragment manager only between those two calls.
        navigatorHolder.detach()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logPermissionResults(permissions, grantResults)

        // 201 comes from requestLocationPermissions. From Android R, background location must be
        // asked for separately, so it is requested under 202. Both paths end by starting GPS and
        // asking for the default set under 200, which is not handled here, so the chain stops.
        when (requestCode) {
            202 -> {
                initGisIfNeeded()
                requestDefaultPermissions()
            }
            201 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            202
                    )
                } else {
                    initGisIfNeeded()
                    requestDefaultPermissions()
                }
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.attach(navigator)
    }

    override fun onConfirmed() {
        AnalyticsManager.getInstance().track(AnalyticsEvent("gps popup pressed"))
        requestLocationPermissions()
    }

    private fun requestDefaultPermissions() {
        val permissions: MutableList<String?> =
                ArrayList()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Android Q and later ask for READ_PHONE_NUMBERS; earlier versions ask for
        // READ_PHONE_STATE. Both are logged under the same analytics event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.READ_PHONE_NUMBERS)
        } else {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }

        permissions.addAll(
                mutableListOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
        )

        ActivityCompat.requestPermissions(
                this,
                permissions.toTypedArray(),
                200
        )
    }

    private fun initGisIfNeeded() {
        // GPS starts only when a GIS token has been stored.
        if (AppSettings.getGisToken().isNotEmpty()) {
            GpsManager.init(applicationContext)
        }
    }

    private fun requestLocationPermissions() {
        val permissions: MutableList<String?> = mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACTIVITY_RECOGNITION)
        }
        // On Android Q alone, background location is requested together with foreground location.
        // From R on it comes in the separate 202 step, and before Q there is no separate
        // background permission.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        ActivityCompat.requestPermissions(
                this,
                permissions.toTypedArray(),
                201
        )
    }

    private fun logPermissionResults(permissions: Array<String>, grantResults: IntArray) {
        // Permissions without a mapping below, such as coarse or background location and activity
        // recognition, are not logged. grantResults is read at the same index as its permission.
        permissions.forEachIndexed { index, permission ->
            val event = when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION -> "location popup pressed"
                Manifest.permission.RECORD_AUDIO -> "audio popup pressed"
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> "files popup pressed"
                Manifest.permission.CAMERA -> "media popup pressed"
                Manifest.permission.READ_PHONE_STATE -> "calls popup pressed"
                Manifest.permission.READ_PHONE_NUMBERS -> "calls popup pressed"
                else -> null
            }

            if (event != null) {
                AnalyticsManager.getInstance().track(
                        AnalyticsEvent(
                                event,
                                listOf(
                                        EventProperty(
                                                "answer",
                                                grantResults[index].toPermissionAnswer()
                                        )
                                )
                        )
                )
            }
        }
    }

    private fun checkLocationPermission() {
        // Below Q the check is for fine location, and from Q on for background location. If it is
        // already granted, the rationale dialog and the 201/202 steps are skipped and only the
        // default set is requested.
        val permission =
                Manifest.permission.ACCESS_FINE_LOCATION.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }
                        ?: Manifest.permission.ACCESS_BACKGROUND_LOCATION

        when (ContextCompat.checkSelfPermission(this, permission)) {
            PackageManager.PERMISSION_GRANTED -> requestDefaultPermissions()
            PackageManager.PERMISSION_DENIED -> {
                AnalyticsManager.getInstance().track(AnalyticsEvent("gps popup shown"))
                // Confirming this dialog calls onConfirmed, which starts the 201 request.
                ConfirmDialog
                        .newInstance(
                                "",
                                getString(R.string.main_location_permission_rationale)
                        )
                        .show(
                                supportFragmentManager,
                                ConfirmDialog::class.simpleName
                        )
            }
        }
    }

    private val cancelTaskReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "aldalia.com.zegoalcancelTask") {
                val fragment = navigationDelegate.fragment
                // The intent is handled only while the tracked fragment sits inside a
                // TaskContainerFragment; otherwise the broadcast is ignored.
                if (fragment?.parentFragment is TaskContainerFragment) {
                    handleIntent(intent)
                }
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        val notificationType = intent
                ?.getIntExtra(NotificationType::class.qualifiedName, -1)
                ?.takeIf { it != -1 }
                ?.let {
                    // The int extra is used as an index into the enum constants. For example, 2
                    // selects the third declared NotificationType. A missing extra or -1 gives
                    // null.
                    NotificationType::class.java.enumConstants?.get(it)
                }
        val pks: LongArray? = intent?.getLongArrayExtra("pks")

        AnalyticsManager.getInstance().track(
                AnalyticsEvent(
                        "notification pressed",
                        listOf(
                                EventProperty("id", pks.toString()),
                                EventProperty("source", "push")
                        )
                )
        )
        handler.postDelayed({
            handleEvent(notificationType, pks)
        }, 100)
    }

    private fun handleEvent(
            type: NotificationType?,
            pks: LongArray?
    ) {
        when (type) {
            // Each branch picks a screen. The presenter is informed after any branch for every
            // non-null type, even when no screen change was made.
            NotificationType.USER_SCHEDULE_ADDED, NotificationType.USER_SCHEDULE_CHANGE_DATETIME -> {
                refreshScheduleFragment()
            }
            NotificationType.TASK_DELETED -> {
                showTaskFragment(0)
            }
            NotificationType.TASK_COMMENT_ADDED -> {
                val fragment = supportFragmentManager
                        .findFragmentByTag(MainFlowFragment::class.java.name)
                if (fragment is TaskNavigator) {
                    // Falls back to key 0 when no keys were sent.
                    fragment.navigateToTask(pks?.first() ?: 0, 2)
                }
            }
            NotificationType.TASK_CHANGE_PLANNED_DATETIME -> {
                navigationDelegate.fragment?.findFragment(predicate = { it is RouterProvider })
                        ?.let { fragment ->
                            if (fragment is RouterProvider) {
                                fragment
                                        .router
                                        .sendProperty(TaskTabRoute(pks!!.first()))
                            }
                        }
            }
            else -> {
                if (type != null && navigationDelegate.fragment != null) {
                    showTaskFragment(
                            when {
                                // Types that change the task list open the list with radio button
                                // 1, and all others open it with 0.
                                NotificationType.isTaskListChange(type) -> 1
                                else -> 0
                            }
                    )
                }
            }
        }
        type?.let { presenter.sendNotification(it, pks) }
    }

    /**
     * Acts only when MainFlowFragment implements ProfileTabSelector. It first sends
     * NavigationTarget through the nearest RouterProvider, then selects the profile tab 100 ms
     * later, after that navigation has had time to apply.
     */
    private fun refreshScheduleFragment() {
        val fragment =
                supportFragmentManager.findFragmentByTag(MainFlowFragment::class.java.name)
        if (fragment is ProfileTabSelector) {
            navigationDelegate.fragment?.findFragment(predicate = { it is RouterProvider })
                    ?.let { working ->
                        if (working is RouterProvider) {
                            working.router.sendGetter(
                                    NavigationTarget
                            )
                        }
                    }
            handler.postDelayed({ fragment.selectProfileTab() }, 100)
        }
    }

    /**
     * Follows the same sequence as refreshScheduleFragment, but requires TaskListNavigator and
     * then opens the task list with the given radio button.
     */
    private fun showTaskFragment(checkedRadioButton: Int) {
        val fragment =
                supportFragmentManager.findFragmentByTag(MainFlowFragment::class.java.name)
        if (fragment is TaskListNavigator) {
            navigationDelegate.fragment?.findFragment(predicate = { it is RouterProvider })?.apply {
                if (this is RouterProvider) {
                    router.sendGetter(
                            NavigationTarget
                    )
                }
            }
            handler.postDelayed(
                    {
                        fragment.navigateToTaskList(
                                checkedRadioButton
                        )
                    },
                    100
            )
        }
    }

    private fun Int.toPermissionAnswer(): String {
        return if (this == PackageManager.PERMISSION_GRANTED) {
            "granted"
        } else {
            "not_granted"
        }
    }
}
