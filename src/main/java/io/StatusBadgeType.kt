package io

/** The state a status badge reports: waiting, success or error. */
enum class StatusBadgeType { Waiting, Success, Error }
