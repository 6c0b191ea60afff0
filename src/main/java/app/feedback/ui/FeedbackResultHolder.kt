/*
 * Wraps a feedback result binding, using its root view as the row.
 */
package app.feedback.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OnboardingBinding

class FeedbackResultHolder(val binding: OnboardingBinding) : RecyclerView.ViewHolder(binding.getRoot())
