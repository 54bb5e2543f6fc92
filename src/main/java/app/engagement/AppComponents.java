/*
 * Interface through which app code reaches the settings, timer, storage, logger and Android
 * context.
 */
package app.engagement;

import android.content.Context;

import logging.Logger;
import timing.Timer;

public interface AppComponents {
    AppSettings getSettings();

    Timer getTimer();

    StorageComponent getStorage();

    Logger getLogger();

    Context getContext();
}
