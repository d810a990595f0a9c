// Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served): the process's camera
// provider. bindToLifecycle runs the camera for the bound use cases while the LifecycleOwner is
// started, and unbinds them when it is destroyed. Call it on the main thread.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraSession;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();
    private LifecycleOwner owner;
    private CameraSelector selector;
    private CameraSession session;

    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            if (session != null) session.open();
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (session != null) session.close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unbindAll();
        }
    };

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Already done, unlike CameraX, whose future completes after the camera is initialised.
        return new Done<>(INSTANCE);
    }

    /**
     * Returns nothing, unlike CameraX, which returns the bound Camera.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (CameraSession.findCameraId(cameraSelector) < 0) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        // Switching owner unbinds all earlier use cases, unlike CameraX, which keeps each
        // LifecycleOwner's bindings.
        if (owner != lifecycleOwner || selector == null || selector.getLensFacing() != cameraSelector.getLensFacing()) {
            unbindAll();
            owner = lifecycleOwner;
            selector = cameraSelector;
            owner.getLifecycle().addObserver(observer);
        }
        // A use case bound twice is added twice here; CameraX ignores one already bound.
        Collections.addAll(bound, useCases);
        if (session != null) {
            session.close();
        }
        session = new CameraSession(selector, bound);
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            session.open();
        }
    }

    public void unbindAll() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (owner != null) {
            owner.getLifecycle().removeObserver(observer);
            owner = null;
        }
        selector = null;
        bound.clear();
    }

    /** A future that already holds its value. */
    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
