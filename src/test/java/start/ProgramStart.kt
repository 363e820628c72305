package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.environment.EnvironmentDefaults
import java.io.File
import java.io.FileOutputStream
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.ConfigurationStrategy
import org.robolectric.util.inject.Injector
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The program's start under Robolectric: starts the local stand-in of the bank's servers
 * (stubs/localserver), selects the local environment by its settings (`app.environment=LOCAL`,
 * `localserver.url`), lets Robolectric create the manifest's application, then starts the launcher
 * activity of the manifest (or `-Dstart.activity=<class>` with `-Dstart.extras=name=value;name:int=1`),
 * optionally runs steps (`-Dstart.steps=type:view_id=text|click:view_id|...`), following each
 * activity that starts next, and writes a PNG of the screen it reaches and a short
 * report (application, activities, operations the server answered) to the build folder.
 *
 * Run: `mvn -B test -Dtest=ProgramStart [-Dstart.activity=...]`. Not part of the default run
 * (its name is not a test name); it is skipped, not failed, while the activity is not in the build.
 */
@RunWith(ProgramStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ProgramStart : LocalServerApp() {

    /**
     * Robolectric with the manifest's application class when it is in the build; while it is not,
     * a plain Application (Robolectric would otherwise refuse to start).
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass, injector()) {
        private companion object {
            private val appInBuild = runCatching { Class.forName("ge.bog.businessbank.App") }.isSuccess

            fun injector(): Injector {
                val base = defaultInjector().build().getInstance(ConfigurationStrategy::class.java)
                val strategy = ConfigurationStrategy { testClass, method ->
                    val configuration = base.getConfig(testClass, method)
                    if (appInBuild) configuration else PlainApplication(configuration)
                }
                return defaultInjector().bind(ConfigurationStrategy::class.java, strategy).build()
            }
        }
    }

    /** The test's configuration with a plain Application in place of the manifest's. */
    private class PlainApplication(private val configuration: ConfigurationStrategy.Configuration) : ConfigurationStrategy.Configuration {
        private val config = Config.Builder(configuration.get(Config::class.java)).setApplication(android.app.Application::class.java).build()

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> get(type: Class<T>): T = if (type == Config::class.java) config as T else configuration.get(type)

        override fun keySet(): Collection<Class<*>> = configuration.keySet()

        override fun map(): Map<Class<*>, Any> = configuration.map() + (Config::class.java to config)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun selectLocalEnvironment() {
            System.setProperty(EnvironmentDefaults.ENVIRONMENT_PROPERTY, "LOCAL")
        }
    }

    private val outDir = File(System.getProperty("buildDir") ?: "target")
    private val report = StringBuilder()

    @Test
    fun start() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        note("application: ${application.javaClass.name}")
        note("server: ${server.baseUrl}")

        val activityName = System.getProperty("start.activity")?.takeIf { it.isNotBlank() } ?: launcherActivity(application)
        note("activity: $activityName")
        val activityClass = activityName?.let { name ->
            runCatching { Class.forName(name) }.getOrNull()?.takeIf { Activity::class.java.isAssignableFrom(it) }
        }
        if (activityClass == null) {
            note("not started: ${activityName ?: "the manifest names no launcher activity"} is not in the build")
            writeReport(activityName ?: "none")
            assumeTrue("$activityName is not in the build", false)
            return
        }

        @Suppress("UNCHECKED_CAST")
        val intent = Intent(application, activityClass).apply { putExtras(this, System.getProperty("start.extras")) }
        var activity: Activity = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup().get()
        settle()

        latest = activity
        // Steps, in order: `type:view_id=text` into a text field (or the field inside a form view),
        // `click:view_id`, `text:Shown text` (the view or list row showing it); after each tap the
        // activity that starts next is followed, and one that finishes hands its result to the one
        // that started it. A failure is reported with the screen reached, then rethrown.
        val failure = runCatching { System.getProperty("start.steps")?.split('|')?.map { it.trim() }?.filter { it.contains(':') }?.forEach { step ->
            val (kind, argument) = step.split(':', limit = 2)
            when (kind) {
                "type" -> {
                    val (id, text) = argument.split('=', limit = 2)
                    textField(view(activity, id))?.setText(text) ?: note("no text field $id")
                }
                "click", "text" -> {
                    val target = if (kind == "click") view(activity, argument) else windows(activity).reversed().firstNotNullOfOrNull { shownText(it, argument) }
                    target?.let(::tap) ?: note("no view $argument to tap")
                    settle()
                    activity = backToCaller(followStarted(application, activity))
                }
                else -> note("unknown step $step")
            }
        }
        activity = followStarted(application, activity) }.exceptionOrNull()
        activity = latest
        failure?.let { note("stopped in ${activity.javaClass.simpleName}: $it at ${it.stackTrace.firstOrNull()}") }

        runCatching { screenshot(activity, File(outDir, "start-${activity.javaClass.simpleName}.png")) }
            .onSuccess { note("screen: ${it.path}") }
        runCatching { note("views shown: " + windows(activity).flatMap { shownViews(it) }.joinToString("; ")) }
        writeReport(activity.javaClass.simpleName)
        failure?.let { throw it }
    }

    /** The activity reached last (set before it is created, so a failed start still names it). */
    private lateinit var latest: Activity

    /** The activities that started the one shown, each with the intent it started for a result. */
    private val callers = ArrayDeque<Pair<Activity, Intent?>>()

    /** Starts the activity the last one asked for, when it is in the build. */
    private fun followStarted(application: android.app.Application, current: Activity): Activity {
        val forResult = shadowOf(current).nextStartedActivityForResult
        val next = shadowOf(application).nextStartedActivity ?: return current
        val nextClass = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        note("next activity: ${next.component?.className}" + if (nextClass == null) " (not in the build)" else "")
        if (nextClass == null) return current
        callers.addLast(current to forResult?.takeIf { it.requestCode >= 0 }?.intent)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(nextClass as Class<Activity>, next)
        latest = controller.get()
        val activity = controller.setup().get()
        settle()
        return activity
    }

    /** A finished activity hands its result to the one that started it for a result, which is shown again. */
    private fun backToCaller(current: Activity): Activity {
        var activity = current
        while (activity.isFinishing && callers.isNotEmpty()) {
            val (caller, request) = callers.removeLast()
            request?.let { shadowOf(caller).receiveResult(it, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
            note("back to ${caller.javaClass.simpleName}")
            latest = caller
            settle()
            activity = followStarted(ApplicationProvider.getApplicationContext(), caller)
        }
        return activity
    }

    /** The shown view whose text is [text]. */
    private fun shownText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        else -> (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownText(group.getChildAt(it), text) } }
    }

    /** Taps as a finger would: the nearest clickable ancestor, or the list row that holds the view. */
    private fun tap(view: View) {
        var at: View? = view
        while (at != null && !at.isClickable) {
            val parent = at.parent
            if (parent is android.widget.AdapterView<*>) {
                val position = parent.getPositionForView(at)
                parent.performItemClick(at, position, parent.getItemIdAtPosition(position))
                return
            }
            at = parent as? View
        }
        (at ?: view).performClick()
    }

    private fun textField(view: View?): TextView? = when (view) {
        is TextView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textField(view.getChildAt(it))?.takeIf { field -> field is android.widget.EditText } }
        else -> null
    }

    /** The shown views that carry an id or a text: `id:Class "text"`. */
    private fun shownViews(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        val own = if (id != null || text != null) listOf("${id ?: ""}:${view.javaClass.simpleName}" + (text?.let { " \"$it\"" } ?: "")) else emptyList()
        val children = (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } }.orEmpty()
        return own + children
    }

    /** The activity the manifest starts from the launcher. */
    private fun launcherActivity(context: android.content.Context): String? {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return context.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
    }

    /** `name=value;name:int=1;name:long=2;name:bool=true` as intent extras. */
    private fun putExtras(intent: Intent, spec: String?) {
        spec?.split(';')?.filter { it.contains('=') }?.forEach { entry ->
            val (key, value) = entry.split('=', limit = 2)
            when {
                key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
                key.endsWith(":long") -> intent.putExtra(key.removeSuffix(":long"), value.toLong())
                key.endsWith(":bool") -> intent.putExtra(key.removeSuffix(":bool"), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
    }

    private fun view(activity: Activity, idName: String): View? {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return if (id == 0) null else windows(activity).reversed().firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    /** The activity's window and, above it, the dialog shown over it (a dialog has its own window). */
    private fun windows(activity: Activity): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** Runs the main looper until the answers of the local server have arrived (start.wait ms). */
    private fun settle() {
        val until = System.currentTimeMillis() + (System.getProperty("start.wait")?.toLongOrNull() ?: 3000L)
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < until)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun note(line: String) {
        report.append(line).append('\n')
        println("ProgramStart: $line")
    }

    private fun writeReport(name: String) {
        note("operations answered: ${server.received.joinToString()}")
        outDir.mkdirs()
        File(outDir, "start-report.txt").writeText(report.toString())
    }
}
