/*
 * Appends an edge along y = 0 to a PathBuilder, cutting a cradle centred at height plus
 * horizontalOffset. With no cutout, or when the computed offset reaches the cradle radius, the
 * edge is a single move to width. Otherwise it traces a margin arc at start, then the cradle. The
 * cradle is either one circular arc or two corner arcs. A mirrored margin arc at end follows
 * before the final move to width.
 */
package unnamed;

public final class CradleShape extends ShapeBase implements Cloneable {
    public float verticalOffset;
    public float fabMargin;
    public float cutoutSize;
    public float horizontalOffset;
    public float cornerRadius;
    public float cornerAngle;

    @Override
    public final void appendPath(float width, float height, float density, PathBuilder path) {
        float cutoutSize = this.cutoutSize;
        if (cutoutSize == 0.0F) {
            path.moveTo(width, 0.0F);
            return;
        }
        // The cradle radius is half of the cutout plus both corner radii: cutout 56 and
        // cornerRadius 4 give (8 + 56) / 2 = 32.
        float cradleRadius = (this.cornerRadius * 2.0F + cutoutSize) / 2.0F;
        float margin = density * this.fabMargin;
        float middle = height + horizontalOffset;
        float offset = MathUtils.interpolate(1.0F, density, cradleRadius, verticalOffset * density);
        // Keeping offset below cradleRadius makes outer exceed inner for non-negative values, so
        // the square root below stays real.
        if (offset / cradleRadius >= 1.0F) {
            path.moveTo(width, 0.0F);
            return;
        }
        float angle = this.cornerAngle;
        float scaledAngle = angle * density;
        // A cornerAngle of -1, or one whose double is within 0.1 of the cutout size, draws one
        // circular cradle arc. Any other angle uses the two-arc path with a 1.75 degree widening
        // and offset forced to 0.
        boolean roundCradle = angle == -1.0F || Math.abs(angle * 2.0F - cutoutSize) < 0.1F;
        float extraAngle;
        if (!roundCradle) {
            extraAngle = 1.75F;
            offset = 0.0F;
        } else {
            extraAngle = 0.0F;
        }
        float outer = cradleRadius + margin;
        float inner = offset + margin;
        // Worked by Pythagoras with offset 0, cutout 56, cornerRadius 0 and margin 5: outer = 33
        // and inner = 5, so halfWidth = sqrt(1089 - 25) ≈ 32.6. Then cornerSweep = atan(32.6 / 5)
        // ≈ 81.3 degrees and cradleAngle ≈ 8.7. An inner of 0 gives atan of infinity, so the sweep
        // is 90.
        float halfWidth = (float) Math.sqrt(outer * outer - inner * inner);
        float start = middle - halfWidth;
        float end = middle + halfWidth;
        float cornerSweep = (float) Math.toDegrees(Math.atan(halfWidth / inner));
        float cradleAngle = 90.0F - cornerSweep + extraAngle;
        path.moveTo(start, 0.0F);
        float marginDiameter = margin * 2.0F;
        path.arcTo(start - margin, 0.0F, start + margin, marginDiameter, 270.0F, cornerSweep);
        if (roundCradle) {
            path.arcTo(middle - cradleRadius, -cradleRadius - offset, middle + cradleRadius, cradleRadius - offset,
                    180.0F - cradleAngle, cradleAngle * 2.0F - 180.0F);
        } else {
            float radius = this.cornerRadius;
            float angleDiameter = scaledAngle * 2.0F;
            float left = middle - cradleRadius;
            path.arcTo(left, -(scaledAngle + radius), radius + angleDiameter + left, radius + scaledAngle,
                    180.0F - cradleAngle, (cradleAngle * 2.0F - 180.0F) / 2.0F);
            float right = middle + cradleRadius;
            path.moveTo(right - (radius / 2.0F + scaledAngle), radius + scaledAngle);
            path.arcTo(right - (angleDiameter + radius), -(scaledAngle + radius), right, radius + scaledAngle,
                    90.0F, cradleAngle + -90.0F);
        }

        path.arcTo(end - margin, 0.0F, end + margin, marginDiameter, 270.0F - cornerSweep, cornerSweep);
        path.moveTo(width, 0.0F);
    }

    public final void setCradleVerticalOffset(float value) {
        // Written as !(value < 0) so that zero and NaN are accepted; only negative values reach
        // the failure call.
        if (!(value < 0.0F)) {
            this.verticalOffset = value;
            return;
        }
        Failures.illegalArgument("cradleVerticalOffset must be positive.");
    }
}
