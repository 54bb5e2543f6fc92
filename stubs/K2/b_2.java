// Stand-in for an obfuscated class that R8 made of the Facebook SDK's callbacks; made with kind 3,
// it hands a downloaded rule file and the built model to the waiting task (the SDK's own step).
package K2;

import app.util.HiddenMembers;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;

public final class b_2 implements FileDownloadTask.Callback {
    private final Object task;
    private final Object model;

    public b_2(Object task, int kind, Object model) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void onComplete(File file) {
        HiddenMembers.call(ModelManager.TaskHandler.Companion.class, "execute$lambda-1$lambda-0", task, model, file);
    }
}
