/*
 * Transformer that stores its arguments at construction and passes them, together with the
 * BrazeUser given to invoke, to one of two static methods of UserJavascriptInterfaceBase. The
 * constructor used sets the tag, and the tag picks the method.
 */
package unnamed;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.ui.UserJavascriptInterfaceBase;

public final class UserCallback implements Transformer {
    @Override
    public Object invoke(Object obj) {
        return switch (tag) {
            // arg3 holds the Month and arg2 the second Integer, so the call order is first, month,
            // second, matching the constructor.
            case 0 -> UserJavascriptInterfaceBase.j((Integer) arg1, (Month) arg3, (Integer) arg2, (BrazeUser) obj);
            default -> UserJavascriptInterfaceBase.l((String) arg1, (Double) arg2, (Double) arg3, (BrazeUser) obj);
        };
    }

    public final Object arg1, arg3;
    public final Number arg2;
    public final int tag;

    public UserCallback(Integer first, Month month, Integer second) {
        tag = 0;
        arg1 = first;
        arg3 = month;
        arg2 = second;
    }

    public UserCallback(String str, Double d, Double d2) {
        tag = 1;
        arg1 = str;
        arg2 = d;
        arg3 = d2;
    }
}
