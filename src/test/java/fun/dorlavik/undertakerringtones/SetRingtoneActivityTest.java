/*
 * Follows a row tap into SetRingtoneActivity and checks both outcomes of its button. Without
 * write-settings leave, it opens the settings screen and changes nothing. With leave, it copies
 * the sound and sets the default ringtone.
 */
package fun.dorlavik.undertakerringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import fun.dorlavik.undertakerringtones.activities.MainActivity;
import fun.dorlavik.undertakerringtones.activities.SetRingtoneActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetRingtoneActivityTest {
    @Test
    public void setsTheTappedRingtoneAsDefaultOnlyWhenAllowedToWriteSettings() throws Exception {
        MainActivity main = App.start();
        App.row(App.allPage(), 2, R.id.relativeLayout).performClick();
        // The setter is built from the very intent the row tap started, so it reads position 2 of
        // all ringtones.
        SetRingtoneActivity setter = Robolectric.buildActivity(SetRingtoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Square Buzz", ((TextView) setter.findViewById(R.id.tv_name)).getText().toString());

        AppOpsManager appOps = setter.getSystemService(AppOpsManager.class);
        // With the write-settings op set to errored, the button must only ask for leave.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), setter.getPackageName(), AppOpsManager.MODE_ERRORED);
        setter.findViewById(R.id.btn_set).performClick();
        Intent allow = shadowOf(setter).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, allow.getAction());
        assertEquals("package:" + setter.getPackageName(), allow.getDataString());
        // While leave is denied, the default ringtone stays unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(setter, RingtoneManager.TYPE_RINGTONE));

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), setter.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The media store is the host's: the first row it inserts is 1.
        Uri copy = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering a stream for the expected uri captures whatever the activity writes there.
        shadowOf(setter.getContentResolver()).registerOutputStream(copy, written);
        setter.findViewById(R.id.btn_set).performClick();
        assertEquals(copy, RingtoneManager.getActualDefaultRingtoneUri(setter, RingtoneManager.TYPE_RINGTONE));
        // The captured bytes must match the raw square_buzz resource exactly, and the toast shows
        // the ringtone_set text.
        assertArrayEquals(setter.getResources().openRawResource(R.raw.square_buzz).readAllBytes(), written.toByteArray());
        assertEquals("Ringtone set", ShadowToast.getTextOfLatestToast());
    }
}
