// Stand-in for zendesk.support.guide.HelpCenterActivity (Zendesk Support SDK, not served). A help
// centre service is not rebuilt: show() starts this plain activity, which lists what was asked
// (article labels, buttons, and the request/article configurations) and loads nothing.
// It must be declared in the app's manifest.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import zendesk.support.Configuration

class HelpCenterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Help centre"
        val lines = intent.getStringArrayListExtra(EXTRA_LINES).orEmpty()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()
        lines.forEach { line ->
            list.addView(TextView(this).apply {
                text = line
                setPadding(padding, padding / 2, padding, padding / 2)
            })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    class Builder internal constructor() {
        private var labelNames: List<String> = emptyList()
        private var contactUsButtonVisible = true
        private var showConversationsMenuButton = true

        fun withLabelNames(vararg labelNames: String): Builder = apply { this.labelNames = labelNames.toList() }

        fun withContactUsButtonVisible(visible: Boolean): Builder = apply { contactUsButtonVisible = visible }

        fun withShowConversationsMenuButton(show: Boolean): Builder = apply { showConversationsMenuButton = show }

        /**
         * Nothing here checks that Zendesk and Support were initialised, which the SDK's help
         * centre needs before it can show anything.
         */
        fun show(context: Context, vararg configurations: Configuration) {
            val lines = arrayListOf(
                "Articles labelled: ${labelNames.filter { it.isNotEmpty() }.joinToString(", ").ifEmpty { "(all)" }}",
                "Contact us button: ${if (contactUsButtonVisible) "shown" else "hidden"}",
                "Conversations menu: ${if (showConversationsMenuButton) "shown" else "hidden"}"
            )
            configurations.mapTo(lines) { it.description }
            val intent = Intent(context, HelpCenterActivity::class.java).putStringArrayListExtra(EXTRA_LINES, lines)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        private const val EXTRA_LINES = "zendesk.support.guide.lines"

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
