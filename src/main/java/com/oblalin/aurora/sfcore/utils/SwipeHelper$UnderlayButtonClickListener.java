/*
 * Callback reporting a click on an underlay button by item position.
 */
package com.oblalin.aurora.sfcore.utils;

public interface SwipeHelper$UnderlayButtonClickListener
{
    void onClick(int pos);
}
