package fragments;

/** Marks an object that describes a fragment (its toString names the fragment). */
public interface FragmentCallback {
}
