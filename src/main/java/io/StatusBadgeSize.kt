package io

/** The size of a status badge. */
enum class StatusBadgeSize { SMALL, LARGE }
