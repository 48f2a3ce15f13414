/*
 * Routes AnalyticsTracker calls to EventReporter with names and params unchanged. Plain events go
 * direct, page views go to the delayed path, and timed events go to the batched path.
 */
package app.host.services

import analytics.EventReporter
import app.api.AnalyticsTracker

class StatsReporter : AnalyticsTracker {
    override fun trackEvent(event: String, params: Map<String, String>) {
        EventReporter.reportEventWithParams(event, params)
    }

    override fun trackPageView(pageId: String, params: Map<String, String>) {
        EventReporter.reportEventDelayed(pageId, params)
    }

    override fun trackTimedEvent(pageId: String, params: Map<String, String>) {
        EventReporter.reportEventBatched(pageId, params)
    }

}
