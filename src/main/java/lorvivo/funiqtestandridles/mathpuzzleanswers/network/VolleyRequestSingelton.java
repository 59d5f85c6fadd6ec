package lorvivo.funiqtestandridles.mathpuzzleanswers.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley queue, made on the application context the first time it is asked for. It is
 * built as Volley.newRequestQueue builds it on every supported Android version (HttpURLConnection and
 * a disk cache in cache/volley), without that method, whose legacy branch names Apache's HttpClient,
 * absent from the platform's class path since Android 9 and from a plain JVM.
 */
public class VolleyRequestSingelton {

    private static VolleyRequestSingelton instance;

    private final Context context;
    private RequestQueue requestQueue;

    private VolleyRequestSingelton(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VolleyRequestSingelton getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new VolleyRequestSingelton(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            File cacheDir = new File(context.getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
