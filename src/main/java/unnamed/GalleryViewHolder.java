/*
 * Plain holder for one gallery row. It has public fields for the image, title and info text views
 * and the progress bar, filled in after construction, plus the adapter passed in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallevo.trafficevaluate.adapter.CGalleryAdapter;

public final class GalleryViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView infoView;
    public ProgressBar progressBar;
    final CGalleryAdapter adapter;

    public GalleryViewHolder(CGalleryAdapter cGalleryAdapter) {
        this.adapter = cGalleryAdapter;
    }
}
