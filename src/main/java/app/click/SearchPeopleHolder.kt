/*
 * Wraps an ActivityBindingBase so a RecyclerView can hold its root view.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActivityBindingBase

class SearchPeopleHolder(val binding: ActivityBindingBase) : RecyclerView.ViewHolder(binding.root)
