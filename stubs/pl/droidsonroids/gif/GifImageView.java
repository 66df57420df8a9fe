// Stand-in for android-gif-drawable's GifImageView, whose native GIF decoder cannot load under
// Robolectric: a plain ImageView that shows the GIF's first frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }
}
