package app.stream;

/** Tiny predicate over an int code. */
public interface IntPredicate {
    /**
     * Returns whether the given code is accepted.
     */
    boolean test(int code);
}
