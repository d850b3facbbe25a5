package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates for every app that uses data
 * binding (the app declares no binding adapters, so it has no members).
 */
public interface DataBindingComponent {
}
