/*
 * Once the given task reports d() as true, hands its e() result and the activity to the stored c_2
 * manager's a. Otherwise it does nothing.
 */
package app.main.callbacks;

import com.belraria.datadecriaodaconta.MainActivity;

import c.b.a.c.a.f.b;
import c.b.a.c.a.f.c_2;
import c.b.a.c.a.h.a;
import c.b.a.c.a.h.r;

public class InAppReviewListener implements a<b> {
    private final MainActivity activity;
    private final c_2 manager;

    public InAppReviewListener(MainActivity activity, c_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void a(r<b> task) {
        if (task.d()) {
            manager.a(activity, task.e());
        }
    }
}
