/*
 * Saver function: it saves the raw long of a PackedValue boxed, except raw value 16, which is
 * saved as Boolean.FALSE.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class TextUnitValueMapper implements Function2 {
    public static final TextUnitValueMapper instance = new TextUnitValueMapper();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaverScope scope = (SaverScope) obj;
        long value = ((PackedValue) obj2).value;
        return value != 16 ? ValueBoxing.box(value) : Boolean.FALSE;
    }
}
