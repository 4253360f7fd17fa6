/* Stand-in for multi-image-selector's MultiImageSelectorFragment, which Maven Central does not
 * serve: a grid of the pictures in MediaStore (newest first), with a camera cell first when
 * "show_camera" is set. With "select_count_mode" 0 a tap picks one picture; with 1 taps select and
 * unselect pictures, up to "max_select_count". The host activity, which implements Callback, hears
 * each pick, and gets the file of a photo taken with the camera. */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorFragment extends Fragment {

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private static final int REQUEST_CAMERA = 100;
    private static final int MODE_SINGLE = 0;

    private final List<String> images = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private Callback callback;
    private int maxCount;
    private int mode;
    private boolean showCamera;
    private ImageAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only these three arguments are read; the library's fragment also takes a list of already
        // selected paths under "default_result" and shows them as selected.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxCount = args.getInt("max_select_count", 9);
        mode = args.getInt("select_count_mode", 1);
        showCamera = args.getBoolean("show_camera", true);

        // A plain grid is all that is built; the library's fragment also offers a folder list
        // below its grid to show one album at a time.
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        int space = dp(2);
        grid.setHorizontalSpacing(space);
        grid.setVerticalSpacing(space);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    select(images.get(showCamera ? position - 1 : position));
                }
            }
        });
        return grid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                images.clear();
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        images.add(path);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    private void select(String path) {
        if (mode == MODE_SINGLE) {
            callback.onSingleImageSelected(path);
        } else if (selected.remove(path)) {
            callback.onImageUnselected(path);
            adapter.notifyDataSetChanged();
        } else if (selected.size() >= maxCount) {
            Toast.makeText(getActivity(), "已经达到最高选择数量", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            callback.onImageSelected(path);
            adapter.notifyDataSetChanged();
        }
    }

    /** The camera hands back a small picture, which is written to a file of our own. */
    private void openCamera() {
        // No output file is passed, unlike the library's fragment, which hands the camera a
        // temporary file through MediaStore.EXTRA_OUTPUT and so gets the full-size photo.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), "没有系统相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap bitmap = data.getExtras().getParcelable("data");
        if (bitmap == null) {
            return;
        }
        File dir = getActivity().getExternalCacheDir() != null ? getActivity().getExternalCacheDir() : getActivity().getCacheDir();
        File file = new File(dir, "multi_image_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        callback.onCameraShot(file);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            int size = parent.getWidth() > 0 ? (parent.getWidth() - dp(4)) / 3 : dp(120);
            if (getItemViewType(position) == 0) {
                TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setText("拍摄照片");
                return camera;
            }
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = (String) getItem(position);
            // Selected pictures are shown darkened.
            if (selected.contains(path)) {
                image.setColorFilter(Color.argb(0x88, 0, 0, 0));
            } else {
                image.clearColorFilter();
            }
            Glide.with(MultiImageSelectorFragment.this).load(new File(path)).centerCrop().into(image);
            return image;
        }
    }
}
