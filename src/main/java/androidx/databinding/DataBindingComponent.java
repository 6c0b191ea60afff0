package androidx.databinding;

/**
 * The component handed to every binding; the project declares no instance binding adapters, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
