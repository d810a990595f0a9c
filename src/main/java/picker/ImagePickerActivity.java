/*
 * Starts the system content chooser at once and, when it answers, copies each returned picture
 * into cache/picked. Copies that fail are left out of the result, so the caller only gets paths
 * that were written.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Screen-less step behind ImagePicker: opens the system picker (and, when allowed, the camera as a
 * choice), copies what was chosen into the app's cache and returns the copies' paths under
 * ImagePicker.EXTRA_RESULT. Cancelling returns RESULT_CANCELED with no data.
 */
public class ImagePickerActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_PREVIEW = "preview";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the chooser started earlier is still pending, and its answer
            // arrives in onActivityResult. Starting it again would open a second chooser.
            return; // the picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when the caller turned single selection off. The
        // default is single.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(EXTRA_SINGLE, true));
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            // Adds the camera capture intent as an extra entry in the chooser, next to the gallery
            // apps.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // A multi-select answer comes back as ClipData, a single pick as getData, and a camera
            // shot without an output file as a thumbnail Bitmap. They are checked in that order.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addCopy(clip.getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                addCopy(data.getData(), paths);
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A camera shot without an output file comes back as a thumbnail.
                addBitmap((Bitmap) data.getExtras().get("data"), paths);
            }
        }
        // Any pick that produced no readable copy, including a cancel, is reported as
        // RESULT_CANCELED, so callers never get an empty list.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, paths));
        }
        finish();
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        // The time plus the current count of files in the folder keeps names apart when several
        // copies are made in the same millisecond. For example, pick_1700_0.jpg is followed by
        // pick_1700_1.jpg.
        return new File(dir, "pick_" + System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
    }

    private void addCopy(Uri uri, ArrayList<String> paths) {
        if (uri == null) {
            return;
        }
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The path is added only after the whole stream was copied without an exception.
            paths.add(file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            // A failed or partial copy is deleted so that no broken file stays in the cache.
            file.delete();
        }
    }

    private void addBitmap(Bitmap bitmap, ArrayList<String> paths) {
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // The bitmap is saved as JPEG at quality 95, and its path is added only if compress
            // reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                paths.add(file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
