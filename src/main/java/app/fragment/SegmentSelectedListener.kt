/*
 * Receives the Segment a user taps in SegmentsFragment's list.
 */
package app.fragment

import segment.Segment

interface SegmentSelectedListener {
    fun onSegmentSelected(segment: Segment)
}
