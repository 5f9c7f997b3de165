/*
 * Makes app.analytics.AnalyticsTracker available under the analytics package by this name.
 */
package analytics

typealias AnalyticsTracker = app.analytics.AnalyticsTracker
