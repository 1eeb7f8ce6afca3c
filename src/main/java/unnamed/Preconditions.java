/*
 * Collects static helpers that each throw at once, most building the message by appending
 * arguments to a prefix string, plus an identity DoubleFunction. Every helper returns void yet
 * never returns normally. A caller needing a value or a definite exit must still write a return or
 * throw after the call. Five shared instances carry the values 14 to 18.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import java.io.InvalidObjectException;
import java.util.NoSuchElementException;

import org.spongycastle.cert.CertIOException;

public final class Preconditions implements
    InsetsConsumer,
    DoubleFunction,
    ExceptionThrower,
    ProviderFactory {

  /**
   * Shared instances that differ only in value.
   */
  public static final Preconditions level14 = new Preconditions(14);

  public static final Preconditions level15 = new Preconditions(15);

  public static final Preconditions level16 = new Preconditions(16);

  public static final Preconditions level17 = new Preconditions(17);

  public static final Preconditions level18 = new Preconditions(18);

  public final int value;

  public Preconditions(int value) {
    this.value = value;
  }

  /**
   * The number follows the prefix even though it comes first in the parameters: (7, "bad flags ")
   * gives "bad flags 7".
   */
  public static void throwIllegalStateWithInt(int displayFlags, String str) {
    throw new IllegalStateException(new StringBuilder(str).append(displayFlags).toString());
  }

  /**
   * Same message and exception type as throwIllegalStateMessage.
   */
  public static void throwIllegalStateFromObject(Object fieldName, String str) {
    throw new IllegalStateException(new StringBuilder(str).append(fieldName).toString());
  }

  public static void throwIllegalStateMessage(Object fieldName, String str) {
    throw new IllegalStateException(new StringBuilder(str).append(fieldName).toString());
  }

  public static WindowInsets consumedInsets() {
    return WindowInsets.CONSUMED;
  }

  /**
   * Throws Error rather than an exception, so catch blocks for Exception do not stop it.
   */
  public static void throwUnknownProvider(Object pair) {
    throw new Error("Unknown SslProvider: " + pair);
  }

  public static void throwIllegalArgument() {
    throw new IllegalArgumentException();
  }

  public static void throwIllegalArgumentWithObject(Object description, String str) {
    throw new IllegalArgumentException(new StringBuilder(str).append(description).toString());
  }

  /**
   * A checked throw: the pair follows "malformed data: " and the cause is kept.
   */
  public static void throwMalformedData(Object pair, Throwable cause) throws CertIOException {
    throw new CertIOException("malformed data: " + pair, cause);
  }

  public static void throwNoSuchElement(String str) {
    throw new NoSuchElementException(str);
  }

  public static void throwIllegalArgumentPair(String str, Object first, Object second) {
    throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).toString());
  }

  public static void throwIllegalArgumentTriple(
      String str, Object first, Object second, Object third) {
    throw new IllegalArgumentException(
        new StringBuilder(str).append(first).append(second).append(third).toString());
  }

  public static void throwIllegalArgumentQuad(
      String str, Object first, Object second, Object third, Object fourth) {
    throw new IllegalArgumentException(
        new StringBuilder(str).append(first).append(second).append(third).append(fourth).toString());
  }

  public static void throwRuntimeWithCause(String str, Object desc, Throwable cause) {
    throw new RuntimeException(new StringBuilder(str).append(desc).toString(), cause);
  }

  /**
   * A format string that does not match args throws an IllegalFormatException carrying the format
   * error's message. That is itself an IllegalArgumentException.
   */
  public static void throwFormatted(String str, Object[] args) {
    throw new IllegalArgumentException(String.format(str, args));
  }

  /**
   * Appends to the caller's builder before throwing, so the builder keeps the added text.
   */
  public static void throwBuiltArguments(StringBuilder builder, Object first, Object second) {
    builder.append(first);
    builder.append(second);
    throw new IllegalArgumentException(builder.toString());
  }

  public static void throwNoSuchElementEmpty() {
    throw new NoSuchElementException();
  }

  /**
   * The message is prefix, id, then a period: ("no object ", 5) gives "no object 5.".
   */
  public static void throwInvalidObject(int objectId, String str) throws InvalidObjectException {
    throw new InvalidObjectException(new StringBuilder(str).append(objectId).append('.').toString());
  }

  public static void throwIllegalArgumentMessage(Object fieldName, String str) {
    throw new IllegalArgumentException(new StringBuilder(str).append(fieldName).toString());
  }

  public static void throwIllegalArgumentFromPair(String str, Object first, Object second) {
    throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).toString());
  }

  /**
   * Identity: each input comes back unchanged, so 2.5 gives 2.5.
   */
  @Override
  public double invoke(final double value) {
    return value;
  }
}
