/*
 * Abstract base that implements CallbackContract and declares no members.
 */
package unnamed;

public abstract class BaseCallback implements CallbackContract {}
