// Stand-in for zendesk.support.request.RequestActivity (Zendesk Support SDK, not served): builds
// the configuration of the "new request" screen (subject, tags). A help service is not rebuilt:
// the configuration is only shown by HelpCenterActivity; no request is filed.
package zendesk.support.request

import zendesk.support.Configuration

class RequestActivity private constructor() {

    class Builder internal constructor() {
        private var subject: String? = null
        private var tags: List<String> = emptyList()

        fun withRequestSubject(subject: String): Builder = apply { this.subject = subject }

        fun withTags(vararg tags: String): Builder = apply { this.tags = tags.toList() }

        fun config(): Configuration =
            Configuration("Request: subject \"${subject.orEmpty()}\", tags ${tags.joinToString(", ")}")
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
