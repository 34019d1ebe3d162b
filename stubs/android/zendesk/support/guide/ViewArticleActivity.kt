// Stand-in for zendesk.support.guide.ViewArticleActivity (Zendesk Support SDK, not served): builds
// the configuration of the article screen. A help service is not rebuilt: the configuration is
// only shown by HelpCenterActivity.
package zendesk.support.guide

import zendesk.support.Configuration

class ViewArticleActivity private constructor() {

    class Builder internal constructor() {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean): Builder = apply { contactUsButtonVisible = visible }

        fun config(): Configuration =
            Configuration("Article: contact us button ${if (contactUsButtonVisible) "shown" else "hidden"}")
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
