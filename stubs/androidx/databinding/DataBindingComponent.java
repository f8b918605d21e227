package androidx.databinding;

/** Stand-in for the data binding library's component interface (not served here). */
public interface DataBindingComponent {
}
