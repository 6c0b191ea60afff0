package modifiers;

/** Any modifiers that may be associated with an element. */
public enum Modifier {
  PUBLIC,
  PROTECTED,
  PRIVATE,
  /**
   * ABSTRACT precedes DEFAULT, so ordinal comparisons follow this declaration order.
   */
  ABSTRACT,
  DEFAULT,
  STATIC,
  FINAL,
  TRANSIENT,
  VOLATILE,
  SYNCHRONIZED,
  NATIVE,
  STRICTFP
}
