/*
 * Abstract type that joins DisposableBase with DisposableContract and adds nothing.
 */
package unnamed;

public abstract class AbstractDisposable extends DisposableBase implements DisposableContract {}
