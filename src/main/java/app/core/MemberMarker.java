package app.core;

/** Plain marker annotation. */
public @interface MemberMarker {
}
