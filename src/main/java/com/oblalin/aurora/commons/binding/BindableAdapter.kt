package com.oblalin.aurora.commons.binding

public interface BindableAdapter<T>{
    /**
     * Null data is allowed; implementations decide how to render it.
     */
    public fun setData(data: T?);
}
