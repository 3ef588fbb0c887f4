// Stand-in for EasyPhotos' AlbumBuilder (library not served here): start() adds a small headless
// Fragment that launches the system image picker (album) or the camera app (camera, writing to a
// FileProvider Uri), and hands the picked Uri(s) back as Photos, or reports the cancel.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public final class AlbumBuilder {

    private static final String TAG = "EasyPhotosPicker";

    private final FragmentActivity activity;
    private final boolean camera;
    private String fileProviderAuthority;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** Authority of the app's FileProvider; the camera writes its photo to a Uri from it. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    /** Most photos to hand back; more than 1 lets the album pick several. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /** EasyPhotos' puzzle (collage) menu; the system picker has none, so this changes nothing. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public void start(SelectCallback callback) {
        PickerFragment fragment = new PickerFragment();
        fragment.callback = callback;
        fragment.count = count;
        if (camera) {
            // Under cacheDir/photos, so the FileProvider needs a <cache-path> covering "photos/".
            File file = new File(activity.getCacheDir(), "photos/" + UUID.randomUUID() + ".jpg");
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            fragment.cameraFile = file;
            fragment.cameraUri = FileProvider.getUriForFile(activity, fileProviderAuthority, file);
            fragment.intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            fragment.intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG)
                .commitAllowingStateLoss();
    }

    /** Headless fragment that owns one picker launch and removes itself when it is answered. */
    public static final class PickerFragment extends Fragment {

        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onPickerResult);

        SelectCallback callback;
        Intent intent;
        int count = 1;
        File cameraFile;
        Uri cameraUri;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system (the callback did not survive): nothing to launch or answer.
            if (savedInstanceState != null || intent == null) {
                finish();
                return;
            }
            try {
                launcher.launch(intent);
            } catch (ActivityNotFoundException e) {
                SelectCallback target = callback;
                finish();
                target.onCancel();
            }
        }

        private void onPickerResult(ActivityResult result) {
            SelectCallback target = callback;
            finish();
            if (target == null) {
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (cameraUri != null) {
                    if (cameraFile.length() > 0) {
                        photos.add(new Photo(cameraUri));
                    }
                } else {
                    collect(result.getData(), photos);
                }
            }
            if (photos.isEmpty()) {
                target.onCancel();
            } else {
                // In this stub isOriginal is always false, unlike EasyPhotos, whose album screen
                // lets the user choose original size.
                target.onResult(photos, false);
            }
        }

        private void collect(Intent data, ArrayList<Photo> photos) {
            if (data == null) {
                return;
            }
            ClipData clip = data.getClipData();
            if (clip != null) {
                // This stub drops picks past count because the system picker sets no maximum,
                // while EasyPhotos' album screen stops the user at count instead.
                for (int i = 0; i < clip.getItemCount() && photos.size() < count; i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        photos.add(new Photo(uri));
                    }
                }
            }
            if (photos.isEmpty() && data.getData() != null) {
                photos.add(new Photo(data.getData()));
            }
        }

        private void finish() {
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this)
                        .commitAllowingStateLoss();
            }
        }
    }
}
