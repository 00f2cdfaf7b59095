package unnamed;

import com.braze.Braze;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 3: hears the push token after a successful user-info fetch and hands Braze the user (the
 * external id, second) and the token, so that the user's pushes reach this device. A failed token
 * fetch leaves Braze with the user only.
 */
public final class HelpSettingsResultCallback implements OnCompleteListener<String> {

    public final Object target;
    public final int kind;

    public HelpSettingsResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Braze braze = Braze.Companion.getInstance(BrazeSessionUtil.application);
        braze.changeUser((String) target);
        if (task.isSuccessful() && task.getResult() != null) {
            braze.setRegisteredPushToken(task.getResult());
        }
    }
}
