/*
 * Integer ids of data-binding variables; a binding's setVariable takes one of them to choose which
 * variable receives the value.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Binding ids for the data binding adapters library, the same set the app's build gives every
 * module, where 0 stands for all properties at once.
 */
public class BR {

    public static final int _all = 0;

    public static final int credentialType = 1;

    public static final int visibilityState = 2;

    public static final int vm = 3;

}
