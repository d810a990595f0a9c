/*
 * One method, so a lambda can be passed to MainThreadHelper.post.
 */
package app.task;

/**
 * A piece of work posted to another thread.
 */
public interface Action {
    void call();
}
