/*
 * Shows a mixed list of company values and expertise items, each as an icon with a title, using
 * one data-bound row layout for every position. setData replaces the whole list and redraws it.
 * onBindViewHolder uses each item's typeOfObject to choose the icon and the class the name is read
 * from.
 */
package app.dorlaza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding4.ImageTitleBaseBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem

class DorlaZaAdapter() : RecyclerView.Adapter<o1_2>(), BindableAdapter<Any> {
    val items = ArrayList<Any>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): o1_2 {
        val binding: ImageTitleBaseBinding = DataBindingUtil.inflate<ImageTitleBaseBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.experties_company_values_item,
            parent,
            false,
            null,
        )

        return ExpertiseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: o1_2, position: Int) {
        val holder = holder as ExpertiseViewHolder
        val content = items[position] as ICompanyValueAndExpertise?
        val iCompanyValueItem: CompanyValueItem
        val expertiseItem: ExpertiseItem
        // A typeOfObject of 1 marks a company value; any other value, or a null item, takes the
        // expertise branch. Items must therefore be a CompanyValueItem when the type is 1 and an
        // ExpertiseItem otherwise, or the casts below throw.
        val isCompanyValue = content != null && content.typeOfObject == 1
        val name: String
        if (isCompanyValue) {
            iCompanyValueItem = items[position] as CompanyValueItem
            // A null name shows as an empty title.
            name = iCompanyValueItem.name ?: ""
        val context = holder.binding.image.getContext()
        holder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.company_values_thick))
        } else {
            expertiseItem = items[position] as ExpertiseItem
            name = expertiseItem.name ?: ""

            val context2 = holder.binding.image.getContext()
            holder.binding.image.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.expertise_thick))
        }

        holder.binding.title.text = name
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override
    fun setData(data: Any?) {
        items.clear()
        // data must be an ArrayList; any other type, or null, makes this cast throw after items
        // has already been cleared.
        items.addAll(data as ArrayList<Any>)
        notifyDataSetChanged()
    }
}
