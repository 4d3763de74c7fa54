/*
 * Written by the data-binding compiler in a normal build (it lists the binding-adapter instances);
 * the layouts here bind through static adapters only, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
