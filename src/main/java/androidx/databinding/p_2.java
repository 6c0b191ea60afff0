package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Base of the layout bindings under the short member names they use: each member hands on to the
 * matching member of {@link ViewDataBinding}. Where a binding overrides the real name instead of
 * the short one, the pair delegates both ways, so either form reaches the override.
 */
public abstract class p_2 extends ViewDataBinding {
    /** SDK level the bindings compare against before using newer view APIs. */
    public static int p = getBuildSdkInt();

    /** The binding that includes this one; rebinds and pending bindings go through it. */
    public p_2 k;

    /** The root view of the binding's layout, as {@link #getRoot()} returns it. */
    public final View e;

    private boolean settingOwner;

    protected p_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.e = root;
    }

    /** Maps the views of {@code root} into an array of {@code count} slots. */
    public static Object[] l(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, count, includes, viewsWithIds);
    }

    public static ViewDataBinding i(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public static int e(int colorRes, View view) {
        return getColorFromResource(view, colorRes);
    }

    public static <T> T f(int index, List<T> list) {
        return getFromList(list, index);
    }

    public static boolean q(Boolean value) {
        return safeUnbox(value);
    }

    public static int p(Integer value) {
        return safeUnbox(value);
    }

    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void b() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        b();
    }

    /** Runs this binding's pending bindings now, whether or not another binding includes it. */
    public void c() {
        executeBindingsOn(this);
    }

    public boolean h() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return h();
    }

    public void j() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        j();
    }

    public boolean m(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** onFieldChange with the argument order of {@link #m}, which some bindings override. */
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return m(localFieldId, fieldId, object);
    }

    public void o() {
        requestRebind();
    }

    @Override
    protected void requestRebind() {
        if (k != null) {
            k.requestRebind();
        } else {
            super.requestRebind();
        }
    }

    /** The binding that holds this one through setContainedBinding. */
    private p_2 includingBinding;

    /** True while this binding's own pass runs, so bindings it includes bind within that pass. */
    private boolean executingPass;

    @Override
    protected void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
        if (included instanceof p_2) {
            ((p_2) included).includingBinding = this;
        }
    }

    @Override
    public void executePendingBindings() {
        // Called from the pass of a binding that (directly or further up) includes this one: bind
        // now instead of asking it again, which would only schedule another frame, each frame.
        for (p_2 up = k != null ? k : includingBinding; up != null; up = up.k != null ? up.k : up.includingBinding) {
            if (up.executingPass) {
                executeBindingsOn(this);
                return;
            }
        }
        if (k != null) {
            k.executePendingBindings();
            return;
        }
        executingPass = true;
        try {
            super.executePendingBindings();
        } finally {
            executingPass = false;
        }
    }

    public void r(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Bindings override either r or setLifecycleOwner; the guard lets the first call reach
        // that override and the nested one reach the runtime.
        if (settingOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            return;
        }
        settingOwner = true;
        try {
            r(lifecycleOwner);
        } finally {
            settingOwner = false;
        }
    }

    public boolean s(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    /** Bindings that observe a LiveData through updateRegistration reach the runtime's LiveData form. */
    protected boolean updateRegistration(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    /**
     * Sets a layout variable by its BR id through the binding's public setter of that name;
     * false when the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        String name = DataBindingUtil.convertBrIdToString(variableId);
        if (name == null || name.isEmpty()) {
            return false;
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1
                    && (value == null || wrap(method.getParameterTypes()[0]).isInstance(value))) {
                try {
                    method.invoke(this, value);
                    return true;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        return Short.class;
    }
}
