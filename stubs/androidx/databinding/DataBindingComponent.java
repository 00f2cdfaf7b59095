// Stand-in for androidx.databinding.DataBindingComponent of the androidx.databinding runtime, which is not served here.
// The app's bindings only hand it on (no binding adapter of the app is an instance method), so it declares nothing.
package androidx.databinding;

/** The component a binding was built with; passed through to the bindings and their included bindings. */
public interface DataBindingComponent {
}
