/*
 * Adapts a one-argument Kotlin function to a call that passes the given coach-mark object to a
 * static method. The shared INSTANCE keeps no state.
 */
package ae.gov.telvetro.smartsupplier.homescreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CoachMarkDismisser extends Lambda implements Function1 {
    public static final CoachMarkDismisser INSTANCE = new CoachMarkDismisser();

    @Override
    public Object invoke(Object obj) {
        dismiss((com.rizafu.coachmark.a_2) obj);
        return Unit.INSTANCE;
    }

    public final void dismiss(com.rizafu.coachmark.a_2 coachMark) {
        com.rizafu.coachmark.a_2.v(coachMark, null, 1, null);
    }

    CoachMarkDismisser() {
        super(1);
    }
}
