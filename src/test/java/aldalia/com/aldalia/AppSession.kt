package aldalia.com.aldalia

import aldalia.com.aldalia.domain.receivers.ConnectionStatusReceiver
import aldalia.com.aldalia.domain.services.FCMService
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.auth.LoginActivity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.junit.rules.ExternalResource
import stubs.server.BackendServer

/** Drives the app's own screens as a user would, for tests against the backend stand-in. */
object AppSession {

    /** The backend stand-in for one test, with the manifest's providers started: `@get:Rule val backend = AppSession.Backend()`. */
    class Backend : ExternalResource() {
        lateinit var server: BackendServer

        /** The activities the test's app made, closed after it. */
        private val opened = mutableListOf<android.app.Activity>()

        /** The app's crash handler, installed at its start, ends the process: a crash on a worker thread is printed instead, and the test's checks fail. */
        override fun before() {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            App.instance.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) { opened += activity }
                override fun onActivityStarted(activity: android.app.Activity) {}
                override fun onActivityResumed(activity: android.app.Activity) {}
                override fun onActivityPaused(activity: android.app.Activity) {}
                override fun onActivityStopped(activity: android.app.Activity) {}
                override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) {}
                override fun onActivityDestroyed(activity: android.app.Activity) {}
            })
            // A company API on a free port each test: requests an earlier test's app left running find no server, not this one
            server = BackendServer.start(BackendServer.Config().apply { quiet = true; tenantPort = 0 })
            // a phone has its ANDROID_ID from its first boot; Robolectric's device has none
            android.provider.Settings.Secure.putString(App.instance.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4a60")
            startProviders()
            // androidx.startup starts WorkManager once a JVM, on the first test's app: each test's app gets its own, running work on its own threads
            WorkManagerTestInitHelper.initializeTestWorkManager(App.instance, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
            // The device's connectivity broadcast is sticky: a receiver registered for it hears the current state at once.
            // An app targeting Android 7+ hears it only through the receivers it registers, not the manifest's, as Robolectric has it
            @Suppress("DEPRECATION") val connectivity = android.net.ConnectivityManager.CONNECTIVITY_ACTION
            shadowOf(App.instance).registeredReceivers.filter { it.broadcastReceiver is ConnectionStatusReceiver }.forEach { declared ->
                declared.intentFilter = android.content.IntentFilter().apply { declared.intentFilter.actionsIterator().forEach { if (it != connectivity) addAction(it) } }
            }
            @Suppress("DEPRECATION")
            App.instance.sendStickyBroadcast(android.content.Intent(connectivity))
        }

        /** Ends the test's app with it: the background work it left stops, and its screens close as the app's are closed (the main flow's then cancels its lock timers). */
        override fun after() {
            val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            opened.filter { !it.isDestroyed }.forEach { activity ->
                activity.finish()
                listOf(instrumentation::callActivityOnPause, instrumentation::callActivityOnStop, instrumentation::callActivityOnDestroy)
                    .forEach { step -> runCatching { step(activity) } } // a step it already passed is skipped
            }
            server.stop()
            io.reactivex.schedulers.Schedulers.shutdown()
            io.reactivex.schedulers.Schedulers.start()
        }
    }

    val looper: ShadowLooper get() = shadowOf(Looper.getMainLooper())

    /** As the device does before the first activity: creates the content providers the manifest declares (analytics, WorkManager, Firebase). */
    fun startProviders() {
        val app = App.instance
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (provider in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /** The work WorkManager holds under [tag]. */
    fun work(tag: String): List<WorkInfo> = WorkManager.getInstance(App.instance).getWorkInfosByTag(tag).get()

    /** The device is online for the work waiting under [tag]: WorkManager hears its network constraint met, and the work runs. */
    fun goOnline(tag: String) = work(tag).filter { it.state == WorkInfo.State.ENQUEUED }
        .forEach { WorkManagerTestInitHelper.getTestDriver(App.instance)!!.setAllConstraintsMet(it.id) }

    /** Hands the app's messaging service a message with [data], as Firebase does on a push. */
    fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    /** Lets the background work and the main thread run until [done] holds, [seconds] at most. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true; Thread.sleep(100); looper.idleFor(Duration.ofMillis(100)) }
        return done()
    }

    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** [root] and every view under it. */
    fun views(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The view with [id] in [activity], while it is on screen. */
    fun shown(activity: android.app.Activity, id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    /** Taps the list row that shows [text], as a user taps a task or an epic. */
    fun tapRow(root: View, text: String) = rowOf(root, text).performClick()

    /** Ticks the check box or radio button of the list row that shows [text], as a user picks an item in a picker. */
    fun tickRow(root: View, text: String) = views(rowOf(root, text)).first { it is android.widget.CompoundButton }.performClick()

    /** The list row that shows [text]: the ancestor whose parent is the RecyclerView. */
    fun rowOf(root: View, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(root) ?: error("no row shows $text")
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        return row
    }

    fun fragmentsUnder(fragment: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { fragmentsUnder(it) }

    fun openLogin(): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java).setup().also { looper.idleFor(Duration.ofSeconds(1)) }

    /** Types [email] and [password] into the login screen and taps "Log in". */
    fun logIn(login: LoginActivity, email: String, password: String) {
        login.findViewById<EditText>(R.id.inputLoginEmail).setText(email)
        login.findViewById<EditText>(R.id.inputLoginPassword).setText(password)
        login.findViewById<View>(R.id.buttonLogin).performClick()
    }

    /** The activity [from] started, or null when it started none within ten seconds. */
    fun nextStarted(from: android.app.Activity): Intent? {
        var next: Intent? = null
        waitFor { next = shadowOf(from).nextStartedActivity; next != null }
        return next
    }

    /** The app's database file (App.DATABASE_NAME). */
    private val database get() = App.instance.getDatabasePath("aldalia.db")

    /** The tasks the app keeps in its database (the synced current tasks). */
    fun storedTaskCount(): Int {
        if (!database.exists()) return 0
        return SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            DatabaseUtils.queryNumEntries(db, "current_tasks").toInt()
        }
    }

    /** The rows [sql] reads from the app's database, each as its columns joined by `|`. */
    fun stored(sql: String): List<String> =
        SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { c.takeIf { it.moveToNext() } }.map { (0 until it.columnCount).joinToString("|") { i -> "${it.getString(i)}" } }.toList() }
        }

    /** Changes the app's database with [sql] and its [args], as the app's own writes would. */
    fun store(sql: String, vararg args: Any) =
        SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL(sql, args) }

    /** Logs a seeded user (the technician unless told) in through the login screen and opens the main screen it leads to. */
    fun logInToMain(email: String = "anna.berg@acme.test", password: String = "field-pass-1"): ActivityController<MainActivity> {
        val login = openLogin()
        logIn(login.get(), email, password)
        val next = nextStarted(login.get())
        login.pause().stop() // as the device does when the next screen opens
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also {
            looper.idleFor(Duration.ofSeconds(1))
            if (login.get().isFinishing) login.destroy() // the login screen finished itself: the device destroys it once the next one shows
        }
    }
}
