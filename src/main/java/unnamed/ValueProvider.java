package unnamed;

/**
 * Value provider interface
 */
public interface ValueProvider extends ValueSource {

	/**
	 * Getter value method
	 *
	 * @return getting value
	 */
	Object getValue();
}
