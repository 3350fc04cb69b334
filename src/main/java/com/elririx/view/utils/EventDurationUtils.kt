package com.elririx.view.utils

object EventDurationUtils {

    private val sections = listOf(
        3_000L to "0-3s", 10_000L to "3-10s", 30_000L to "10-30s", 60_000L to "30-60s",
        180_000L to "1-3min", 600_000L to "3-10min"
    )

    /** The section a stay of durationMillis falls in; each section holds its lower bound. */
    fun eventDuration(durationMillis: Long): String =
        sections.firstOrNull { durationMillis < it.first }?.second ?: "10min+"
}
