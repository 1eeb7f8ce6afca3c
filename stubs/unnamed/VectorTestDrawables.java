// Stand-in for AppCompat's R.drawable.abc_vector_test, the vector drawable that DrawableManager
// loads once to check the build's vector support.
package unnamed;

public final class VectorTestDrawables {
    private VectorTestDrawables() {}

    public static final int abc_vector_test = androidx.appcompat.R.drawable.abc_vector_test;
}
