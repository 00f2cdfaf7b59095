package unnamed;

import android.location.Location;

import com.braze.BrazeUser;
import com.braze.enums.Gender;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;

/**
 * Several single-argument functions in one class. The index picks the behavior, and owner must
 * have the type that index expects or the cast throws.
 */
public final class Function1Adapter implements Transformer {
    public final int index;
    public final Object owner;

    public Function1Adapter(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Prints a placeholder when the collection contains itself, since printing it
                // would recurse without end.
                return obj == ((AbstractCollection) this.owner) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                return BrazeGeofenceManager.h((BrazeGeofenceManager) this.owner, (IBrazeLocation) obj);
            case 2:
                int i = ((Integer) obj).intValue();
                KeyedList keyedList = (KeyedList) this.owner;
                // Formats entry i as "key: name". For example, key "a" and name "b" give "a: b".
                return keyedList.keys[i] + ": " + keyedList.entryAt(i).getName();
            case 3:
                return RemoveFromCustomAttributeArrayStep.a((StepData) this.owner, (BrazeUser) obj);
            case 4:
                return UserJavascriptInterfaceBase.C((Gender) this.owner, (BrazeUser) obj);
            default:
                // Index 5 and above, and negatives, are treated as a location update: the location
                // is stored on the view model and then unlock is retried.
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter((Object) location, "it");
                UsingCarFragment usingCarFragment = (UsingCarFragment) this.owner;
                usingCarFragment.getViewModel().location = location;
                usingCarFragment.getViewModel().reUnlock(null, false);
                return UnitValue.INSTANCE;
        }
    }
}
