// Stand-in for android.databinding.DataBindingComponent, which the Android build normally generates; this app declares no binding adapters, so it is empty.
package android.databinding;

/**
 * Supplies the instances of non-static binding adapters; this app has none.
 */
public interface DataBindingComponent {
}
