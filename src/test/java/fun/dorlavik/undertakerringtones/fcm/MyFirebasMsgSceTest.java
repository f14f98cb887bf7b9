/*
 * Feeds two messages to the messaging service through handleIntent and checks the lines it logs
 * under "MyFirebaseMsgService".
 */
package fun.dorlavik.undertakerringtones.fcm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebasMsgSceTest {
    @Test
    public void logsSenderDataAndANotificationBodyOnlyWhenThereIsOne() {
        MyFirebasMsgSce service = Robolectric.setupService(MyFirebasMsgSce.class);
        // The first message carries a notification body, so a third line with that body is
        // expected.
        service.handleIntent(message().putExtra("gcm.n.e", "1").putExtra("gcm.n.body", "New ringtones"));
        assertEquals(List.of("From: /topics/news", "Message data payload: {key=value}", "Message Notification Body: New ringtones"), logs());

        ShadowLog.clear();
        // Without notification extras, only the sender and data lines appear.
        service.handleIntent(message());
        assertEquals(List.of("From: /topics/news", "Message data payload: {key=value}"), logs());
    }

    private static Intent message() {
        // The "from" extra becomes the sender, and the remaining key=value extra is the data
        // payload.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "/topics/news").putExtra("key", "value");
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("MyFirebaseMsgService").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
