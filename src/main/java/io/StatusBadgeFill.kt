package io

/** Whether a status badge is drawn on a filled pill or only outlined. */
enum class StatusBadgeFill { FILLED, OUTLINED }
