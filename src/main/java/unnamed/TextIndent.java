package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * [TextIndent] defines indentation settings applied to text.
 *
 * The [firstLine] indent is applied to the first line of the text and
 * the [restLine] indent is applied to the remaining lines of the text.
 */
public final class TextIndent {
    /**
     * Companion is created with the argument 0.
     */
    public static final TextIndentCompanion Companion = new TextIndentCompanion(0);
    /**
     * Both indents are zero. equals compares units with unitEquals, so another TextIndent with
     * zero units is equal to this constant.
     */
    public static final TextIndent zero = new TextIndent(TextUnitKt.getSp(0), TextUnitKt.getSp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    /**
     * Two indents are equal only when both firstLine and restLine match under unitEquals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextIndent)) {
            return false;
        } else {
            final TextIndent indent = (TextIndent) other;
            if (!TextUnitUtils.unitEquals(this.firstLine, indent.firstLine)) {
                return false;
            } else if (!TextUnitUtils.unitEquals(this.restLine, indent.restLine)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Hashes the packed long values. Example: h(firstLine) 2 and h(restLine) 5 give 2 * 31 + 5 =
     * 67.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.firstLine) * 31;
        return Long.hashCode(this.restLine) + result;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnitUtils.toUnitString(this.firstLine) + ", restLine="
                + TextUnitUtils.toUnitString(this.restLine) + ")";
    }
}
