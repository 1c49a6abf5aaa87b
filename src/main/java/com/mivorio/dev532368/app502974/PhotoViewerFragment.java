package com.mivorio.dev532368.app502974;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of a photo viewer: the zoomable photo, loaded in the background, and its title and
 * caption in a sliding panel. A tap on the photo shows or hides the viewer's controls.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_ASSET_PATH = "asset_path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_VISIBLE = "visible";
    private static final String ARG_DISPLAY_OPTION = "display_option";

    /**
     * Values travel in the arguments bundle, so a fragment the system recreates still gets them.
     */
    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
            boolean visible, int displayOption) {
        Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_VISIBLE, visible);
        args.putInt(ARG_DISPLAY_OPTION, displayOption);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        String assetPath = args.getString(ARG_ASSET_PATH);
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        // The viewer finds the page of a position by this tag.
        view.setTag(assetPath);
        ((TextView) view.findViewById(R.id.photo_viewer_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.photo_viewer_caption)).setText(args.getString(ARG_CAPTION));
        ((SlidingPanel) view.findViewById(R.id.photo_viewer_panel)).setShown(args.getBoolean(ARG_VISIBLE));

        PhotoPagerImageView image = (PhotoPagerImageView) view.findViewById(R.id.photo_viewer_image);
        image.setOnClickListener(this);
        // The callback sets the bitmap only while the view still carries this tag.
        image.setTag(assetPath);
        BitmapDrawable cached = ((PhotoContentActivity) getActivity()).photoLoader.loadBitmap(assetPath,
                new PhotoLoadCallback(image, assetPath));
        // A cached bitmap is returned at once; clearing the tag makes the callback skip its own
        // later delivery.
        if (cached != null) {
            image.setTag(null);
            image.setImageBitmapReset(cached.getBitmap());
        }
        return view;
    }

    /**
     * A page kept or restored by the pager may have been saved with other controls than the
     * viewer shows now: follow the viewer.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SlidingPanel) getView().findViewById(R.id.photo_viewer_panel))
                .setShown(((PhotoContentActivity) getActivity()).visible);
    }

    @Override
    public void onClick(View v) {
        ((PhotoContentActivity) getActivity()).toggleControls();
    }
}
