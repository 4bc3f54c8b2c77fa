/*
 * Stand-in for Firebase Cloud Messaging's message: a destination, an id and string data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String to;
    private final String messageId;
    private final Map<String, String> data;

    RemoteMessage(Bundle extras) {
        this(null, null, new HashMap<>());
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Any non-null extra enters the data as text in this stub, whereas Firebase's getData
            // keeps only string values and drops reserved keys such as from.
            if (value != null)
                data.put(key, value.toString());
        }
    }

    private RemoteMessage(String to, String messageId, Map<String, String> data) {
        this.to = to;
        this.messageId = messageId;
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {

        private final String to;
        private String messageId;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String to) {
            this.to = to;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, messageId, new HashMap<>(data));
        }
    }
}
