/*
 * Abstract view model; subclasses supply layer creation and value storage.
 */
package unnamed;

public abstract class AppUpdateViewModel extends BaseViewModel implements ValueHolder {

    public abstract Layer createLayer(ComposeContext scope);

    public abstract void setValue(Object value);
}
