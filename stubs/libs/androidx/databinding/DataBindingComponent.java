/* Stand-in for androidx data binding's DataBindingComponent (not served from Maven Central). */
package androidx.databinding;

public interface DataBindingComponent {
}
