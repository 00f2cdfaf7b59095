package unnamed;

/**
 * Told when a dialog or screen part it was handed to goes away (BiometricLoginFragment's
 * dismisser; MultiCallback and DispatchingAdapter implement it).
 */
public interface Dismisser {
    void onDismiss();
}
