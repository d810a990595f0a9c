// Stand-in for CameraX's PreviewView (androidx.camera, not served): a view showing the camera
// preview on a TextureView; its SurfaceProvider hands the Preview that texture once it exists.
package androidx.camera.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class PreviewView extends FrameLayout {

    public enum ImplementationMode {
        PERFORMANCE,
        COMPATIBLE
    }

    private final TextureView textureView;
    private final List<Consumer<SurfaceTexture>> waiting = new ArrayList<>();
    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;

    private final Preview.SurfaceProvider surfaceProvider = onReady -> {
        SurfaceTexture surface = getTextureView().getSurfaceTexture();
        if (surface != null) {
            onReady.accept(surface);
        } else {
            waiting.add(onReady);
        }
    };

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                List<Consumer<SurfaceTexture>> ready = new ArrayList<>(waiting);
                waiting.clear();
                for (Consumer<SurfaceTexture> consumer : ready) {
                    consumer.accept(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextureView getTextureView() {
        return textureView;
    }

    public void setImplementationMode(ImplementationMode mode) {
        // Only stored: this stub always draws on a TextureView, while CameraX's PERFORMANCE mode
        // uses a SurfaceView where it can.
        implementationMode = mode;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
