package unnamed;

import kotlin.jvm.functions.Function2;

public final class TextUnitValueMapper implements Function2 {
    public static final TextUnitValueMapper instance = new TextUnitValueMapper();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveScope scope = (SaveScope) obj;
        long j = ((PackedValue) obj2).value;
        // A packed value of 16 saves as false; any other value is boxed.
        return j != 16 ? ValueBoxing.box(j) : Boolean.FALSE;
    }
}
