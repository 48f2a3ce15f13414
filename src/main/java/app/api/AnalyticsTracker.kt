/*
 * Contract for reporting page views, plain events and timed events, each taking xnContent and a
 * string property map.
 */
package app.api

interface AnalyticsTracker {
    fun trackPageView(xnContent: String, properties: Map<String, String>)
    fun trackEvent(xnContent: String, properties: Map<String, String>)
    fun trackTimedEvent(xnContent: String, properties: Map<String, String>)
}
