/*
 * Drives AMBAUtils against a local camera server and checks the AmbDataPack replies that reach the
 * command callback, in arrival order. setUp resets the shared state, registers the callback and
 * connect listeners, then connects; tearDown resets again. Each test polls through
 * CameraTestSupport.idleUntil until enough replies have arrived, then checks msg_id and rval by
 * index. The expected values follow CameraStandIn: start session (257) answers the connection's
 * session id, battery (13) answers "3", and a command with the wrong token answers rval -4.
 */
package com.welnorel.oclu.amba;

import com.welnorel.oclu.CameraTestSupport;
import com.welnorel.oclu.interfaces.OnSocketConnect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * AMBA's session, queue and token rules against the camera stand-in, seen in the replies that
 * reach the command callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AMBATest {
    /**
     * The callback appends each reply together with the thread it ran on, so the two lists stay
     * index-aligned.
     */
    private final List<AMBA.AmbDataPack> replies = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    /**
     * Volatile, so a write made by whichever thread runs the listener is seen by the polling
     * checks.
     */
    private volatile int connects;
    private volatile boolean disconnected;
    private AMBAUtils utils;

    @Before
    public void setUp() {
        CameraTestSupport.resetAmba();
        utils = new AMBAUtils(new AMBA.AmbCommandCallBack() {
            @Override
            public void onAmbCommandCallBack(AMBA.AmbDataPack data) {
                replies.add(data);
                threads.add(Thread.currentThread());
            }
        });
        utils.setOnSocketConnect(new OnSocketConnect() {
            @Override
            public void onConnect() {
                connects++;
            }

            @Override
            public void onDisConnect() {
                disconnected = true;
            }

            @Override
            public void onConnectFailed() {
            }
        });
        utils.connect();
    }

    @After
    public void tearDown() {
        CameraTestSupport.resetAmba();
    }

    private void awaitReplies(final int count) throws Exception {
        // The failure message shows how many replies did arrive before the 10000 limit passed.
        assertTrue("replies: " + replies.size(), CameraTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replies.size() >= count;
            }
        }, 10000));
    }

    private void assertReply(int index, int msgId, int rval) {
        // The reply's getSource() is the assertion message, so a mismatch shows the whole reply.
        assertEquals(replies.get(index).getSource(), msgId, replies.get(index).getMsgid());
        assertEquals(replies.get(index).getSource(), rval, replies.get(index).getRval());
    }

    @Test
    public void commandBeforeSessionIsQueuedAndSentWithTheSessionToken() throws Exception {
        // resetVF is sent before any session exists. Reply 0 is therefore start session, with the
        // session id as an Integer param, and reply 1 is resetVF with rval 0. An rval of 0 shows
        // the token matched, because a wrong token would answer -4.
        utils.resetVF();
        awaitReplies(2);
        assertReply(0, AMBAConstants.MSGID_START_SESSION, 0);
        assertTrue(replies.get(0).getParam() instanceof Integer);
        assertReply(1, AMBAConstants.MSGID_RESET_VF, 0);
        // in session: straight out, stamped with the token
        utils.getBattery();
        awaitReplies(3);
        assertReply(2, AMBAConstants.MSGID_GET_BATTERY, 0);
        // "3" is the battery level the server answers for msg_id 13.
        assertEquals("3", replies.get(2).getParam());
        // Every callback ran on the test thread.
        for (Thread thread : threads) {
            assertSame(Thread.currentThread(), thread);
        }
    }

    @Test
    public void repliesThatShareOneReadAllReachTheCallback() throws Exception {
        // two commands queued before the session: two start-session replies, then both answers
        utils.getBattery();
        utils.takePhoto();
        awaitReplies(4);
        assertReply(2, AMBAConstants.MSGID_GET_BATTERY, 0);
        assertReply(3, AMBAConstants.MSGID_TAKE_PHOTO, 0);
        // after stopSession the next command starts a session again and still goes out
        utils.stopSession();
        utils.getCurrentAllSettings();
        awaitReplies(7);
        assertReply(4, AMBAConstants.MSGID_STOP_SESSION, 0);
        assertReply(5, AMBAConstants.MSGID_START_SESSION, 0);
        assertReply(6, AMBAConstants.MSGID_GET_ALL_CURRENT_SETTINGS, 0);
    }

    @Test
    public void disconnectStartsANewSessionWithTheNextCommand() throws Exception {
        utils.getBattery();
        awaitReplies(2);
        // The session id given on the first connection. The server takes ids from an increasing
        // counter, once per connection, so the new connection must get a different one.
        Object firstSession = replies.get(0).getParam();

        utils.shutDown();
        assertTrue(CameraTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return disconnected;
            }
        }, 5000));
        utils.connect();
        // shutDown's closed state drops what is sent until the new connection is up
        assertTrue(CameraTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count reaches 2 only when the reconnect's onConnect arrives.
                return connects == 2;
            }
        }, 5000));
        utils.getBattery();
        // Replies 2 and 3 come from the new connection.
        awaitReplies(4);
        assertReply(2, AMBAConstants.MSGID_START_SESSION, 0);
        assertNotEquals(firstSession, replies.get(2).getParam());
        assertReply(3, AMBAConstants.MSGID_GET_BATTERY, 0);
    }
}
