package androidx.fragment.app

/** FragmentPagerAdapter with getItem under the short name some subclasses override. */
abstract class z0_2(manager: FragmentManager, behavior: Int) : FragmentPagerAdapter(manager, behavior) {
    /** The fragment shown at [position]. */
    open fun a(position: Int): Fragment = getItem(position)

    override fun getItem(position: Int): Fragment = a(position)
}
