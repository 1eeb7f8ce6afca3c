/*
 * Privileged action that points a selector's selectedKeys and publicSelectedKeys fields at one
 * SelectionKeySet. It never throws: it returns null on success and otherwise the Throwable that
 * stopped it, so the caller decides how to handle failure. On Java 9 or later with Unsafe it
 * writes both fields by raw offset; otherwise, or when an offset is unavailable, it makes both
 * fields accessible by reflection and sets them.
 */
package unnamed;

import io.netty.util.internal.PlatformDependent;
import io.netty.util.internal.ReflectionUtil;

import java.lang.reflect.Field;
import java.nio.channels.spi.AbstractSelector;
import java.security.PrivilegedAction;

public final class SelectedKeysFieldAction implements PrivilegedAction {
    public final SelectionKeySet keySet;
    public final Class selectorClass;
    public final AbstractSelector selector;

    public SelectedKeysFieldAction(Class cls, AbstractSelector abstractSelector, SelectionKeySet keys) {
        this.selectorClass = cls;
        this.selector = abstractSelector;
        this.keySet = keys;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        Field selectedKeysField;
        Field publicSelectedKeysField;
        int javaVersion;
        try {
            // If either field is missing, the NoSuchFieldException is returned before anything is
            // written.
            selectedKeysField = this.selectorClass.getDeclaredField("selectedKeys");
            publicSelectedKeysField = this.selectorClass.getDeclaredField("publicSelectedKeys");
            // Reading the field makes sure PlatformDependent is initialised.
            PlatformDependent.hasUnsafe();
            javaVersion = PlatformDependent.javaVersion();
        } catch (NoSuchFieldException e) {
            return e;
        }
        SelectionKeySet keys = this.keySet;
        AbstractSelector abstractSelector = this.selector;
        try {
            // On Java 9 or later, when PlatformDependent.hasUnsafe() holds, both fields are written by raw
            // offset.
            if (javaVersion >= 9 && PlatformDependent.hasUnsafe()) {
                long selectedKeysOffset = PlatformDependent.objectFieldOffset(selectedKeysField);
                long publicSelectedKeysOffset = PlatformDependent.objectFieldOffset(publicSelectedKeysField);
                // An offset of -1 means raw access is unavailable, so control falls through to
                // reflection.
                if (selectedKeysOffset != -1 && publicSelectedKeysOffset != -1) {
                    PlatformDependent.putObject(abstractSelector, selectedKeysOffset, keys);
                    PlatformDependent.putObject(abstractSelector, publicSelectedKeysOffset, keys);
                    return null;
                }
            }
            // trySetAccessible returns the failure cause rather than throwing; the first failure
            // is returned and neither field is written.
            Throwable cause = ReflectionUtil.trySetAccessible(selectedKeysField, true);
            if (cause != null) {
                return cause;
            }
            Throwable publicCause = ReflectionUtil.trySetAccessible(publicSelectedKeysField, true);
            if (publicCause != null) {
                return publicCause;
            }
            // Both fields receive the same set object.
            selectedKeysField.set(abstractSelector, keys);
            publicSelectedKeysField.set(abstractSelector, keys);
            return null;
        } catch (IllegalAccessException e) {
            return e;
        }
    }
}
