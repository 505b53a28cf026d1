package c.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Stand-in for the obfuscated image loader that the adapters call: u(Context) starts a load,
 * s(File), u(String) or t(int) names the picture and j(ImageView) shows it. Every call is handed
 * to Glide 3.7.0.
 */
public class g {

    private final RequestManager manager;
    private DrawableRequestBuilder<?> request;

    private g(RequestManager manager) {
        this.manager = manager;
    }

    public static g u(Context context) {
        return new g(Glide.with(context));
    }

    public g s(File file) {
        request = manager.load(file);
        return this;
    }

    public g u(String path) {
        request = manager.load(path);
        return this;
    }

    public g t(int resourceId) {
        request = manager.load(resourceId);
        return this;
    }

    public void j(ImageView view) {
        request.into(view);
    }
}
