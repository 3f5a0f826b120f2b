package androidx.databinding;

/**
 * The component interface the data binding build step generates for an app. The app's layouts use
 * no binding adapters with instance methods, so it declares no getters; bindings receive it (or
 * null) and pass it on to mapBindings.
 */
public interface DataBindingComponent {
}
