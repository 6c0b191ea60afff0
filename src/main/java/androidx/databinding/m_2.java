package androidx.databinding;

/** The included layouts of a binding, with setIncludes under the short name its callers use. */
public class m_2 extends ViewDataBinding.IncludedLayouts {
    public m_2(int bindingCount) {
        super(bindingCount);
    }

    public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
        setIncludes(index, layouts, indexes, layoutIds);
    }
}
