package provider

import timeline.Timeline

/**
 * Exposes a Timeline to whoever implements or consumes this interface.
 */
interface TimelineProvider {

    val timeline: Timeline
}
