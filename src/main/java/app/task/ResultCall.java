/*
 * Single-method contract that produces a result of type Out when called.
 */
package app.task;

public interface ResultCall<Out> {
    Out call();
}
