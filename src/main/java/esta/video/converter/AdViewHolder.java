/*
 * Holds the icon and name views of one grid cell from adview_listitem. They are looked up once
 * when the holder is built, so AdViewExit's adapter can bind each position without searching the
 * layout again.
 */
package esta.video.converter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One promoted app of the grid, from adview_listitem.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    ImageView appIcon;
    TextView appName;

    public AdViewHolder(View view) {
        super(view);
        appIcon = (ImageView) view.findViewById(R.id.app_icon);
        appName = (TextView) view.findViewById(R.id.app_name);
    }
}
