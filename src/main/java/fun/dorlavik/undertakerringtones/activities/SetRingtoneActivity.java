/*
 * The item is fixed in onCreate. Each later button tap runs setRingtone. That call either sends
 * the user to grant settings access or writes a new media-store copy and points the default
 * ringtone at it.
 */
package fun.dorlavik.undertakerringtones.activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import fun.dorlavik.undertakerringtones.MyApplications;
import fun.dorlavik.undertakerringtones.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import model.RingtoneItem;

/**
 * Shows the ringtone at the extra "position" of the favourites ("isFromFavorite") or of all
 * ringtones, and makes its sound the phone's default ringtone.
 */
public class SetRingtoneActivity extends Activity {
    private RingtoneItem ringtoneItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ringtone);
        MyApplications app = MyApplications.getInstance();
        // Missing extras fall back to position 0 of all ringtones; a position past the end of the
        // chosen list makes get throw.
        int position = getIntent().getIntExtra("position", 0);
        ringtoneItem = (getIntent().getBooleanExtra("isFromFavorite", false) ? app.favorites : app.allRingtones).get(position);
        ((TextView) findViewById(R.id.tv_name)).setText(ringtoneItem.getName());
        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRingtone();
            }
        });
    }

    /**
     * Without leave to write system settings, opens Android's screen that gives it. Else copies
     * the raw sound into the shared ringtones and points the default ringtone at the copy.
     */
    private void setRingtone() {
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            // Returns with nothing copied, so the ringtone is set only by a later tap once access
            // is granted.
            return;
        }
        ContentValues values = new ContentValues();
        // The display name is the item name plus ".ogg", for example "Square Buzz.ogg", typed as
        // audio/ogg.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneItem.getName() + ".ogg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
        // RELATIVE_PATH places the file in the shared Ringtones folder, and IS_RINGTONE marks the
        // row as a ringtone.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        // Each tap inserts a new row; the returned uri is both the write target and the new
        // default.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Try-with-resources closes both streams, the output first, before the default is changed.
        try (InputStream in = getResources().openRawResource(ringtoneItem.getResId());
             OutputStream out = getContentResolver().openOutputStream(uri)) {
            FileUtils.copy(in, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            // On a read or write failure the error text is shown and the default ringtone is left
            // as it was.
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(this, R.string.ringtone_set, Toast.LENGTH_SHORT).show();
    }
}
