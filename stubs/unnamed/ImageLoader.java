package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the image loading library, handing on to Picasso:
 * ImageLoader.a(context).a(url).a(imageView) loads the image at url into the view.
 */
public class ImageLoader {
    private final Picasso picasso;
    private RequestCreator request;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader a(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    public ImageLoader a(String url) {
        request = picasso.load(url);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
