package core;

/** Plain marker annotation. */
public @interface SecurityTag {
}
