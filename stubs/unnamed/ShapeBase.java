// Stand-in for the Material edge-treatment base class (com.google.android.material.shape's
// EdgeTreatment) in the form CradleShape extends it: appends an edge of the given length to a path.
package unnamed;

public abstract class ShapeBase {
    public abstract void appendPath(float length, float center, float interpolation, PathBuilder path);
}
