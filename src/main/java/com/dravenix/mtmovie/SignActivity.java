/*
 * Composes a post tied to a place named by the subid and subname extras, with an optional photo
 * and an associated movie. onCreate copies the intent extras into fields and, only when subid is
 * present, prefills the text and counter and wires the listeners. A photo pick runs through
 * showPhotoSourceDialog, then openCamera or openGallery. It returns in onActivityResult, which
 * keeps the image in bitmap and a JPEG copy in jpegStream. A movie pick also returns there and
 * updates movieId and movieName.
 */
package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class SignActivity extends AbstactDetailActivity {

    /**
     * Character limit; the counter text built in onCreate uses the same 210.
     */
    private final int maxLength = 210;
    private ImageView imageView;
    private Button submitButton;
    private Button pickPhotoButton;
    private Button selectMovieButton;
    EditText contentEdit;
    TextView countView;
    TextView movieNameView;
    Bitmap bitmap;
    /**
     * JPEG bytes of the chosen image, replaced on each new pick and null until one is made.
     */
    ByteArrayOutputStream jpegStream;
    Uri imageUri;
    private TextView titleView;
    String movieId;
    String movieName;
    String subId;
    private String subName;
    String longitude;
    String latitude;
    String locationName;
    Handler handler;

    /**
     * Two-item choice dialog; -1 means no item is preselected. The chosen index goes to
     * SignImageSourceListener.
     */
    static void showPhotoSourceDialog(SignActivity signactivity) {
        // Wrapping the activity in Theme_Light gives the dialog and its list a light theme.
        ContextThemeWrapper contextthemewrapper = new ContextThemeWrapper(signactivity, android.R.style.Theme_Light);
        String as[] = {"拍照", "从相册中选择"};
        ArrayAdapter arrayadapter = new ArrayAdapter(contextthemewrapper, android.R.layout.simple_list_item_1, as);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextthemewrapper);
        builder.setSingleChoiceItems(arrayadapter, -1, new SignImageSourceListener(signactivity));
        builder.setNegativeButton("返回", new SignDismissListener(signactivity));
        builder.create().show();
    }

    /**
     * Request code 3023 routes the reply to the camera branch of onActivityResult. If no camera
     * app exists, the exception is swallowed and nothing happens.
     */
    protected final void openCamera() {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE",
                    null);
            startActivityForResult(intent, 3023);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            return;
        }
    }

    /**
     * Asks any app that returns image content. Request code 3021 routes the reply to the gallery
     * branch, and if no app handles it, nothing happens.
     */
    protected final void openGallery() {
        try {
            Intent intent = new Intent(
                    "android.intent.action.GET_CONTENT", null);
            intent.setType("image/*");
            startActivityForResult(intent, 3021);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            return;
        }
    }

    /**
     * Returns null when the resolver gives no stream or BitmapFactory can't decode it.
     * FileNotFoundException reaches the caller. The stream is closed on every path, and close
     * errors are ignored.
     */
    private Bitmap decodeImage(Uri uri) throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null)
            return null;
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ioexception) {
            }
        }
    }

    /**
     * A null result intent is ignored entirely, including the super call. Request code R.layout.associated_movie
     * carries "movieid" and "moviename"; 3023 and 3021 carry an image URI.
     */
    protected void onActivityResult(int i, int j, Intent intent) {
        Log.w("onActivityResult", "Start");
        if (intent != null) {
            if (i == R.layout.associated_movie) {
                String s = intent.getStringExtra("movieid");
                String s1 = intent.getStringExtra("moviename");
                Log.w("strId", s);
                Log.w("strName", s1);
                // Only a non-empty id replaces the stored movie, and the shown name passes through
                // StringUtils.truncate with 7.
                if (s != null && !s.equals("") && s != movieId) {
                    movieId = s;
                    movieName = s1;
                    movieNameView.setText(StringUtils.truncate(movieName, 7));
                }
            } else if (i == 3023) {
                // A camera reply may carry a content URI or only a Bitmap under the "data" extra;
                // the URI is tried first.
                imageUri = intent.getData();
                Bitmap decoded = null;
                if (imageUri != null) {
                    try {
                        decoded = decodeImage(imageUri);
                    } catch (FileNotFoundException filenotfoundexception) {
                    }
                } else if (intent.getExtras() != null
                        && intent.getExtras().get("data") instanceof Bitmap) {
                    decoded = (Bitmap) intent.getExtras().get("data");
                }
                if (decoded != null) {
                    bitmap = decoded;
                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                    // Camera images are stored at JPEG quality 75, gallery images at 50.
                    bitmap.compress(
                            android.graphics.Bitmap.CompressFormat.JPEG,
                            75, bytearrayoutputstream);
                    jpegStream = bytearrayoutputstream;
                    imageView.setImageBitmap(bitmap);
                }
            } else if (i == 3021 && (imageUri = intent.getData()) != null)
                try {
                    // Gallery branch: only a non-null URI is decoded, and the assignment in the
                    // condition also stores it in imageUri.
                    Bitmap decoded = decodeImage(imageUri);
                    if (decoded != null) {
                        bitmap = decoded;
                        jpegStream = new ByteArrayOutputStream();
                        bitmap.compress(
                                android.graphics.Bitmap.CompressFormat.JPEG, 50,
                                jpegStream);
                        imageView.setImageBitmap(bitmap);
                    }
                } catch (FileNotFoundException filenotfoundexception1) {
                }
            // The superclass sees the result only when an intent came back.
            super.onActivityResult(i, j, intent);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sign);
        titleView = (TextView) findViewById(R.id.title);
        submitButton = (Button) findViewById(R.id.btn_commit);
        selectMovieButton = (Button) findViewById(R.id.btn_movie);
        movieNameView = (TextView) findViewById(R.id.txt_movie_name);
        pickPhotoButton = (Button) findViewById(R.id.btn_pic);
        contentEdit = (EditText) findViewById(R.id.txt_Input);
        countView = (TextView) findViewById(R.id.txt_count);
        imageView = (ImageView) findViewById(R.id.preview);
        Intent intent = getIntent();
        movieId = intent.getStringExtra("id");
        movieName = intent.getStringExtra("name");
        subId = intent.getStringExtra("subid");
        subName = intent.getStringExtra("subname");
        longitude = intent.getStringExtra("longitude");
        latitude = intent.getStringExtra("latitude");
        locationName = intent.getStringExtra("locationName");
        // Without subid, the screen keeps its layout defaults and no listeners are attached, so
        // nothing can be submitted.
        if (subId == null || "".equals(subId)) {
            return;
        } else {
            titleView.setText(StringUtils.truncate(subName, 7));
            submitButton.setText(R.string.btnPuch);
            movieNameView.setText(StringUtils.truncate(movieName, 7));
            // The prefilled text is 我正在 + subName + 看电影. For a four-character place name that is 3
            // + 4 + 3 = 10 characters, so the counter reads 10/210.
            contentEdit.setText((new StringBuilder()).append("我正在")
                    .append(subName).append("看电影").toString());
            countView.setText((new StringBuilder())
                    .append((new StringBuilder()).append("我正在")
                            .append(subName).append("看电影").toString().length())
                    .append("/").append(210).toString());
            contentEdit.addTextChangedListener(new SignTextWatcher(this));
            submitButton.setOnClickListener(new SignSubmitClickListener(this));
            pickPhotoButton.setOnClickListener(new SignActionListener(this));
            selectMovieButton.setOnClickListener(new AssociatedMovieClickListener(
                    this));
            return;
        }
    }

    protected void onStart() {
        super.onStart();
    }

    /**
     * The fields start empty, but onCreate overwrites them with the extras, which are null when
     * absent.
     */
    public SignActivity() {
        bitmap = null;
        jpegStream = null;
        movieId = "";
        movieName = "";
        subId = "";
        subName = "";
        longitude = "";
        latitude = "";
        locationName = "";
        imageUri = null;
        handler = new SignDialogHandler(this);
    }
}
