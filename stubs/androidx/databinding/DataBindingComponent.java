package androidx.databinding;

/**
 * Stand-in for the data binding component that the data binding compiler generates: this app's
 * binding adapters are all static, so the component has no members.
 */
public interface DataBindingComponent {
}
