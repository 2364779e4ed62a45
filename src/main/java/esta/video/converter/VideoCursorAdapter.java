/*
 * Feeds an AdapterView with one row per video, pairing each entry in videos with the bitmap at the
 * same index in thumbnails. getView builds each row from the select_video_row layout, applies a
 * font loaded from assets to the text views, and fills in the title, duration and thumbnail.
 * Tapping a row records that video's name and path in Global, then opens ViewVideo with the path,
 * the row position and an isfrommain flag of false.
 */
package esta.video.converter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class VideoCursorAdapter extends BaseAdapter {
    private Typeface titleFont;
    Context context;
    private LayoutInflater inflater;
    ArrayList<VideoData> videos = new ArrayList<>();
    ArrayList<Bitmap> thumbnails = new ArrayList<>();
    class VideoViewHolder {
        TextView duration;
        TextView size;
        ImageView preview;
        TextView title;

        private VideoViewHolder() {
        }
    }

    /**
     * videos gets its own copy of the source elements, while thumbnails keeps the caller's list
     * object, so later changes to thumbs show up here. thumbs must hold at least as many bitmaps
     * as there are videos, because getView indexes it by row.
     */
    public VideoCursorAdapter(Context context, ArrayList<VideoData> sourceVideoList, int i, ArrayList<Bitmap> thumbs) {
        this.context = context;
        thumbnails = thumbs;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        videos.addAll(sourceVideoList);
        Log.d("videosize", "" + videos.size());
    }

    @Override
    public int getCount() {
        return videos.size();
    }


    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        // A new row and holder are inflated on every call and the passed-in view is not reused, so
        // the font is also loaded from assets once per row.
        View rowView = this.inflater.inflate(R.layout.select_video_row, null);
        VideoViewHolder videoViewHolder = new VideoViewHolder();
        videoViewHolder.preview = (ImageView) rowView.findViewById(R.id.image_preview);
        videoViewHolder.title = (TextView) rowView.findViewById(R.id.tv_title_video);
        this.titleFont = Typeface.createFromAsset(this.context.getAssets(), "FUTURA LIGHT BT.TTF");
        videoViewHolder.title.setTypeface(this.titleFont);
        videoViewHolder.size = (TextView) rowView.findViewById(R.id.tv_size);
        videoViewHolder.size.setTypeface(this.titleFont);
        videoViewHolder.duration = (TextView) rowView.findViewById(R.id.tv_vedio_duration);
        videoViewHolder.duration.setTypeface(this.titleFont);
        rowView.setTag(videoViewHolder);
        videoViewHolder.preview.setImageBitmap(thumbnails.get(i));
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Intent intentVideo = new Intent(VideoCursorAdapter.this.context, ViewVideo.class);
                // The position is captured as the final i, so the click always opens the video at
                // the position this row was built for.
                intentVideo.putExtra("videofilename", videos.get(i).path);
                Global.videoName = videos.get(i).name;
                Global.videoPath = videos.get(i).path;
                intentVideo.putExtra("position", i);
                intentVideo.putExtra("isfrommain", false);
                VideoCursorAdapter.this.context.startActivity(intentVideo);
            }
        });
        videoViewHolder.title.setText(videos.get(i).name);
        videoViewHolder.duration.setText(videos.get(i).duration);
        return rowView;
    }
}
