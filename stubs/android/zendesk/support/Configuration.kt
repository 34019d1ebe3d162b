// Stand-in for the screen configurations of zendesk.support (Zendesk Support SDK, not served): what
// one help screen was asked to show, handed to HelpCenterActivity.show().
package zendesk.support

class Configuration internal constructor(
    /** One readable line: the screen and the settings it was given. */
    val description: String
)
