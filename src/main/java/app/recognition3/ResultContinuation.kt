package app.recognition3

import androidx.databinding.r_2

class ResultContinuation internal constructor(private val collector: r_2) {

    /**
     * Resumes the collector with a null value.
     */
    suspend fun resume() = collector.a(null)
}
