/*
 * Stand-in for the MD360 VR player library (com.asha.vrlib), a renderer that is not rebuilt here.
 * It keeps the GLSurfaceView it is built on, hands a tap on it to the IGestureListener, asks the
 * IBitmapProvider for its bitmap and gives an asVideo callback the view's Surface, both posted
 * after onCreate as the real renderer does from its own thread. Nothing is drawn; the other
 * settings are accepted and left unused.
 */
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {

    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int DISPLAY_MODE_NORMAL = 101;

    /** Largest texture side the stand-in accepts, as a GL device commonly reports it. */
    private static final int MAX_TEXTURE_SIZE = 4096;

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface ITouchPickListener {
        void onHotspotHit(IMDHotspot hotspot, MDRay ray);
    }

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Builder builder;
    private final GLSurfaceView view;
    private Bitmap texture;
    private int textureWidth;

    private MDVRLibrary(Builder builder, GLSurfaceView view) {
        this.builder = builder;
        this.view = view;
        GestureDetector taps = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (builder.gestureListener != null)
                    builder.gestureListener.onClick(e);
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> taps.onTouchEvent(event));
        if (builder.bitmapProvider != null)
            handler.post(() -> builder.bitmapProvider.onProvideBitmap(new MD360BitmapTexture.Callback() {
                @Override
                public void texture(Bitmap bitmap) {
                    texture = bitmap;
                }

                @Override
                public int getMaxTextureSize() {
                    // Fixed here, while the library's texture reads the limit from the GL context.
                    return MAX_TEXTURE_SIZE;
                }
            }));
        notifyPlayerChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public void onTextureResize(float width, float height) {
        textureWidth = (int) width;
    }

    /** A new player takes the surface again. */
    public void notifyPlayerChanged() {
        if (builder.surfaceCallback != null)
            handler.post(() -> builder.surfaceCallback.onSurfaceReady(view.getHolder().getSurface()));
    }

    /**
     * Does nothing in this stub, while the library's onResume resumes its interaction mode and GL
     * view.
     */
    public void onResume(Context context) {
    }

    /**
     * Does nothing in this stub, while the library pauses its interaction mode and GL view here.
     */
    public void onPause(Context context) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        texture = null;
    }

    public static class Builder {

        private IBitmapProvider bitmapProvider;
        private IOnSurfaceReadyCallback surfaceCallback;
        private IGestureListener gestureListener;

        private Builder() {
        }

        public Builder displayMode(int mode) {
            return this;
        }

        public Builder interactiveMode(int mode) {
            return this;
        }

        public Builder asBitmap(IBitmapProvider provider) {
            bitmapProvider = provider;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            surfaceCallback = callback;
            return this;
        }

        public Builder listenTouchPick(ITouchPickListener listener) {
            return this;
        }

        public Builder listenGesture(IGestureListener listener) {
            gestureListener = listener;
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            return this;
        }

        public Builder pinchConfig(MDPinchConfig config) {
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory factory) {
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory factory) {
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            return this;
        }

        public MDVRLibrary build(GLSurfaceView view) {
            return new MDVRLibrary(this, view);
        }
    }
}
