// Stand-in for the data-binding runtime's DataBindingComponent (android.databinding, not served by any registry here).
package android.databinding;

public interface DataBindingComponent {
}
