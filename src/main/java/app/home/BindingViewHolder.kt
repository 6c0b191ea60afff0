package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SimpleBinding
import app.databinding3.ConstraintItemBinding
import app.databinding3.ViewDataBindingBase
import app.databinding4.EmptyBaseBinding

 /**
  * Wraps any of four binding kinds; the holder's item view is always the binding's root view.
  */
 class BindingViewHolder : RecyclerView.ViewHolder {



    constructor (dataBinding:SimpleBinding) : super(dataBinding.root)
    constructor (dataBinding:ViewDataBindingBase) : super(dataBinding.root)
    constructor (dataBinding:EmptyBaseBinding) : super(dataBinding.root)
    constructor (dataBinding:ConstraintItemBinding) : super(dataBinding.root)


}
