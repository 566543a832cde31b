package android.databinding;

/**
 * Written by the data-binding compiler in a real build; this app binds no adapters through it.
 */
public interface DataBindingComponent {
}
