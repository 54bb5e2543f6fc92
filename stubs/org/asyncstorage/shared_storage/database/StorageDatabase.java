// Stand-in for react-native-async-storage's shared storage database (a React Native library built
// from sources, not served for the JVM): the Room database that its repositories open; Room finds
// its implementation, StorageDatabase_Impl, beside it.
package org.asyncstorage.shared_storage.database;

import androidx.room.RoomDatabase;

public abstract class StorageDatabase extends RoomDatabase {
}
