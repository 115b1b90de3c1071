/*
 * Builds repository g over a fresh in-memory store a_2, with a lambda sender that records each
 * JSON body and callback. The first test checks the JSON of a send, and that an event whose JSON
 * cannot be built reaches no sender but logs under the OneSignal tag. The second drives every
 * store call through the repository interface, which base class d forwards to a_2.
 */
package com.onesignal.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.onesignal.ar;
import com.onesignal.bq;
import com.onesignal.b.b.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the push SDK, which hands the repository its logger, store and sender. */
@RunWith(RobolectricTestRunner.class)
public class OutcomeRepositoryTest {
    private static com.onesignal.a.a.a_2 influence(String... notificationIds) {
        return new com.onesignal.a.a.a_2(Arrays.asList(notificationIds));
    }

    @Test
    public void sendsIndirectOutcomeWithAppAndDevice() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        List<bq> callbacks = new ArrayList<>();
        g repository = new g(new ar(), new a_2(), (json, callback) -> {
            sent.add(json);
            callbacks.add(callback);
        });
        bq callback = new bq() {
        };
        // As the assertions read them, the arguments are app id, device type, event and callback;
        // the JSON must carry the first two beside the event's own fields.
        repository.a("app", 1, new b_2("level_up", Arrays.asList(influence("n1", "n2")), 2.5), callback);
        JSONObject json = sent.get(0);
        assertEquals("app", json.getString("app_id"));
        assertEquals(1, json.getInt("device_type"));
        assertEquals("level_up", json.getString("name"));
        assertEquals("n2", json.getJSONArray("notification_ids").getString(1));
        assertEquals(2.5, json.getDouble("weight"), 0);
        assertSame(callback, callbacks.get(0));

        // A NaN weight makes the JSON building throw, so sent stays at size 1 and the only trace
        // is the first OneSignal log line.
        repository.a("app", 1, new b_2("broken", Collections.emptyList(), Double.NaN), callback);
        assertEquals(1, sent.size());
        assertEquals("Generating indirect outcome:JSON Failed.", ShadowLog.getLogsForTag("OneSignal").get(0).msg);
    }

    @Test
    public void storeServesSavedEventsUniqueOutcomesAndUnattributed() {
        com.onesignal.b.a.a_2 repository = new g(new ar(), new a_2(), (json, callback) -> { });
        b_2 event = new b_2("level_up", Arrays.asList(influence("n1")), 1);
        repository.a(event);
        assertEquals(Collections.singletonList(event), repository.a());
        repository.b(event);
        assertTrue(repository.a().isEmpty());

        repository.c(event);
        com.onesignal.a.a.a_2 unsent = influence("n2");
        // n1 was marked sent under level_up, so only the n2 influence survives; the list compares
        // equal because unsent is the same instance and a_2 defines no equals.
        assertEquals(Collections.singletonList(unsent), repository.a("level_up", Arrays.asList(influence("n1"), unsent)));
        // No ids were recorded under other, so both influences come back.
        assertEquals(2, repository.a("other", Arrays.asList(influence("n1"), unsent)).size());

        Set<String> names = new HashSet<>(Arrays.asList("open", "buy"));
        repository.a(names);
        assertEquals(names, repository.b());
    }
}
