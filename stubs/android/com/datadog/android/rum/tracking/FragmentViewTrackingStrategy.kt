// Stand-in for com.datadog.android.rum.tracking.FragmentViewTrackingStrategy and
// ViewTrackingStrategy (Datadog SDK 1.x, not served): the choice to name RUM views after
// fragments. Kept in the configuration only; this stand-in tracks no views.
package com.datadog.android.rum.tracking

interface ViewTrackingStrategy

class FragmentViewTrackingStrategy(val trackArguments: Boolean) : ViewTrackingStrategy
