// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// the component that layouts with binding adapters are given; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
