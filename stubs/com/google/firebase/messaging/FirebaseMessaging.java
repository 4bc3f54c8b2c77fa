/*
 * Stand-in for Firebase Cloud Messaging, a Google cloud service that can't be had here: keeps the
 * topics subscribed to and the upstream messages sent, in order.
 */
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();
    private final List<RemoteMessage> sent = new ArrayList<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public synchronized void send(RemoteMessage message) {
        sent.add(message);
    }
}
