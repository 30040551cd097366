package androidx.databinding;

/**
 * The generated binding component of this app. Its binding adapters (DataBindUtils,
 * TextViewBindingAdapter) are all static, so it needs no getters.
 */
public interface DataBindingComponent {
}
