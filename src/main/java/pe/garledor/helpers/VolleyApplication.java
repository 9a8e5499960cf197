/*
 * Application subclass that keeps a static reference to itself. It lazily creates one Volley
 * request queue and one image loader shared across the app. getInstance returns null until
 * onCreate has run. The queue is created on first use, and the image loader is built on that same
 * queue.
 */
package pe.garledor.helpers;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Aplicacion: mantiene la cola de Volley compartida por toda la app
 */
public class VolleyApplication extends Application {

    public static final String TAG = VolleyApplication.class.getSimpleName();

    private static VolleyApplication mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        StrictModeWrapper.init(this);
        // Assigned after StrictModeWrapper.init, so any code that calls getInstance before this
        // point still sees null.
        mInstance = this;
    }

    public static synchronized VolleyApplication getInstance() {
        return mInstance;
    }

    /**
     * Uses the application context, so the queue does not hold a reference to any activity.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // sizeOf is not overridden, so the cache counts entries, not bytes. It keeps at most
            // 20 bitmaps and evicts the least recently used one first.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // An empty or null tag falls back to TAG, so cancelPendingRequests(TAG) also cancels these
        // requests.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing if the queue was never created, which avoids building a queue only to cancel
     * it.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void clearCache() {
        // Creates the queue first if it does not exist yet, then empties its cache.
        getRequestQueue().getCache().clear();
    }

    /**
     * Sin servicio de analitica: el evento queda en el log
     */
    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, "Evento: " + category + " / " + action + " / " + label);
    }
}
