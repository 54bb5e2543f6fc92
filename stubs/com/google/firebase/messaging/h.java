// Stand-in for an obfuscated Firebase messaging class: the loader that Unity Ads' native session
// sets once its bridge is loaded; made with kind 13, it reads an event store's cursor of transport
// contexts into a list, as DataTransport's own active-contexts step does.
package com.google.firebase.messaging;

import android.database.Cursor;

import app.util.HiddenMembers;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class h {
    public h() {
    }

    public h(int kind) {
    }

    public Object apply(Cursor cursor) {
        return HiddenMembers.call(SQLiteEventStore.class, "lambda$loadActiveContexts$9", cursor);
    }
}
