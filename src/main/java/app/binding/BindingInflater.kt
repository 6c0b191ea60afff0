package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-binding layout for a list row, with the inflater of [view]'s context. */
object BindingInflater {

    @JvmStatic
    fun inflate(
        view: ViewGroup,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
        component: DataBindingComponent?
    ): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(view.context), layoutId, parent, attachToParent, component)
}
